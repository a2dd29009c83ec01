// Stand-in for the MPAndroidChart charting library (a chart renderer not available here): a pie chart view. It draws its slices and a
// tap picks the slice whose share of the total covers the tap's angle around the centre.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    /** Extra space around the pie in dp: left, top, right, bottom. */
    private final float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    /** Radii in percent of the pie radius. */
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    /** Where the first slice starts, in degrees clockwise from the 3 o'clock direction. */
    private float rotationAngle = 270f;
    /**
     * Stored only: dragging never spins this pie, while the library rotates it on drag when
     * rotation is enabled.
     */
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private int animationDurationY;
    private Easing.EasingOption animationEasingY;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    /** Kept only: the stand-in draws the final state at once. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        this.animationDurationY = durationMillis;
        this.animationEasingY = easing;
    }

    /** The pie's bounding square: the view less padding and extra offsets, centred. */
    private void computeCircle() {
        float d = getResources().getDisplayMetrics().density;
        float l = getPaddingLeft() + extraOffsets[0] * d;
        float t = getPaddingTop() + extraOffsets[1] * d;
        float r = getWidth() - getPaddingRight() - extraOffsets[2] * d;
        float b = getHeight() - getPaddingBottom() - extraOffsets[3] * d;
        float radius = Math.max(0f, Math.min(r - l, b - t) / 2f);
        circle.set((l + r) / 2f - radius, (t + b) / 2f - radius, (l + r) / 2f + radius, (t + b) / 2f + radius);
    }

    private float total(List<PieEntry> entries) {
        float total = 0f;
        for (PieEntry e : entries)
            total += e.getValue();
        return total;
    }

    /** Index of the slice covering the angle (degrees clockwise from 3 o'clock), or -1. */
    private int indexForAngle(float angle) {
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = total(entries);
        if (total <= 0f)
            return -1;
        float a = ((angle - rotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getValue() / total;
            if (a >= start && a < start + sweep)
                return i;
            start += sweep;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled)
            return super.onTouchEvent(event);
        // Any finger lift counts as a tap here, including the end of a drag, and tapping the
        // highlighted slice again keeps it selected, where the library deselects it.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTapEnabled) {
            computeCircle();
            float dx = event.getX() - circle.centerX();
            float dy = event.getY() - circle.centerY();
            int index = -1;
            if (data != null && circle.width() > 0f && Math.hypot(dx, dy) <= circle.width() / 2f)
                index = indexForAngle((float) Math.toDegrees(Math.atan2(dy, dx)));
            if (index < 0) {
                highlightByTap(null, null);
            } else {
                PieEntry e = data.getDataSet().getEntries().get(index);
                highlightByTap(e, new Highlight(index, e.getValue(), 0));
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null)
            return;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = total(entries);
        if (total <= 0f)
            return;
        computeCircle();
        float radius = circle.width() / 2f;
        float start = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, getResources().getDisplayMetrics()));
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getValue() / total;
            paint.setColor(data.getDataSet().getColor(i));
            canvas.drawArc(circle, start, sweep, true, paint);
            double mid = Math.toRadians(start + sweep / 2f);
            paint.setColor(Color.WHITE);
            canvas.drawText(entries.get(i).getLabel(), circle.centerX() + (float) Math.cos(mid) * radius * 0.7f,
                    circle.centerY() + (float) Math.sin(mid) * radius * 0.7f, paint);
            start += sweep;
        }
        // Only slices, white entry labels and the hole are drawn: the transparent circle, centre
        // text, values (percent or not), slice spacing and the outward shift of a highlighted
        // slice, all of which the library can draw, never appear.
        if (drawHoleEnabled) {
            paint.setColor(holeColor);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * holeRadius / 100f, paint);
        }
    }
}
