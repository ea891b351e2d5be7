package com.calbetor.watertesttimer.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A biotope category: 1 fresh water, 2 marine, 3 pond.
 */
@Entity(tableName = "Category")
public class Category {
    /**
     * An id of 0 counts as unset, so the database assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "category_id")
    public int categoryId;

    @ColumnInfo(name = "name")
    public String name;
}
