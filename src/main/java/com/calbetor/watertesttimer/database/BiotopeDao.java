/*
 * Declares the Room queries for the Biotope table: reads of all rows, of names, or of rows by id,
 * category or name, sorted by order_index where asked; single-column updates for order, expanded
 * state, last measurement date and last selected test; and whole-row insert, update and delete.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.Date;
import java.util.List;

@Dao
public interface BiotopeDao {
    @Query("SELECT * FROM Biotope")
    List<Biotope> getAll();

    @Query("SELECT name FROM Biotope")
    List<String> getAllNames();

    @Query("SELECT * FROM Biotope WHERE biotope_id IN (:biotopeIds)")
    List<Biotope> loadAllByIds(int[] biotopeIds);

    @Query("SELECT * FROM Biotope WHERE category_id like :categoryId")
    List<Biotope> loadAllByCategoryId(int categoryId);

    /**
     * SQLite LIKE ignores ASCII case and treats % and _ as wildcards, so the first loosely
     * matching name is returned, or null if none matches.
     */
    @Query("SELECT * FROM Biotope WHERE name LIKE :name LIMIT 1")
    Biotope findByName(String name);

    @Query("SELECT * FROM Biotope WHERE biotope_id LIKE :biotopeId LIMIT 1")
    Biotope getByBiotopeId(int biotopeId);

    /**
     * This and the other single-column updates change nothing and report no error when the biotope
     * id matches no row.
     */
    @Query("UPDATE Biotope SET order_index = :orderIndex WHERE biotope_id LIKE :biotopeId")
    void updateOrderIndex(int biotopeId, int orderIndex);

    @Query("UPDATE Biotope SET isExpanded = :isExpanded WHERE biotope_id LIKE :biotopeId")
    void updateIsExpanded(int biotopeId, boolean isExpanded);

    @Query("UPDATE Biotope SET lastMeasurement = :lastMeasurementDate WHERE biotope_id LIKE :biotopeId")
    void updateLastMeasurementDate(int biotopeId, Date lastMeasurementDate);

    @Query("UPDATE Biotope SET lastSelectedTest = :lastSelectedTest WHERE biotope_id LIKE :biotopeId")
    void updateLastSelectedTest(int biotopeId, String lastSelectedTest);

    @Query("SELECT * FROM Biotope ORDER BY order_index ASC")
    List<Biotope> getAllOrdered();

    @Query("SELECT * FROM Biotope WHERE category_id LIKE :categoryId ORDER BY order_index ASC")
    List<Biotope> loadAllByCategoryIdOrdered(int categoryId);

    /**
     * Newest by largest biotope_id within the category, or null when the category has no biotopes.
     */
    @Query("SELECT * FROM Biotope WHERE category_id LIKE :categoryId ORDER BY biotope_id DESC LIMIT 1")
    Biotope getLastBiotopeByCategoryId(int categoryId);

    @Query("SELECT * FROM Biotope ORDER BY biotope_id DESC LIMIT 1")
    Biotope getLastBiotope();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Biotope... biotopes);

    /**
     * Rows are matched by primary key, so biotopeId must be set.
     */
    @Update
    void updateBiotope(Biotope biotope);

    @Delete
    void delete(Biotope biotope);
}
