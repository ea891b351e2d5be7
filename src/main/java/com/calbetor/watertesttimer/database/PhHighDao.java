/*
 * Room implements these PhHigh queries; single-column reads return boxed Integers, so an empty
 * result comes back as null.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PhHighDao {
    @Query("SELECT * FROM PhHigh")
    List<PhHigh> getAll();

    @Query("SELECT * FROM PhHigh WHERE test_id IN (:testIds)")
    List<PhHigh> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM PhHigh WHERE biotope_id like :biotopeId order by date")
    List<PhHigh> loadAllByBiotopeId(int biotopeId);

    /**
     * The text is used as a LIKE pattern on the stored date, so % and _ act as wildcards; just the
     * first match is returned.
     */
    @Query("SELECT * FROM PhHigh WHERE date LIKE :first LIMIT 1")
    PhHigh findByDate(String first);

    @Query("SELECT value FROM PhHigh WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    /**
     * Table-wide maximum id regardless of biotope; null on an empty table.
     */
    @Query("SELECT test_id FROM PhHigh ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(PhHigh... phHighs);

    @Delete
    void delete(PhHigh phHigh);

    @Query("DELETE FROM PhHigh WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
