// Stand-in for the MPAndroidChart library, written for this project: no package registry
// reachable here serves it. Only the members this app and the stand-in chart call are provided.
package com.github.mikephil.charting.components;

/**
 * When enabled, the chart shows each data set's colour and label below the plot.
 */
public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
