/*
 * Room queries for MagnesiumFreshwater readings: list all, by ids or by biotope in date order,
 * find by date text, fetch the newest value or id, then insert and delete rows.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MagnesiumFreshwaterDao {
    @Query("SELECT * FROM MagnesiumFreshwater")
    List<MagnesiumFreshwater> getAll();

    @Query("SELECT * FROM MagnesiumFreshwater WHERE test_id IN (:testIds)")
    List<MagnesiumFreshwater> loadAllByIds(int[] testIds);

    /**
     * Ordering by date sorts the stored yyyyMMdd text, which matches calendar order.
     */
    @Query("SELECT * FROM MagnesiumFreshwater WHERE biotope_id like :biotopeId order by date")
    List<MagnesiumFreshwater> loadAllByBiotopeId(int biotopeId);

    /**
     * The argument must be in the stored yyyyMMdd form; the result is null when no row matches.
     */
    @Query("SELECT * FROM MagnesiumFreshwater WHERE date LIKE :first LIMIT 1")
    MagnesiumFreshwater findByDate(String first);

    /**
     * The latest reading is the one with the highest test_id, not the latest date, so insertion
     * order decides which value is returned.
     */
    @Query("SELECT value FROM MagnesiumFreshwater WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    /**
     * Null when the table is empty.
     */
    @Query("SELECT test_id FROM MagnesiumFreshwater ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    /**
     * ABORT makes inserting a row whose nonzero test_id already exists fail with an exception.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(MagnesiumFreshwater... magnesiumFreshwaters);

    @Delete
    void delete(MagnesiumFreshwater magnesiumFreshwater);

    /**
     * Deletes by id alone without loading the row; an id with no row deletes nothing.
     */
    @Query("DELETE FROM MagnesiumFreshwater WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
