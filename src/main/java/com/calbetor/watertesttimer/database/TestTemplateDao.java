/*
 * Room access interface for test templates, offering whole-row insert, update and delete plus
 * reads and deletes by template id or biotope.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TestTemplateDao {

    @Insert
    void insertAll(TestTemplate... testTemplates);

    @Update
    void updateTestTemplate(TestTemplate testTemplate);

    @Delete
    void delete(TestTemplate testTemplate);

    @Query("SELECT * FROM TestTemplate")
    List<TestTemplate> getAll();

    /**
     * An empty id array matches nothing and gives back an empty list.
     */
    @Query("SELECT * FROM TestTemplate WHERE template_id IN (:testTemplateIds)")
    List<TestTemplate> loadAllByIds(int[] testTemplateIds);

    /**
     * LIKE with an integer argument acts as equality, since a number carries no wildcards.
     */
    @Query("SELECT * FROM TestTemplate WHERE biotope_id LIKE :biotopeId")
    List<TestTemplate> loadAllByBiotopeId(int biotopeId);

    @Query("DELETE FROM TestTemplate WHERE biotope_id like :biotopeId")
    void deleteByBiotopeId(int biotopeId);

    @Query("DELETE FROM TestTemplate WHERE template_id like :templateId")
    void deleteByTemplateId(int templateId);
}
