package app.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.project.base.utils.ZoomRecyclerView;

/**
 * 动画监听器
 */
public class ZoomAnimatorListener extends AnimatorListenerAdapter {

    public final ZoomRecyclerView recyclerView;

    /**
     * 初始化
     *
     * @param recyclerView the Zoom RecyclerView
     */
    public ZoomAnimatorListener(ZoomRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * 动画取消的回调
     *
     * @param animation 动画
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled zoom also clears the flag, so animating never stays true after an
        // interruption.
        recyclerView.animating = false;
    }

    /**
     * 动画结束的回调
     *
     * @param animation 动画
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        recyclerView.animating = false;
    }

    /**
     * 动画开始的回调
     *
     * @param animation 动画
     */
    @Override
    public void onAnimationStart(Animator animation) {
        // animating is true only between start and end or cancel.
        recyclerView.animating = true;
    }
}
