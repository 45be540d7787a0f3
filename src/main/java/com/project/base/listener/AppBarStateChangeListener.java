/*
 * Turns the app bar's continuous scroll offset into three states and calls onStateChanged only
 * when the state changes, not on every offset.
 */
package com.project.base.listener;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public OffsetState state = OffsetState.IDLE;

    public enum OffsetState {
        EXPANDED,// 完全到展开状态时

        COLLAPSED,// 完全闭合状态时

        IDLE// 展开和闭合中间的状态都认为是中间状态
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offsets are 0 when fully expanded and negative when scrolled up. With a scroll range of
        // 300, an offset of -300 gives COLLAPSED and -150 gives IDLE.
        if (i == 0) {
            if (state != OffsetState.EXPANDED) { // 进入完全展开状态时
                // The callback runs before state is updated, so the state field still holds the
                // previous value inside onStateChanged.
                onStateChanged(appBarLayout, OffsetState.EXPANDED); // 通知状态变为展开
            }
            state = OffsetState.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != OffsetState.COLLAPSED) { // 进入完全闭合状态时
                onStateChanged(appBarLayout, OffsetState.COLLAPSED); // 通知状态变为闭合
            }
            state = OffsetState.COLLAPSED;
        } else {
            if (state != OffsetState.IDLE) { // 由完全展开或完全闭合过度到中间状态时
                onStateChanged(appBarLayout, OffsetState.IDLE); // 通知状态变为中间
            }
            state = OffsetState.IDLE;
        }
    }

    /**
     * 状态变更回调
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, OffsetState state);
}
