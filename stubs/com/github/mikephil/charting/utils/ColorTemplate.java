// Stand-in for the MPAndroidChart charting library (a chart renderer not available here): the predefined colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
