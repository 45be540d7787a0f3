/*
 * Draws a progress ring: a full circle in color_f5 as the track, then an arc from the top covering
 * progress percent, coloured by status. setStatus and setProgress only store their values and
 * invalidate; onDraw reads both and reuses one stroke paint for the two arcs.
 */
package com.project.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.project.base.R;

/**
 * 下载进度圈: a ring filled to the progress, coloured by state (loading, waiting, paused, finished,
 * failed).
 */
public class CircleProgressBar extends View {
    public enum ProgressState {
        Loading, Waiting, Pause, Finish, Error
    }

    /**
     * Starts as Waiting with 0 progress until a setter is called.
     */
    public ProgressState status = ProgressState.Waiting;
    /**
     * Always within 0..100 through setProgress; Finish forces it to 100.
     */
    public int progress = 0;
    /**
     * Stroke style and 4 px width are set once in the constructor; only the colour changes between
     * the two arcs.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setStatus(ProgressState status) {
        this.status = status;
        // Finish fills the ring whatever the last reported progress was; other states keep the
        // current progress.
        if (status == ProgressState.Finish) {
            progress = 100;
        }
        invalidate();
    }

    public ProgressState getStatus() {
        return status;
    }

    public void setProgress(int progress) {
        // Clamps out-of-range input: 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 4 px inset matches the stroke width, so the stroke is not clipped at the view edges.
        bounds.set(4, 4, getWidth() - 4, getHeight() - 4);
        paint.setColor(getResources().getColor(R.color.color_f5));
        canvas.drawArc(bounds, 0, 360, false, paint);
        // Error draws red, Pause draws color_999, and every other state, Waiting and Finish
        // included, draws the theme colour.
        int color = status == ProgressState.Error ? android.graphics.Color.RED
                : status == ProgressState.Pause ? getResources().getColor(R.color.color_999)
                : getResources().getColor(R.color.ThemeColor);
        paint.setColor(color);
        // -90 degrees starts the arc at the top; the float multiply keeps partial degrees, so 25
        // gives a 90-degree quarter ring.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, paint);
    }
}
