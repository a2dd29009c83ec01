// Stand-in for the MPAndroidChart charting library (a chart renderer not available here): what the pie and line chart views share: data, description,
// value-selected listener, touch flag and the highlighted values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T> extends View {

    protected T data;
    protected final Description description = new Description();
    protected OnChartValueSelectedListener selectionListener;
    protected boolean touchEnabled = true;
    /** Values highlighted now; null when none is. */
    protected Highlight[] highlighted;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        this.selectionListener = l;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** Highlights the given values (null clears) without calling the listener. */
    public void highlightValues(Highlight[] highs) {
        this.highlighted = highs;
        invalidate();
    }

    /** Highlights the entry a tap chose (or none) and tells the listener. */
    protected void highlightByTap(Entry e, Highlight h) {
        highlightValues(h == null ? null : new Highlight[]{h});
        if (selectionListener == null)
            return;
        if (h == null)
            selectionListener.onNothingSelected();
        else
            selectionListener.onValueSelected(e, h);
    }
}
