/*
 * Applies the result of a collect or uncollect request on the course details screen. On success it
 * sets the button image, text colour and label to the values given at construction, refreshes the
 * activity and stores the new collect state. When the flag is 1 and the server's first-collect
 * value is "1", it also asks for points to be added for the stored user.
 */
package app.courses.callback2;

import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.bean.Colbean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.activitys.CourseDetailsActivity;

import app.user.AppPreferences;

public class CourseCollectCallback extends JsonCallback<LzyResponse<Colbean>> {
    public final CourseDetailsActivity activity;
    public final ImageView imageView;
    public final int imageRes;
    public final TextView textView;
    public final int colorRes;
    public final String text;
    /**
     * Stored on the activity as its collect state; only the value 1 lets the points request below
     * run.
     */
    public final int collectFlag;

    public CourseCollectCallback(CourseDetailsActivity activity, ImageView imageView, int imageRes, TextView textView, int colorRes, String text, int collectFlag) {
        this.activity = activity;
        this.imageView = imageView;
        this.imageRes = imageRes;
        this.textView = textView;
        this.colorRes = colorRes;
        this.text = text;
        this.collectFlag = collectFlag;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Colbean>> response) {
        imageView.setImageResource(imageRes);
        textView.setTextColor(activity.getResources().getColor(colorRes));
        textView.setText(text);
        activity.refreshUI(true);
        CourseDetailsActivity.setCollectState(activity,collectFlag);
        // The first-collect value is null-checked before equals, so a response without it skips
        // the points request instead of throwing.
        if (response.body().data.isFirstCollect()!= null  &&  collectFlag== 1){
            if (response.body().data.isFirstCollect().equals("1")){
                BaseActivity.insertJiFen(AppPreferences.getUserId(),"收藏课程","");
            }
        }
    }
}
