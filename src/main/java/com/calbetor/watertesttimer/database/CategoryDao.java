/*
 * Room access to the Category table: read every row, or insert several at once.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CategoryDao {
    @Query("SELECT * FROM Category")
    List<Category> getAll();

    /**
     * With Room's default ABORT strategy, a duplicate category_id fails the whole insert.
     */
    @Insert
    void insertAll(Category... categories);
}
