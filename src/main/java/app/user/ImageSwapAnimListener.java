/*
 * Animator listener that swaps an image at the end of an animation. When the animation ends and
 * the view is an ImageView, it calls the swap callback, sets the new image resource, and then
 * always starts AnimalUtil's animate-in for the same view.
 */
package app.user;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.project.base.utils.AnimalUtil;

/**
 * 动画结束时切换图片资源，并继续后续动画。
 */
public final class ImageSwapAnimListener implements Animator.AnimatorListener {
    public final View view;
    public final AnimalUtil.OnSwapListener callback;
    public final int resourceId;
    public final int animDuration;

    public ImageSwapAnimListener(View view, AnimalUtil.OnSwapListener callback, int resourceId, int animDuration) {
        this.view = view;
        this.callback = callback;
        this.resourceId = resourceId;
        this.animDuration = animDuration;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Views that are not ImageViews skip both the callback and the resource change.
        if (view instanceof ImageView) {
            // The callback runs before the new resource is set.
            callback.onSwap();
            ((ImageView) view).setImageResource(resourceId);
        }
        // This runs for every view type, using the stored duration.
        AnimalUtil.animateIn(view, animDuration);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
