/*
 * Room data access for TestCard rows, the saved page and visibility of each test card. Cards are
 * updated and looked up by biotope id together with their label, so the label serves as the card's
 * key within one biotope.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TestCardDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(TestCard... testCards);

    @Delete
    void delete(TestCard testCard);

    @Update
    void updateTestCard(TestCard testCard);

    /**
     * Each update touches every row in that biotope whose label matches, and does nothing when
     * none does; SQLite's LIKE compares ASCII letters without regard to case.
     */
    @Query("UPDATE TestCard SET currentPage = :currentPage WHERE biotope_id = :biotopeId AND testLabel LIKE :abbrevation")
    void updateCurrentPage(int biotopeId, String abbrevation, int currentPage);

    @Query("UPDATE TestCard SET isVisible = :isVisible WHERE biotope_id = :biotopeId AND testLabel LIKE :abbrevation")
    void updateVisibility(int biotopeId, String abbrevation, boolean isVisible);

    @Query("DELETE FROM TestCard WHERE biotope_id like :biotopeId")
    void deleteByBiotopeId(int biotopeId);

    @Query("DELETE FROM TestCard WHERE testCard_id like :testCardId")
    void deleteByTestCardId(int testCardId);

    @Query("SELECT * FROM TestCard")
    List<TestCard> getAll();

    @Query("SELECT * FROM TestCard WHERE testCard_id IN (:testCardIds)")
    List<TestCard> loadAllByIds(int[] testCardIds);

    @Query("SELECT * FROM TestCard WHERE biotope_id LIKE :biotopeId")
    List<TestCard> loadAllByBiotopeId(int biotopeId);

    /**
     * Room returns null here when no card matches.
     */
    @Query("SELECT * FROM TestCard WHERE biotope_id = :biotopeId AND testLabel LIKE :abbrevation LIMIT 1")
    TestCard getByAbbrevation(int biotopeId, String abbrevation);
}
