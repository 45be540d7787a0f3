// Stand-in for TwinklingRefreshLayout (not served): the header contract setHeaderView takes.
// getView is shown at the top while refreshing; startAnim runs when a refresh starts, and onFinish
// then reset when it ends. The pulling callbacks are never called here (there are no gestures).
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /**
     * The library declares these methods abstract; here they default, so an implementation
     * compiles without them.
     */
    default void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
    }

    default void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
    }

    default void startAnim(float maxHeadHeight, float headHeight) {
    }

    default void onFinish(OnAnimEndListener animEndListener) {
        animEndListener.onAnimEnd();
    }

    default void reset() {
    }
}
