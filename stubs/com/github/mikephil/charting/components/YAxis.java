// Stand-in for the MPAndroidChart charting library (a chart renderer not available here): a y axis of a line chart (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency position;

    public YAxis(AxisDependency position) {
        this.position = position;
    }
}
