/*
 * Declares the Room queries for the Calcium table: lookups by all rows, id list, biotope or date,
 * the latest value per biotope, the highest test id, and inserts and deletes.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CalciumDao {
    @Query("SELECT * FROM Calcium")
    List<Calcium> getAll();

    @Query("SELECT * FROM Calcium WHERE test_id IN (:testIds)")
    List<Calcium> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM Calcium WHERE biotope_id like :biotopeId order by date")
    List<Calcium> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM Calcium WHERE date LIKE :first LIMIT 1")
    Calcium findByDate(String first);

    @Query("SELECT value FROM Calcium WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    /**
     * Not filtered by biotope; returns null on an empty table.
     */
    @Query("SELECT test_id FROM Calcium ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    /**
     * ABORT makes a clashing testId throw instead of replacing the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Calcium... calciums);

    @Delete
    void delete(Calcium calcium);

    @Query("DELETE FROM Calcium WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
