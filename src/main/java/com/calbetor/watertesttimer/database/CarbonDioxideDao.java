/*
 * Room generates these CarbonDioxide queries. Reads return whole rows or one column, and writes
 * add or remove rows by test_id.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CarbonDioxideDao {
    @Query("SELECT * FROM CarbonDioxide")
    List<CarbonDioxide> getAll();

    @Query("SELECT * FROM CarbonDioxide WHERE test_id IN (:testIds)")
    List<CarbonDioxide> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM CarbonDioxide WHERE biotope_id like :biotopeId order by date")
    List<CarbonDioxide> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM CarbonDioxide WHERE date LIKE :first LIMIT 1")
    CarbonDioxide findByDate(String first);

    /**
     * The highest test_id wins, so this is the newest insert for the biotope, not the latest date;
     * null when it has no rows.
     */
    @Query("SELECT value FROM CarbonDioxide WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    @Query("SELECT test_id FROM CarbonDioxide ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    /**
     * An existing test_id makes the call throw; Room runs it in one transaction, so none of the
     * given rows stays.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(CarbonDioxide... carbonDioxides);

    @Delete
    void delete(CarbonDioxide carbonDioxide);

    @Query("DELETE FROM CarbonDioxide WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
