// Stand-in for the MPAndroidChart library, written for this project: no package registry
// reachable here serves it. Only the members this app and the stand-in chart call are provided.
package com.github.mikephil.charting.components;

/**
 * A vertical axis: the left one is drawn beside the plot's left edge, the right one beside its
 * right edge. Both span the same value range.
 */
public class YAxis extends AxisBase {
}
