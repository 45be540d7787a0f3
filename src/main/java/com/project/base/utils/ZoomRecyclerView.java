/*
 * Makes the whole list zoom as one picture by scaling and shifting the canvas in dispatchDraw, not
 * by resizing rows. scale, tranX and tranY are the shared state: the pinch listener and one-finger
 * drags change them at once through applyTranslation and then invalidate, while a double tap
 * starts a 300 ms ValueAnimator whose update and end listeners are given this view. dispatchDraw
 * reads the state on every frame, so any change that is not followed by invalidate stays invisible
 * until the next redraw.
 */
package com.project.base.utils;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.user.ZoomAnimatorListener;
import app.user.ZoomAnimatorUpdateListener;

/**
 * 可整体缩放的列表: 双指缩放(1 到 3 倍), 双击在 1 倍和 2 倍之间动画切换, 放大后可拖动.
 */
public class ZoomRecyclerView extends RecyclerView {
    /**
     * Pinch results are clamped to the range 1 to 3; a double tap from scale 1 animates to 2.
     */
    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 3f;
    public static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Zoom factor applied to the canvas; 1 means the list is drawn at its normal size.
     */
    public float scale = 1f;
    /**
     * Canvas offset in pixels, kept by applyTranslation between maxTranX/maxTranY and 0, so the
     * scaled content's edges never move inside the view.
     */
    public float tranX;
    public float tranY;
    /**
     * Most negative offset allowed, recomputed on every applyTranslation; for example, width 1080
     * at scale 2 gives 1080 - 2160 = -1080.
     */
    public float maxTranX;
    public float maxTranY;
    /**
     * While true, double taps are ignored, so a running zoom animation is not restarted.
     */
    public boolean animating;
    /**
     * Last single-finger position; each move adds the difference from it to the offset.
     */
    public float lastX;
    public float lastY;
    public ValueAnimator scaleAnimator;
    public ScaleGestureDetector scaleDetector;
    /**
     * When false the list scrolls as a plain list: pinch and double-tap zoom are ignored.
     */
    public boolean enableScale = true;
    public GestureDetector gestureDetector;

    public ZoomRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ZoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamp first, then derive the factor actually applied: scale 2.8 with a detector
                // factor of 1.2 gives 3.36, clamped to 3, so the factor becomes 3 / 2.8 ≈ 1.071.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                // Keeps the content under the focus point still: with tranX 0, focus 500 and
                // factor 2, the new tranX is 0 + 500 * (1 - 2) = -500, and content point 500 is
                // drawn at -500 + 2 * 500 = 500.
                applyTranslation(ZoomRecyclerView.this,
                        tranX + (detector.getFocusX() - tranX) * (1 - factor),
                        tranY + (detector.getFocusY() - tranY) * (1 - factor));
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!animating) {
                    // Any zoom above 1 animates back to scale 1 with zero offset.
                    if (scale > MIN_SCALE) {
                        zoom(scale, MIN_SCALE, tranX, 0, tranY, 0);
                    } else {
                        // At scale 1, applyTranslation has forced the offset to 0, so x - 2x keeps
                        // the tapped point under the finger at scale 2; a tap at 300 gives tranX
                        // -300.
                        float x = e.getX() - e.getX() * DOUBLE_TAP_SCALE;
                        float y = e.getY() - e.getY() * DOUBLE_TAP_SCALE;
                        zoom(scale, DOUBLE_TAP_SCALE, tranX, x, tranY, y);
                    }
                }
                return true;
            }
        });
    }

    /** 移到 (x, y), 限制在放大后的内容不露空边的范围内. */
    public static void applyTranslation(ZoomRecyclerView view, float x, float y) {
        // At scale 1 both limits are 0, which pins the offsets to 0 until the list is zoomed.
        view.maxTranX = view.getWidth() - view.getWidth() * view.scale;
        view.maxTranY = view.getHeight() - view.getHeight() * view.scale;
        view.tranX = Math.min(0, Math.max(view.maxTranX, x));
        view.tranY = Math.min(0, Math.max(view.maxTranY, y));
    }

    /** 用属性动画从当前比例和位置缩放到目标. */
    public void zoom(float fromScale, float toScale, float fromX, float toX, float fromY, float toY) {
        // The three property values run in parallel on the same 300 ms timeline.
        scaleAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("scale", fromScale, toScale),
                PropertyValuesHolder.ofFloat("tranX", fromX, toX),
                PropertyValuesHolder.ofFloat("tranY", fromY, toY));
        scaleAnimator.setDuration(300);
        scaleAnimator.addUpdateListener(new ZoomAnimatorUpdateListener(this));
        scaleAnimator.addListener(new ZoomAnimatorListener(this));
        scaleAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // With zoom off, neither detector sees the event.
        if (!enableScale) {
            return super.onTouchEvent(e);
        }
        // Both detectors see every event, and their results are ignored, so super.onTouchEvent
        // below still runs and the list keeps its own scrolling.
        gestureDetector.onTouchEvent(e);
        scaleDetector.onTouchEvent(e);
        // When one of two fingers lifts, the drag origin moves to the finger that stays; otherwise
        // the next one-finger move would jump by the gap between the two fingers.
        if (e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && e.getPointerCount() == 2) {
            int remaining = e.getActionIndex() == 0 ? 1 : 0;
            lastX = e.getX(remaining);
            lastY = e.getY(remaining);
        }
        // Dragging happens only when zoomed and with exactly one finger down.
        if (scale > MIN_SCALE && e.getPointerCount() == 1) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = e.getX();
                    lastY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    applyTranslation(this, tranX + e.getX() - lastX, tranY + e.getY() - lastY);
                    lastX = e.getX();
                    lastY = e.getY();
                    invalidate();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Translating before scaling puts a content point p at tran + p * scale on screen; save
        // and restore keep the transform out of later drawing on the same canvas.
        canvas.save();
        canvas.translate(tranX, tranY);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public void setEnableScale(boolean enableScale) {
        this.enableScale = enableScale;
    }
}
