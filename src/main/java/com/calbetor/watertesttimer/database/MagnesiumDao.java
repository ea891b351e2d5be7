/*
 * Room implements these Magnesium table queries; biotope lookups return history by date or the
 * newest value by id.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MagnesiumDao {
    @Query("SELECT * FROM Magnesium")
    List<Magnesium> getAll();

    @Query("SELECT * FROM Magnesium WHERE test_id IN (:testIds)")
    List<Magnesium> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM Magnesium WHERE biotope_id like :biotopeId order by date")
    List<Magnesium> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM Magnesium WHERE date LIKE :first LIMIT 1")
    Magnesium findByDate(String first);

    /**
     * Ordering by test_id, not date, gives the newest inserted value; the boxed Integer lets a
     * biotope with no rows yield null.
     */
    @Query("SELECT value FROM Magnesium WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    @Query("SELECT test_id FROM Magnesium ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    /**
     * With ABORT, a duplicate test_id throws, and the whole call, run by Room as one transaction,
     * adds no rows.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Magnesium... magnesiums);

    @Delete
    void delete(Magnesium magnesium);

    @Query("DELETE FROM Magnesium WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
