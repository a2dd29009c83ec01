// Stand-in for the SpeedView gauge library (not available here): a speed gauge view keeping its
// maximum and current speed and drawing a 270-degree scale with a needle at the current speed.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SpeedView extends View {

    private float maxSpeed = 100f;
    private float speed;
    private boolean withTremble = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpeedView(Context context) {
        super(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        speed = Math.min(speed, maxSpeed);
        invalidate();
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * The flag is stored but never read, so the needle never trembles, while the SpeedView library
     * adds a random tremble when it is on.
     */
    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    /** Moves the needle to the speed, kept within 0 and the max speed. */
    public void speedTo(float speed) {
        // The needle jumps at once, where the library's speedTo animates it.
        this.speed = Math.max(0f, Math.min(speed, maxSpeed));
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f * 0.9f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float stroke = radius / 10f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), 135f, 270f, false, paint);
        double angle = Math.toRadians(135f + 270f * (maxSpeed > 0f ? speed / maxSpeed : 0f));
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * radius, cy + (float) Math.sin(angle) * radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 4f);
        canvas.drawText(Math.round(speed) + " Km/h", cx, cy + radius * 0.7f, paint);
    }
}
