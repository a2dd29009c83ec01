// Stand-in for the MPAndroidChart charting library (a chart renderer not available here): the legend of a chart, keeping its form shape.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        LINE
    }

    private LegendForm form;

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
