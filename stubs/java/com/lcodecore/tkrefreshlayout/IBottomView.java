// Stand-in for TwinklingRefreshLayout (not served): the footer contract setBottomView takes.
// getView sits at the bottom and is hidden again by finishLoadmore, which calls onFinish then
// reset. The pulling callbacks are never called here (there are no gestures).
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    /**
     * The library declares these methods abstract; here they default to doing nothing.
     */
    default void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
    }

    default void startAnim(float maxBottomHeight, float bottomHeight) {
    }

    default void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
    }

    default void onFinish() {
    }

    default void reset() {
    }
}
