/*
 * Room checks these Nitrate queries against the entity at build time and generates their code; the
 * columns are test_id, value, date and biotope_id.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NitrateDao {
    @Query("SELECT * FROM Nitrate")
    List<Nitrate> getAll();

    @Query("SELECT * FROM Nitrate WHERE test_id IN (:testIds)")
    List<Nitrate> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM Nitrate WHERE biotope_id like :biotopeId order by date")
    List<Nitrate> loadAllByBiotopeId(int biotopeId);

    /**
     * Compared with LIKE against the stored date value; a string in any other form finds nothing,
     * and null means no match.
     */
    @Query("SELECT * FROM Nitrate WHERE date LIKE :first LIMIT 1")
    Nitrate findByDate(String first);

    @Query("SELECT value FROM Nitrate WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    @Query("SELECT test_id FROM Nitrate ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Nitrate... nitrates);

    @Delete
    void delete(Nitrate nitrate);

    /**
     * Deletes by id alone; the LIKE on a whole number matches just the equal test_id.
     */
    @Query("DELETE FROM Nitrate WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
