/*
 * Query and write methods for the CarbonateHardness table, all implemented by Room; rows are found
 * by biotope, id or date text.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CarbonateHardnessDao {
    @Query("SELECT * FROM CarbonateHardness")
    List<CarbonateHardness> getAll();

    @Query("SELECT * FROM CarbonateHardness WHERE test_id IN (:testIds)")
    List<CarbonateHardness> loadAllByIds(int[] testIds);

    @Query("SELECT * FROM CarbonateHardness WHERE biotope_id like :biotopeId order by date")
    List<CarbonateHardness> loadAllByBiotopeId(int biotopeId);

    /**
     * The argument is matched with LIKE against the stored date text, so it must use that stored
     * form and may hold wildcards; only the first match returns, or null.
     */
    @Query("SELECT * FROM CarbonateHardness WHERE date LIKE :first LIMIT 1")
    CarbonateHardness findByDate(String first);

    @Query("SELECT value FROM CarbonateHardness WHERE biotope_id like :biotopeId ORDER BY test_id DESC LIMIT 1")
    Integer getLastValue(int biotopeId);

    /**
     * Looks across every biotope, not one; returns null while the table is empty.
     */
    @Query("SELECT test_id FROM CarbonateHardness ORDER BY test_id DESC LIMIT 1")
    Integer getLastTestId();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(CarbonateHardness... carbonateHardnesss);

    @Delete
    void delete(CarbonateHardness carbonateHardness);

    @Query("DELETE FROM CarbonateHardness WHERE test_id like :test_id")
    void deleteByTestId(int test_id);
}
