package com.calbetor.watertesttimer.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "Iron")
public class Iron {
    /**
     * A testId of 0 counts as unset, so the database assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "test_id")
    public int testId;

    @ColumnInfo(name = "value")
    public int value;

    @ColumnInfo(name = "date")
    public Date date;

    @ColumnInfo(name = "biotope_id")
    public int biotopeId;
}
