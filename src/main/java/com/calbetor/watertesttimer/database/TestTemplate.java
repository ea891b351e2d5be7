/*
 * Room entity that records, for one biotope, which water tests are switched on, with one boolean
 * column per kind of test and a row key that is generated automatically.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TestTemplate {
    /**
     * With autoGenerate, a zero id on insert is replaced by a new key.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "template_id") public int templateId;

    /**
     * Links the template to its biotope; TestTemplateDao finds and deletes templates by this
     * column.
     */
    @ColumnInfo(name = "biotope_id") public int biotopeId;
    public boolean isTotalHardnessActive;

    public boolean isNitrateActive;
    public boolean isNitriteActive;
    public boolean isAmmoniumActive;

    public boolean isCarbonateHardnessActive;
    public boolean isPhLowActive;
    public boolean isPhHighActive;
    public boolean isPhFullActive;
    public boolean isCarbonDioxideActive;
    public boolean isOxygenActive;

    public boolean isIronActive;
    public boolean isCopperActive;
    public boolean isPotassiumActive;
    public boolean isCalciumActive;
    public boolean isMagnesiumActive;
    public boolean isMagnesiumFreshwaterActive;
    public boolean isSilicateActive;
    public boolean isPhosphateActive;
    public boolean isPhosphatePondActive;

}
