/*
 * Room implements these Potassium table operations from their annotations; queries returning
 * Integer give null when no row qualifies.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PotassiumDao {
    @Query("SELECT * FROM Potassium")
    List<Potassium> getAll();

    @Query("SELECT * FROM Potassium WHERE test_id IN (:testIds)")
    List<Potassium> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM Potassium WHERE biotope_id like :biotopeId order by date")
    List<Potassium> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM Potassium WHERE date LIKE :first LIMIT 1")
    Potassium findByDate(String first);

    @Query("SELECT value FROM Potassium WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    /**
     * Returns the largest test_id over all biotopes, not one; null when the table is empty.
     */
    @Query("SELECT test_id FROM Potassium ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Potassium... potassiums);

    /**
     * Room deletes by primary key, so only testId on the argument decides which row goes; a
     * missing row is ignored.
     */
    @Delete
    void delete(Potassium potassium);

    @Query("DELETE FROM Potassium WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
