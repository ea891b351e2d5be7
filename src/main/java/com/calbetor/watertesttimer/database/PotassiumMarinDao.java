/*
 * Room-generated SQL for the PotassiumMarin table: reads by biotope, id list or date, one insert
 * and two deletes.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PotassiumMarinDao {
    @Query("SELECT * FROM PotassiumMarin")
    List<PotassiumMarin> getAll();

    @Query("SELECT * FROM PotassiumMarin WHERE test_id IN (:testIds)")
    List<PotassiumMarin> loadAllByIds(int[] testIds);

    /**
     * LIKE on an integer matches only the equal biotope id; rows are ordered ascending by the
     * stored date column.
     */
    @Query("SELECT * FROM PotassiumMarin WHERE biotope_id like :biotopeId order by date")
    List<PotassiumMarin> loadAllByBiotopeId(int biotopeId);

    @Query("SELECT * FROM PotassiumMarin WHERE date LIKE :first LIMIT 1")
    PotassiumMarin findByDate(String first);

    @Query("SELECT value FROM PotassiumMarin WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    @Query("SELECT test_id FROM PotassiumMarin ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    /**
     * ABORT makes a duplicate test_id throw, and since Room runs the call as one transaction, none
     * of its rows is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(PotassiumMarin... potassiumMarins);

    @Delete
    void delete(PotassiumMarin potassiumMarin);

    @Query("DELETE FROM PotassiumMarin WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
