/*
 * Room generates the PhFull table access here: lists by biotope or ids, a date lookup, latest
 * value and id, insert and delete.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PhFullDao {
    @Query("SELECT * FROM PhFull")
    List<PhFull> getAll();

    @Query("SELECT * FROM PhFull WHERE test_id IN (:testIds)")
    List<PhFull> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM PhFull WHERE biotope_id like :biotopeId order by date")
    List<PhFull> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM PhFull WHERE date LIKE :first LIMIT 1")
    PhFull findByDate(String first);

    /**
     * Newest by insertion, since it sorts on test_id; returns null rather than 0 for a biotope
     * with no PhFull rows.
     */
    @Query("SELECT value FROM PhFull WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    @Query("SELECT test_id FROM PhFull ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(PhFull... phFulls);

    /**
     * Matches on the primary key testId only; a row absent from the table is ignored without
     * error.
     */
    @Delete
    void delete(PhFull phFull);

    @Query("DELETE FROM PhFull WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
