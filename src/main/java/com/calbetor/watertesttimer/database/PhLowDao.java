/*
 * Room-generated reads, inserts and deletes for PhLow rows, selecting by biotope, test id list or
 * date.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PhLowDao {
    @Query("SELECT * FROM PhLow")
    List<PhLow> getAll();

    /**
     * One bound parameter per array element; an empty array returns an empty list, and order is
     * not guaranteed without ORDER BY.
     */
    @Query("SELECT * FROM PhLow WHERE test_id IN (:testIds)")
    List<PhLow> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM PhLow WHERE biotope_id like :biotopeId order by date")
    List<PhLow> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM PhLow WHERE date LIKE :first LIMIT 1")
    PhLow findByDate(String first);

    @Query("SELECT value FROM PhLow WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    @Query("SELECT test_id FROM PhLow ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(PhLow... phLows);

    @Delete
    void delete(PhLow phLow);

    /**
     * Removes the row whose test_id equals the argument, since LIKE on a plain number has no
     * wildcards; no match removes nothing.
     */
    @Query("DELETE FROM PhLow WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
