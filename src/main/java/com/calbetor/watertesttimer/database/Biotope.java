/*
 * Room entity for one biotope row: its category, name, image URI text, colour, last measurement
 * date, last chosen test, expanded flag and position in a sorted list; Serializable so a whole
 * object can be passed as one value.
 */
package com.calbetor.watertesttimer.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "Biotope")
public class Biotope implements java.io.Serializable {

    /**
     * Boxed Integer, so it can be null before the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "biotope_id")
    public Integer biotopeId;

    @ColumnInfo(name = "category_id")
    public int categoryId;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "imageUri")
    public String imageUri;

    @ColumnInfo(name = "color")
    public int color;

    @ColumnInfo(name = "lastMeasurement")
    public Date lastMeasurementDate;

    @ColumnInfo(name = "lastSelectedTest")
    public String lastSelectedTest;

    @ColumnInfo(name = "isExpanded")
    public boolean isExpanded;

    @ColumnInfo(name = "order_index")
    public int orderIndex;

    @Override
    public String toString() {

        // Multi-line dump of the fields, starting with two blank lines.
        return "\n\nBiotope" +
                "\nbiotopeId=" + biotopeId +
                "\ncategoryId=" + categoryId +
                "\nname='" + name + '\'' +
                "\nimageUri='" + imageUri + '\'' +
                "\ncolor=" + color +
                "\nlastMeasurementDate=" + lastMeasurementDate +
                "\nlastSelectedTest='" + lastSelectedTest + '\'' +
                "\norderIndex=" + orderIndex;
    }
}
