/*
 * Turns a downward drag on the child view into a pull-to-close gesture. handleEvent follows one
 * touch sequence from down to up and decides once whether it is skipped, a tap or a drag. moveTo
 * applies a drag to the child's translation and scale and to the parent background's alpha. downX,
 * downY, dragging and skipping carry state between the events of one sequence and are reset on
 * ACTION_DOWN. Until a listener is set, handleEvent ignores every event.
 */
package app.widget.gesture;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 下拉关闭: 手指向下拖动内容时内容跟随下移并缩小, 背景变淡; 松手时拖过关闭距离则请求关闭页面,
 * 否则复原. 页面在 dispatchTouchEvent 里先交给 handleEvent.
 */
public class GestureHost {

    public interface GestureListener {
        /** 开始拖动 */
        void onDragStart();

        /** 返回 true 时这次触摸不做拖动(例如正在翻页或图片已缩放) */
        boolean shouldInterceptTouch();

        /** 点一下(没有拖动) */
        void onSingleTap();

        /** 拖动中内容的缩放比例 */
        void onScaleChanged(float scale);

        /** 拖过关闭距离后松手 */
        void onBackRequested(boolean shouldClose);
    }

    public final View parentView;
    public final View childView;
    public final int touchSlop;
    public GestureListener listener;
    /**
     * Pixels of downward travel from the down point at which a release closes the page and at
     * which shrinking reaches its floor.
     */
    public float closeDistance = 500f;
    public float downX;
    public float downY;
    public boolean dragging;
    public boolean skipping;

    public GestureHost(View parentView, View childView) {
        this.parentView = parentView;
        this.childView = childView;
        // Device-scaled touch slop; movement below it neither starts a drag nor spoils a tap.
        this.touchSlop = ViewConfiguration.get(childView.getContext()).getScaledTouchSlop();
    }

    public void setGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    /** 返回 true 表示这次事件用于拖动, 不再往下分发. */
    public boolean handleEvent(MotionEvent event) {
        if (listener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so deltas stay measured from the finger's start however
                // far the content has already moved.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                // Asked once per sequence; a true answer lets every later move in that sequence
                // pass through untouched.
                skipping = listener.shouldInterceptTouch();
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 两指是缩放, 不拖动
                skipping = true;
                // If a drag is already under way this event is still consumed. Later moves are
                // then skipped, so the content stays put until release.
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (skipping) {
                    return false;
                }
                float dy = event.getRawY() - downY;
                float dx = event.getRawX() - downX;
                if (!dragging) {
                    // A drag begins only downward and mostly vertical. With a slop of 24, dy 30
                    // and dx 10 starts it, while dy 30 and dx 40 does not yet; the check repeats
                    // on each later move.
                    if (dy > touchSlop && dy > Math.abs(dx)) {
                        dragging = true;
                        listener.onDragStart();
                    } else {
                        return false;
                    }
                }
                // Negative dy is clamped to 0, so pushing back above the start keeps the content
                // at the top while it still follows sideways.
                moveTo(dx, Math.max(dy, 0));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    // A tap needs an UP rather than a CANCEL, no skipping, and movement under the
                    // slop on both axes.
                    if (!skipping && event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(event.getRawY() - downY) < touchSlop
                            && Math.abs(event.getRawX() - downX) < touchSlop) {
                        listener.onSingleTap();
                    }
                    return false;
                }
                dragging = false;
                // At or past closeDistance the content is left where it is and the listener is
                // asked to close; shorter drags snap back to the origin.
                if (event.getRawY() - downY >= closeDistance) {
                    listener.onBackRequested(true);
                } else {
                    moveTo(0, 0);
                }
                return true;
            default:
                // Other actions, such as a second finger lifting, are consumed only while a drag
                // is in progress.
                return dragging;
        }
    }

    /** 内容移到 (dx, dy), 下移越多越小越淡, 最小缩到 0.4. */
    public void moveTo(float dx, float dy) {
        // Progress is clamped to 1. With closeDistance 500, dy 250 gives progress 0.5, scale 0.7
        // and background alpha 127; dy of 500 or more gives scale 0.4 and alpha 0.
        float progress = Math.min(dy / closeDistance, 1f);
        float scale = 1f - progress * 0.6f;
        childView.setTranslationX(dx);
        childView.setTranslationY(dy);
        childView.setScaleX(scale);
        childView.setScaleY(scale);
        if (parentView.getBackground() != null) {
            // mutate() keeps the alpha change on this drawable instead of on others that share its
            // state.
            parentView.getBackground().mutate().setAlpha((int) (255 * (1f - progress)));
        }
        // Calls the listener without a null check, so moveTo must not run before
        // setGestureListener.
        listener.onScaleChanged(scale);
    }
}
