/*
 * Applies a successful collect or uncollect request to the course map details screen. The
 * constructor takes the icon, text colour, label and new state to show. onSuccess puts them into
 * the given views, refreshes the activity and stores the state. A collect that the server marks as
 * the first one can also add an entry through insertJiFen.
 */
package app.course.detail.callback;

import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.bean.Colbean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.CourseMapDetailsActivity;

import app.user.AppPreferences;

public class CollectCallback extends JsonCallback<LzyResponse<Colbean>> {

    public final CourseMapDetailsActivity activity;
    public final ImageView imageView;
    public final int iconRes;
    public final TextView textView;
    public final int colorRes;
    public final String text;
    public final int collectState;

    public CollectCallback(CourseMapDetailsActivity activity, ImageView imageView, int iconRes, TextView textView, int colorRes, String text, int collectState) {
        this.activity = activity;
        this.imageView = imageView;
        this.iconRes = iconRes;
        this.textView = textView;
        this.colorRes = colorRes;
        this.text = text;
        this.collectState = collectState;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Colbean>> response) {
        imageView.setImageResource(iconRes);
        textView.setTextColor(activity.getResources().getColor(colorRes));
        textView.setText(text);
        activity.refreshUI(true);
        CourseMapDetailsActivity.setCollectState(activity, collectState);
        // Only a collect (state 1) can reach insertJiFen with the 收藏课程 label. The response must
        // also give an isFirstCollect of "1", and the stored login value must not be "3".
        if (collectState == 1) {
            if (response.body().data.isFirstCollect().equals("1")) {
                if (!AppPreferences.getLogin().equals("3")) {
                    BaseActivity.insertJiFen(AppPreferences.getUserId(), "收藏课程", "");
                }
            }
        }
    }
}
