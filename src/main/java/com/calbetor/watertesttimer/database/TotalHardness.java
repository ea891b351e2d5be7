package com.calbetor.watertesttimer.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity
public class TotalHardness {
    /**
     * Left at 0 before insert so Room assigns the id.
     */
    @PrimaryKey(autoGenerate = true) public int testId;

    public Date date;
    public int biotopeId;
    public int value;
}
