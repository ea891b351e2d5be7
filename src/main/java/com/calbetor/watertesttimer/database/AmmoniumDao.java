/*
 * Declares the Room queries for the Ammonium table: reads of all rows, by id list, biotope or
 * date, the newest value or id, and inserts and deletes.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AmmoniumDao {
    @Query("SELECT * FROM Ammonium")
    List<Ammonium> getAll();

    @Query("SELECT * FROM Ammonium WHERE test_id IN (:testIds)")
    List<Ammonium> loadAllByIds(int[] testIds);

    /**
     * LIKE with a bound integer and no wildcards matches only that exact biotope id; rows come
     * back sorted by the stored date.
     */
    @Query("SELECT * FROM Ammonium WHERE biotope_id like :biotopeId order by date")
    List<Ammonium> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM Ammonium WHERE date LIKE :first LIMIT 1")
    Ammonium findByDate(String first);

    /**
     * Yields null when the biotope has no rows.
     */
    @Query("SELECT value FROM Ammonium WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    @Query("SELECT test_id FROM Ammonium ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Ammonium... ammoniums);

    @Delete
    void delete(Ammonium ammonium);

    @Query("DELETE FROM Ammonium WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
