/*
 * Room-generated access to the Iron table: lookups by biotope, id list or date, plus insert and
 * two ways to delete.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface IronDao {
    @Query("SELECT * FROM Iron")
    List<Iron> getAll();

    @Query("SELECT * FROM Iron WHERE test_id IN (:testIds)")
    List<Iron> loadAllByIds(int[] testIds);

    /**
     * LIKE with a plain number matches only that biotope id; results are sorted by the stored date
     * column, ascending.
     */
    @Query("SELECT * FROM Iron WHERE biotope_id like :biotopeId order by date")
    List<Iron> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM Iron WHERE date LIKE :first LIMIT 1")
    Iron findByDate(String first);

    @Query("SELECT value FROM Iron WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    @Query("SELECT test_id FROM Iron ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Iron... irons);

    /**
     * Room finds the row by its primary key alone, so only testId on the argument matters.
     */
    @Delete
    void delete(Iron iron);

    @Query("DELETE FROM Iron WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
