/*
 * Fills the homework details screen from a successful details response. The data is stored on the
 * activity first, and each later step reads it back through getDetails, so setDetails must stay
 * ahead of them. The screen then switches between the signed-in user's own homework and another
 * user's. It sets the pending URL, shows either the score or the scoring state, and binds the
 * homework pictures to a scalable list.
 */
package app.course.detail.callback;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;
import com.project.base.utils.GlideUtils;
import com.project.base.utils.ToastUtils;
import com.project.courses.R;
import com.project.courses.student.activity.CoursejobFileDetailsActivity;
import com.project.courses.student.adapter.CourseItemImgAdapter;
import com.project.courses.student.bean.CourseJVDetailsBean;

import app.user.AppPreferences;

import java.util.Arrays;
import java.util.List;

public class JobDetailsCallback extends JsonCallback<LzyResponse<CourseJVDetailsBean>> {
    public final CoursejobFileDetailsActivity activity;

    public JobDetailsCallback(CoursejobFileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<CourseJVDetailsBean>> response) {
        // Called before the null check, so it runs even when the response carries no data.
        activity.refreshUI(true);
        if (response.body().data != null) {
            CoursejobFileDetailsActivity.setDetails(activity, response.body().data);

            // The detail's user id is turned into a string before comparing it with the signed-in
            // user id. A match means the user is viewing their own homework: the title becomes "my
            // homework" and the author row and more button are hidden.
            if (String.valueOf(CoursejobFileDetailsActivity.getDetails(activity).getUserId()).equals(AppPreferences.getUserId())) {
                activity.llMyJob.setVisibility(View.GONE);
                activity.alivcTitleTitle.setText("我的作业");
                activity.alivcTitleSmallMore.setVisibility(View.GONE);
            } else {
                activity.alivcTitleTitle.setText(CoursejobFileDetailsActivity.getDetails(activity).getNickname() + "的作业");
                activity.llMyJob.setVisibility(View.VISIBLE);
                activity.alivcTitleSmallMore.setVisibility(View.VISIBLE);
                activity.tvName.setText(CoursejobFileDetailsActivity.getDetails(activity).getNickname());
                // The avatar comes from the activity's url field, not from the response data, with
                // R.color.color_f5 passed to the loader.
                GlideUtils.getInstance().loadFromActivity(activity, activity.url, activity.ivHeaderImage, R.color.color_f5);
            }
            // The homework URL is passed through AppUtil.formatUrl before it is stored as the
            // pending text.
            CoursejobFileDetailsActivity.setPendingText(activity, AppUtil.formatUrl(CoursejobFileDetailsActivity.getDetails(activity).getHomeworkUrl()));

            // A null score means the homework has not been scored yet. When type is "1", the
            // tv_pingfen control is shown. Otherwise the text reads "the lecturer has not scored
            // yet".
            if (CoursejobFileDetailsActivity.getDetails(activity).getHomeworkScore() == null) {
                if (activity.type.equals("1")) {
                    activity.tv_pingfen.setVisibility(View.VISIBLE);
                    activity.tvTeacherFenshu.setVisibility(View.GONE);
                } else {
                    activity.tv_pingfen.setVisibility(View.GONE);
                    activity.tvTeacherFenshu.setVisibility(View.VISIBLE);
                    activity.tvTeacherFenshu.setText("讲师暂未评分");
                }
            } else {
                activity.tv_pingfen.setVisibility(View.GONE);
                activity.tvTeacherFenshu.setVisibility(View.VISIBLE);
                // For a score of 85 this builds "讲师评分：85分", which means "lecturer score: 85
                // points".
                StringBuilder builder = new StringBuilder();
                builder.append("讲师评分：");
                builder.append(CoursejobFileDetailsActivity.getDetails(activity).getHomeworkScore());
                builder.append("分");
                activity.tvTeacherFenshu.setText(builder);
            }

            if (!TextUtils.isEmpty(CoursejobFileDetailsActivity.getDetails(activity).getHomeworkPicture())) {
                // The picture field is comma separated, so "a.jpg,b.jpg" gives two rows.
                // String.split drops trailing empty parts, so "a.jpg," gives only one.
                List<String> data=Arrays.asList(CoursejobFileDetailsActivity.getDetails(activity).getHomeworkPicture().split(","));
                CourseItemImgAdapter courseItemImgAdapter = new CourseItemImgAdapter(
                        R.layout.item_course_childimg, data);
                LinearLayoutManager liveCustomNoticeLayoutManager = new LinearLayoutManager(activity);
                activity.rv_img.setLayoutManager(liveCustomNoticeLayoutManager);
                activity.rv_img.setAdapter(courseItemImgAdapter);
                activity.rv_img.setEnableScale(true);
            } else {
                // An empty or null picture field only shows a "no pictures yet" toast, and the
                // list is left unbound.
                ToastUtils.showText("暂无图片");
            }
        }
    }
}
