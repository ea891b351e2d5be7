/*
 * Room turns these annotated methods into the Copper table's reads, inserts and deletes, keyed by
 * test_id and biotope_id.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CopperDao {
    @Query("SELECT * FROM Copper")
    List<Copper> getAll();

    /**
     * Room binds one parameter per array element; an empty array yields an empty list, and without
     * ORDER BY the row order is not fixed.
     */
    @Query("SELECT * FROM Copper WHERE test_id IN (:testIds)")
    List<Copper> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM Copper WHERE biotope_id like :biotopeId order by date")
    List<Copper> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM Copper WHERE date LIKE :first LIMIT 1")
    Copper findByDate(String first);

    @Query("SELECT value FROM Copper WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    @Query("SELECT test_id FROM Copper ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Copper... coppers);

    @Delete
    void delete(Copper copper);

    /**
     * LIKE on an integer acts as equality here; an id with no row deletes nothing.
     */
    @Query("DELETE FROM Copper WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
