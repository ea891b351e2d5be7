package com.calbetor.watertesttimer.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The state of one test's card on the water tests screen: its page and whether it is shown.
 */
@Entity(tableName = "TestCard")
public class TestCard {
    /**
     * Integer rather than int, so a null id lets the database assign one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "testCard_id")
    public Integer testCardId;

    @ColumnInfo(name = "biotope_id")
    public int biotopeId;

    @ColumnInfo(name = "testLabel")
    public String testLabel;

    @ColumnInfo(name = "currentPage")
    public int currentPage;

    @ColumnInfo(name = "isVisible")
    public boolean isVisible;

    public TestCard(int biotopeId, String testLabel) {
        this.biotopeId = biotopeId;
        this.testLabel = testLabel;
    }
}
