// Stand-in for the MPAndroidChart library, written for this project: no package registry
// reachable here serves it. Only the members this app and the stand-in chart call are provided.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * What the line chart reads from a data set to draw it.
 */
public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** Line colour. */
    int getColor();

    /** Line width in dp. */
    float getLineWidth();

    int getCircleColor();

    /** Point radius in dp. */
    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    int getValueTextColor();
}
