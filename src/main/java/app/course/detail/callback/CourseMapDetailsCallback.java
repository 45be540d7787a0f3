/*
 * Fills the course map details screen from a loaded LiveDetailsBean. The bean is stored on the
 * activity. Name, image, speaker, labels, credit, learner count, like count and like icon are then
 * copied into views. The collect, learn and like states are saved through the activity's static
 * setters. A null data payload leaves the screen untouched.
 */
package app.course.detail.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.GlideUtils;
import com.project.courses.R;
import com.project.courses.bean.LiveDetailsBean;
import com.project.courses.student.activity.CourseMapDetailsActivity;

public class CourseMapDetailsCallback extends JsonCallback<LzyResponse<LiveDetailsBean>> {
    public final CourseMapDetailsActivity activity;

    public CourseMapDetailsCallback(CourseMapDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<LiveDetailsBean>> response) {
        // Nothing below runs without data, so an empty response sets up no tabs either.
        if (response.body().data != null) {
            activity.detailsBean = response.body().data;
            CourseMapDetailsActivity.setCourseName(activity, activity.detailsBean.getCourseName());
            activity.course_name.setText(""+CourseMapDetailsActivity.getCourseName(activity));
            GlideUtils.getInstance().loadBitmap(activity, activity.detailsBean.getCourseImg(), activity.iv_img);
            if (activity.detailsBean.getSpeakerName() != null) {
                activity.tvTeacherName.setText("" + activity.detailsBean.getSpeakerName());
            }
            if (activity.detailsBean.getLabelName() != null) {
                // Comma-separated labels are shown with bars, so "a,b" becomes "a | b".
                activity.tv_biaoqian.setText(activity.detailsBean.getLabelName().replace(",", " | "));
            }
            activity.studyPosition = activity.detailsBean.getSpeakerId();
            CourseMapDetailsActivity.setCollectState(activity, activity.detailsBean.isCollect());
            // A course score of 3 shows as "3.0学分". The ".0" is appended text, not number
            // formatting.
            activity.tv_fenshu.setText(activity.detailsBean.getCourseScore() + ".0学分");
            CourseMapDetailsActivity.setLearnState(activity, activity.detailsBean.isHave());
            // The join button is shown only while the learn state is 0. Any other value hides it.
            if (CourseMapDetailsActivity.getLearnState(activity) == 0) {
                activity.tv_join.setVisibility(View.VISIBLE);
            } else {
                activity.tv_join.setVisibility(View.GONE);
            }
            activity.tv_people.setText(activity.detailsBean.getClickCount()+"人学习");
            CourseMapDetailsActivity.setTimerCount(activity, activity.detailsBean.getPraiseCnt());
            activity.tv_prise_count.setText(""+CourseMapDetailsActivity.getTimerCount(activity));

            // Only an isPraise of exactly 1 counts as liked. Every other value picks the unliked
            // icon.
            if (activity.detailsBean.isPraise() == 1) {
                CourseMapDetailsActivity.setPraised(activity, true);
                activity.iv_prise.setImageResource(R.mipmap.icon_prise);
            } else {
                CourseMapDetailsActivity.setPraised(activity, false);
                activity.iv_prise.setImageResource(R.mipmap.icon_unprise);
            }
            activity.loadaddDataMd(activity.detailsBean.getMdValue());
            // Tabs are set up last, after detailsBean and all the states above are in place.
            CourseMapDetailsActivity.callInitTabs(activity);
        }
    }
}
