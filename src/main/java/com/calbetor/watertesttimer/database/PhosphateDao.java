/*
 * Room builds these Phosphate queries; since that entity's biotopeId is a nullable Integer, rows
 * without a biotope never match the biotope filters.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PhosphateDao {
    @Query("SELECT * FROM Phosphate")
    List<Phosphate> getAll();

    @Query("SELECT * FROM Phosphate WHERE test_id IN (:testIds)")
    List<Phosphate> loadAllByIds(int[] testIds);

    /**
     * LIKE on a whole number matches only the equal biotope id; rows come back in ascending order
     * of the stored date.
     */
    @Query("SELECT * FROM Phosphate WHERE biotope_id like :biotopeId order by date")
    List<Phosphate> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM Phosphate WHERE date LIKE :first LIMIT 1")
    Phosphate findByDate(String first);

    @Query("SELECT value FROM Phosphate WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    @Query("SELECT test_id FROM Phosphate ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    /**
     * A duplicate test_id throws, and as Room wraps the call in one transaction, no row of the
     * batch is kept.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Phosphate... phosphates);

    @Delete
    void delete(Phosphate phosphate);

    @Query("DELETE FROM Phosphate WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
