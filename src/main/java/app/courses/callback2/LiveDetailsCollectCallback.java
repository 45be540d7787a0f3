/*
 * Finishes a collect or uncollect request on the live details screen. The caller precomputes the
 * icon, text colour and label for the new state. On success this callback applies them, refreshes
 * the UI and records collectFlag on the activity. It can also call insertJiFen for a first
 * collect.
 */
package app.courses.callback2;

import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.bean.Colbean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.activitys.LiveDetailsActivity;

import app.user.AppPreferences;

public class LiveDetailsCollectCallback extends JsonCallback<LzyResponse<Colbean>> {

    public final LiveDetailsActivity activity;
    public final ImageView collectImageView;
    /**
     * Drawable resource for the collect icon in its new state.
     */
    public final int collectIconRes;
    public final TextView collectTextView;
    /**
     * Colour resource id, resolved through the activity's resources in onSuccess.
     */
    public final int collectTextColor;
    public final String collectText;
    /**
     * New collect state; 1 is the only value that can lead to insertJiFen.
     */
    public final int collectFlag;

    public LiveDetailsCollectCallback(LiveDetailsActivity activity, ImageView collectImageView,
                                      int collectIconRes, TextView collectTextView,
                                      int collectTextColor, String collectText, int collectFlag) {
        this.activity = activity;
        this.collectImageView = collectImageView;
        this.collectIconRes = collectIconRes;
        this.collectTextView = collectTextView;
        this.collectTextColor = collectTextColor;
        this.collectText = collectText;
        this.collectFlag = collectFlag;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Colbean>> response) {
        collectImageView.setImageResource(collectIconRes);
        collectTextView.setTextColor(activity.getResources().getColor(collectTextColor));
        collectTextView.setText(collectText);
        activity.refreshUI(true);
        LiveDetailsActivity.updateCollectFlag(activity, collectFlag);
        // insertJiFen runs only when all three hold: collectFlag is 1, the reply's isFirstCollect
        // is "1", and the stored login value is not "3".
        if (collectFlag == 1 && response.body().data.isFirstCollect().equals("1") &&
                !AppPreferences.getLogin().equals("3")) {
            BaseActivity.insertJiFen(AppPreferences.getUserId(), "收藏课程", "");
        }
    }
}
