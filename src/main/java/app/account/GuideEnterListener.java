/*
 * Connects the guide banner's enter-or-skip button to the guide activity: a click on either one
 * calls GuidepageActivity.enterNextPage for the activity this listener holds.
 */
package app.account;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.project.base.activity.GuidepageActivity;

public class GuideEnterListener implements BGABanner.GuideDelegate {
    public final GuidepageActivity activity;

    public GuideEnterListener(GuidepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEnterOrSkip() {
        GuidepageActivity.enterNextPage(activity);
    }
}
