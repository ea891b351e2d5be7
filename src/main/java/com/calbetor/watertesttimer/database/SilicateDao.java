/*
 * Room data access for stored Silicate readings: it reads rows by test id, biotope or date,
 * returns a biotope's latest value and the highest test id, and inserts or deletes rows.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SilicateDao {
    @Query("SELECT * FROM Silicate")
    List<Silicate> getAll();

    @Query("SELECT * FROM Silicate WHERE test_id IN (:testIds)")
    List<Silicate> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM Silicate WHERE biotope_id like :biotopeId order by date")
    List<Silicate> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM Silicate WHERE date LIKE :first LIMIT 1")
    Silicate findByDate(String first);

    /**
     * Picks the row with the highest test_id for the biotope; null when that biotope has no
     * reading.
     */
    @Query("SELECT value FROM Silicate WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    /**
     * Looks across all biotopes; null on an empty table.
     */
    @Query("SELECT test_id FROM Silicate ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    /**
     * A conflict, such as a duplicate primary key, makes the insert fail with an exception.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Silicate... silicates);

    @Delete
    void delete(Silicate silicate);

    @Query("DELETE FROM Silicate WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
