// Stand-in for the WhiteDG ProgressView library's CircleProgressView (not served): called members
// only. A determinate ProgressBar (android:max / android:progress work) drawn as a ring with the
// percentage in the middle; runProgressAnim animates the progress from 0 to its current value.
package com.white.progressview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Draws with fixed colours, a 4dp ring and 14dp text and reads none of the library's own styling
 * attributes, so ring and text attributes set in layouts have no effect here, though android:max
 * and android:progress still apply.
 */
public class CircleProgressView extends ProgressBar {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        textPaint.setColor(Color.DKGRAY);
    }

    public void runProgressAnim(long duration) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", 0, getProgress());
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(72 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth() / 2f;
        float side = Math.min(getWidth(), getHeight());
        ring.set(inset, inset, side - inset, side - inset);
        ring.offset((getWidth() - side) / 2f, (getHeight() - side) / 2f);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(ring, 0, 360, false, ringPaint);
        int max = getMax();
        float fraction = max > 0 ? Math.min(1f, getProgress() / (float) max) : 0f;
        ringPaint.setColor(Color.parseColor("#3F7BF6"));
        canvas.drawArc(ring, -90, 360 * fraction, false, ringPaint);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(Math.round(fraction * 100) + "%", getWidth() / 2f, baseline, textPaint);
    }
}
