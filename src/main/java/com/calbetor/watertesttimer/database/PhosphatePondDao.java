/*
 * Room-generated access to PhosphatePond rows, giving a biotope's history ordered by date and its
 * newest value ordered by test id.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PhosphatePondDao {
    @Query("SELECT * FROM PhosphatePond")
    List<PhosphatePond> getAll();

    @Query("SELECT * FROM PhosphatePond WHERE test_id IN (:testIds)")
    List<PhosphatePond> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM PhosphatePond WHERE biotope_id like :biotopeId order by date")
    List<PhosphatePond> loadAllByBiotopeId(int biotopeId);

    /**
     * The string is a LIKE pattern matched against the stored date column and must be in that
     * column's form; returns the first hit or null.
     */
    @Query("SELECT * FROM PhosphatePond WHERE date LIKE :first LIMIT 1")
    PhosphatePond findByDate(String first);

    /**
     * Sorting by test_id makes this the last inserted value, even if another row carries a later
     * date; null when the biotope has none.
     */
    @Query("SELECT value FROM PhosphatePond WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    @Query("SELECT test_id FROM PhosphatePond ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(PhosphatePond... phosphatePonds);

    @Delete
    void delete(PhosphatePond phosphatePond);

    @Query("DELETE FROM PhosphatePond WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
