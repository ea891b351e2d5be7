/*
 * Data access for the Nitrite table, generated by Room: whole-row reads, single-column reads that
 * return null when empty, inserts and deletes.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NitriteDao {
    @Query("SELECT * FROM Nitrite")
    List<Nitrite> getAll();

    /**
     * Each array element becomes its own bound parameter; ids with no row are skipped, and the
     * result order is unspecified.
     */
    @Query("SELECT * FROM Nitrite WHERE test_id IN (:testIds)")
    List<Nitrite> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM Nitrite WHERE biotope_id like :biotopeId order by date")
    List<Nitrite> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM Nitrite WHERE date LIKE :first LIMIT 1")
    Nitrite findByDate(String first);

    @Query("SELECT value FROM Nitrite WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    /**
     * Highest test_id over the whole table, not per biotope; null when no Nitrite row exists.
     */
    @Query("SELECT test_id FROM Nitrite ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Nitrite... nitrites);

    @Delete
    void delete(Nitrite nitrite);

    @Query("DELETE FROM Nitrite WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
