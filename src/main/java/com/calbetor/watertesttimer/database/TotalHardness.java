/*
 * Room entity for one total-hardness reading: when it was taken, which biotope it belongs to, and
 * an integer value.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity
public class TotalHardness {
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "test_id") public int testId;

    public Date date;
    @ColumnInfo(name = "biotope_id") public int biotopeId;
    public int value;
}
