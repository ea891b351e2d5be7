// Stand-in for the MPAndroidChart library, written for this project: no package registry
// reachable here serves it. Only the members this app and the stand-in chart call are provided.
package com.github.mikephil.charting.components;

/**
 * A chart's description. The app only ever sets none (null), so it carries nothing and the
 * stand-in chart draws no description.
 */
public class Description {
}
