package app.user;

import android.animation.ValueAnimator;

import com.project.base.utils.ZoomRecyclerView;

/**
 * 动画监听器
 */
public class ZoomAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomRecyclerView recyclerView;

    /**
     * Instantiates a new Zoom animator update listener.
     * 初始化
     *
     * @param recyclerView the ZoomRecyclerView
     */
    public ZoomAnimatorUpdateListener(ZoomRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    /**
     * 动画改变的回调
     *
     * @param animation the animation
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must supply Float values named "scale", "tranX" and "tranY"; a missing name
        // gives null and the cast to float throws.
        recyclerView.scale = (Float) animation.getAnimatedValue("scale");
        float tranX = (Float) animation.getAnimatedValue("tranX");
        float tranY = (Float) animation.getAnimatedValue("tranY");
        ZoomRecyclerView.applyTranslation(recyclerView, tranX, tranY);
        // Redraws so the new scale and translation take effect on this frame.
        recyclerView.invalidate();
    }
}
