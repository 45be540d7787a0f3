/*
 * Applies a praise or unpraise result on the live details screen. It sets the new icon, refreshes
 * the UI, then raises or lowers the activity's praise count and writes it into the counter text.
 */
package app.courses.callback2;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.courses.activitys.LiveDetailsActivity;

public class LiveDetailsPraiseCallback extends JsonCallback<Object> {

    public final LiveDetailsActivity activity;
    /**
     * Drawable chosen by the caller for the new praise state.
     */
    public final int praiseIconRes;
    /**
     * 1 means praise and adds one to the count; any other value removes one.
     */
    public final int praiseFlag;

    public LiveDetailsPraiseCallback(LiveDetailsActivity activity, int praiseIconRes, int praiseFlag) {
        this.activity = activity;
        this.praiseIconRes = praiseIconRes;
        this.praiseFlag = praiseFlag;
    }

    @Override
    public void onSuccess(Response<Object> response) {
        activity.iv_prise.setImageResource(praiseIconRes);
        activity.refreshUI(true);
        if (praiseFlag == 1) {
            LiveDetailsActivity.setPraiseCount(activity, LiveDetailsActivity.getPraiseCount(activity) + 1);
            // The count is appended to an empty string, so the TextView gets text rather than a
            // resource id.
            activity.tv_prise_count.setText(LiveDetailsActivity.getPraiseCount(activity) + "");
        } else {
            // The count never goes below zero; at 0, an unpraise leaves both the count and the
            // text unchanged.
            if (LiveDetailsActivity.getPraiseCount(activity) > 0) {
                LiveDetailsActivity.setPraiseCount(activity, LiveDetailsActivity.getPraiseCount(activity) - 1);
                activity.tv_prise_count.setText(LiveDetailsActivity.getPraiseCount(activity) + "");
            }
        }
    }
}
