/*
 * Room access interface for total-hardness readings, offering insert, delete and reads by id, date
 * or biotope, plus the latest id and latest value.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TotalHardnessDao {

    @Insert
    void insertAll(TotalHardness... totalHardnesses);

    @Delete
    void delete(TotalHardness totalHardness);

    @Query("SELECT * FROM TotalHardness")
    List<TotalHardness> getAll();

    @Query("SELECT * FROM TotalHardness WHERE test_id IN (:testIds)")
    List<TotalHardness> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM TotalHardness WHERE date LIKE :date LIMIT 1")
    TotalHardness findByDate(String date);

    /**
     * The boxed result is null when the table holds no rows.
     */
    @Query("SELECT test_id FROM TotalHardness ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    /**
     * Returns the newest reading for the biotope, ordered by the stored date, or null when the
     * biotope has none.
     */
    @Query("SELECT value FROM TotalHardness WHERE biotope_id LIKE :biotopeId ORDER BY date DESC limit 1")
    Integer getLastValue(int biotopeId);

    /**
     * Readings are ordered oldest first by the stored date.
     */
    @Query("SELECT * FROM TotalHardness WHERE biotope_id LIKE :biotopeId ORDER BY date")
    List<TotalHardness> loadAllByBiotopeId(int biotopeId);

    @Query("DELETE FROM TotalHardness WHERE test_id like :testId")
    void deleteByTestId(int testId);
}
