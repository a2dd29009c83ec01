// Stand-in for the MPAndroidChart charting library (a chart renderer not available here): the selection of one entry of one data set.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;
    /** Index of the data object in a combined chart; -1 here, as these charts hold one data object. */
    private final int dataIndex = -1;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public int getDataIndex() {
        return dataIndex;
    }
}
