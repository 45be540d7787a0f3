/*
 * Shows an image through its own Matrix: fitImage sets the starting scale that fits the whole
 * image centred in the view, a pinch scales about the fingers between half that scale and
 * maxScale, and a drag pans when zoomed. Every matrix change is followed by checkBorder and
 * setImageMatrix, so an image smaller than the view stays centred and a larger one leaves no empty
 * edge. A pinch that ends below the starting scale is animated back by AutoScaleRunnable, which
 * changes the scale every 16 ms while autoScaling blocks dragging.
 */
package com.project.base.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.popup.ZoomDoubleTapListener;

/**
 * 可缩放的图片: 图片先按控件大小居中放下(初始比例), 双指缩放在初始比例的 1/2 到 4 倍之间,
 * 双击在初始比例和最大比例之间切换, 放大后单指拖动.
 */
public class ZoomImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * The one matrix that every gesture edits; a change shows only after setImageMatrix is called.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Scratch array for matrix.getValues, reused so touch handling allocates nothing.
     */
    public final float[] values = new float[9];
    /**
     * Absolute matrix scale at which the image fits; getScale and every limit are measured against
     * it.
     */
    public float initScale = 1f;
    /**
     * Reset by fitImage to four times initScale, so it is an absolute matrix scale, not a relative
     * one.
     */
    public float maxScale = 4f;
    public boolean autoScaling;
    /**
     * Stops fitImage from refitting; cleared when the drawable or the view size changes.
     */
    public boolean fitted;
    public float lastX;
    public float lastY;
    /**
     * Pointer count of the previous event; a change resets the drag origin.
     */
    public int lastPointerCount;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes the view use this matrix instead of fitting the image itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
        // 双击是切换比例, 不做双击拖动缩放
        scaleDetector.setQuickScaleEnabled(false);
        // onSingleTapConfirmed fires only after the double-tap timeout passes without a second
        // tap, so a double tap never also counts as a click.
        gestureDetector = new GestureDetector(context, new ZoomDoubleTapListener(this) {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // 点一下交给点击监听(例如关闭大图)
                return performClick();
            }
        });
    }

    public static float getMaxScale(ZoomImageView view) {
        return view.maxScale;
    }

    public static float getInitScale(ZoomImageView view) {
        return view.initScale;
    }

    public static boolean isAutoScaling(ZoomImageView view) {
        return view.autoScaling;
    }

    public static void setAutoScaling(ZoomImageView view, boolean autoScaling) {
        view.autoScaling = autoScaling;
    }

    /** 当前缩放比例, 相对初始比例: 1 为未缩放. */
    public float getScale() {
        matrix.getValues(values);
        // Only the x scale is read because every scaling here is uniform; with initScale 0.5 and a
        // matrix scale of 1.0 the result is 2.
        return initScale == 0 ? 1f : values[Matrix.MSCALE_X] / initScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Cleared so the new image is refitted; if the view has no size yet, fitImage returns
        // early and onSizeChanged retries.
        fitted = false;
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitted = false;
        fitImage();
    }

    /** 图片按控件大小等比放下并居中, 这就是初始比例. */
    public void fitImage() {
        Drawable d = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // Skips when already fitted, with no drawable, before the view has a size, or when the
        // drawable reports no intrinsic size.
        if (fitted || d == null || width == 0 || height == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // The smaller ratio makes the whole image fit: a 2160x1080 image in a 1080x1920 view gives
        // min(0.5, 1.78) = 0.5, a 1080x540 picture moved 0 across and (1920 - 540) / 2 = 690 down.
        initScale = Math.min(width * 1f / dw, height * 1f / dh);
        maxScale = initScale * 4;
        matrix.reset();
        matrix.postScale(initScale, initScale);
        matrix.postTranslate((width - dw * initScale) / 2, (height - dh * initScale) / 2);
        setImageMatrix(matrix);
        fitted = true;
    }

    /**
     * The image's on-screen bounds: its intrinsic rectangle mapped through the matrix, or an empty
     * rectangle when there is no drawable.
     */
    public RectF getImageRect() {
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    /** 缩放或拖动后把图片拉回: 比控件小时居中, 比控件大时不留空边. */
    public void checkBorder() {
        RectF rect = getImageRect();
        float dx = 0;
        float dy = 0;
        int width = getWidth();
        int height = getHeight();
        // On each axis, an image at least as large as the view has its edges pulled out to the
        // view's edges; a smaller one is centred, so a rect from 100 to 700 in a width of 1080
        // gets dx = 540 - 700 + 300 = 140 and ends from 240 to 840.
        if (rect.width() >= width) {
            if (rect.left > 0) dx = -rect.left;
            if (rect.right < width) dx = width - rect.right;
        } else {
            dx = width / 2f - rect.right + rect.width() / 2;
        }
        if (rect.height() >= height) {
            if (rect.top > 0) dy = -rect.top;
            if (rect.bottom < height) dy = height - rect.bottom;
        } else {
            dy = height / 2f - rect.bottom + rect.height() / 2;
        }
        // Only adjusts the matrix; callers call setImageMatrix afterwards.
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (getDrawable() == null) {
            return true;
        }
        matrix.getValues(values);
        float current = values[Matrix.MSCALE_X];
        float factor = detector.getScaleFactor();
        float target = current * factor;
        // The factor is cut so the result stays between initScale / 2 and maxScale: current 3.8,
        // maxScale 4 and factor 1.1 would give 4.18, so the factor becomes 4 / 3.8 ≈ 1.053.
        if (target > maxScale) factor = maxScale / current;
        if (target < initScale / 2) factor = initScale / 2 / current;
        // Scaling about the focus keeps the point between the fingers still, until checkBorder
        // shifts the image back inside its limits.
        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        checkBorder();
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // 缩得比初始比例还小时弹回初始比例
        if (getScale() < 1f) {
            // A relative scale below 1 means the image is smaller than the fitted size;
            // autoScaling is set at once, so moves during the 16 ms delay do not drag the image.
            postDelayed(new AutoScaleRunnable(initScale, getWidth() / 2f, getHeight() / 2f), 16);
            autoScaling = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // When the gesture detector reports the event handled, the drag tracking below is skipped
        // for that event.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        float x = 0;
        float y = 0;
        int count = event.getPointerCount();
        // Averaging all pointers makes a drag follow the centre of the fingers, so two fingers pan
        // while they pinch.
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // Adding or lifting a finger makes the centre jump; resetting the origin here, before the
        // switch, means that jump is not applied as a drag.
        if (count != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = count;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The 1.01 margin absorbs float rounding at the fitted size; asking the parent not
                // to intercept keeps a scrolling parent from taking over the move.
                if (getScale() > 1.01f && !autoScaling) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    checkBorder();
                    setImageMatrix(matrix);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next gesture starts from a fresh origin at its first event.
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /** 每 16 毫秒朝目标比例缩放一步, 到达后停下. */
    public class AutoScaleRunnable implements Runnable {
        /**
         * targetScale is an absolute matrix scale, and x, y is the point that stays fixed while
         * scaling.
         */
        public final float targetScale;
        public final float x;
        public final float y;
        public final float step;

        public AutoScaleRunnable(float targetScale, float x, float y) {
            this.targetScale = targetScale;
            this.x = x;
            this.y = y;
            matrix.getValues(values);
            // The direction is fixed once from the starting scale: 7 percent up or down per frame,
            // so going from 0.3 to 0.5 takes 8 steps, because 0.3 * 1.07^8 ≈ 0.5155.
            this.step = values[Matrix.MSCALE_X] < targetScale ? 1.07f : 0.93f;
        }

        @Override
        public void run() {
            matrix.postScale(step, step, x, y);
            checkBorder();
            setImageMatrix(matrix);
            matrix.getValues(values);
            float current = values[Matrix.MSCALE_X];
            // Keeps stepping until the scale reaches or passes the target.
            if ((step > 1f && current < targetScale) || (step < 1f && current > targetScale)) {
                postDelayed(this, 16);
            } else {
                // The last step usually overshoots; this factor lands exactly on the target, for
                // example 0.5 / 0.5155 ≈ 0.970.
                float last = targetScale / current;
                matrix.postScale(last, last, x, y);
                checkBorder();
                setImageMatrix(matrix);
                // Clearing the flag lets one-finger drags move the image again.
                autoScaling = false;
            }
        }
    }
}
