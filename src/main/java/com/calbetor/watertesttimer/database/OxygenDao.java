/*
 * Room-backed queries for Oxygen rows; the biotope and id filters use LIKE on integers, which
 * behaves as plain equality.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface OxygenDao {
    @Query("SELECT * FROM Oxygen")
    List<Oxygen> getAll();

    @Query("SELECT * FROM Oxygen WHERE test_id IN (:testIds)")
    List<Oxygen> loadAllByIds(int[] testIds);

    /**
     * Sorted ascending by the stored date column, so the list reads oldest to newest when that
     * column sorts in date order.
     */
    @Query("SELECT * FROM Oxygen WHERE biotope_id like :biotopeId order by date")
    List<Oxygen> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM Oxygen WHERE date LIKE :first LIMIT 1")
    Oxygen findByDate(String first);

    @Query("SELECT value FROM Oxygen WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    @Query("SELECT test_id FROM Oxygen ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    /**
     * A row whose test_id already exists aborts the insert with an exception, and Room's
     * transaction keeps none of the batch.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Oxygen... oxygens);

    @Delete
    void delete(Oxygen oxygen);

    @Query("DELETE FROM Oxygen WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
