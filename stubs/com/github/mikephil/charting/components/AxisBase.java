// Stand-in for the MPAndroidChart charting library (a chart renderer not available here): what the x and y axes share: grid lines, label formatter, minimum.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected boolean drawGridLines = true;
    protected IAxisValueFormatter valueFormatter;
    /** NaN while no minimum was set: the chart then starts the axis at the smallest value. */
    protected float axisMinimum = Float.NaN;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        this.valueFormatter = f;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }
}
