// Stand-in for the MPAndroidChart charting library (a chart renderer not available here): the description text of a chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
