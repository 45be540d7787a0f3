/*
 * Handles the reply to an external-teacher info request by writing the returned MineVideoBean into
 * ExternalTeacherActivity's fields and views. A status of 1 fills the follow count, the praise
 * count and the follow label, and shows the praise icon. Any other status shows a toast and hides
 * the header and the edit button. The mode given at construction decides how much is redrawn: mode
 * 0 also sets the praise state, avatar, name, label, grade image, level text and content, while
 * any other mode updates only the counts and follow state.
 */
package mine.student.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.GlideUtils;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.bean.MineVideoBean;
import com.project.mine.student.activity.ExternalTeacherActivity;

public class ExternalTeacherInfoCallback extends JsonCallback<LzyResponse<MineVideoBean>> {
    public final ExternalTeacherActivity activity;
    public final int mode;

    public ExternalTeacherInfoCallback(ExternalTeacherActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(Response<LzyResponse<MineVideoBean>> response) {
        // refreshUI(true) runs before the body is read, whatever the status turns out to be.
        activity.refreshUI(true);
        // mteacherinfo is replaced on every reply, and the reads that follow go through this
        // field.
        activity.mteacherinfo = response.body().data;
        if (activity.mteacherinfo.getStatus() == 1) {
            activity.tvLikeCount.setText("" + activity.mteacherinfo.getFollowMeCnt());
            // examCount holds the praise count as a number, so PraiseCallback can add or subtract
            // one without parsing the text view.
            activity.examCount = activity.mteacherinfo.getPraiseCnt();
            activity.tvCourseCount.setText("" + activity.examCount);
            activity.isFollow = activity.mteacherinfo.isFollowLecturer();
            // An isFollow value other than 0 or 1 leaves the text of tv_edit as it was.
            if (activity.isFollow == 0) {
                activity.tv_edit.setText("关注");
            } else if (activity.isFollow == 1) {
                activity.tv_edit.setText("已关注");
            }
            activity.iv_prise.setVisibility(View.VISIBLE);
            activity.tv_get_count.setVisibility(View.GONE);
            if (mode == 0) {
                // Any isPraise value other than 0 counts as praised, so 2 also shows the selected
                // praise icon.
                if (activity.mteacherinfo.isPraise() == 0) {
                    activity.iv_prise.setSelected(false);
                    activity.iv_prise.setImageResource(R.mipmap.icon_unprise);
                } else {
                    activity.iv_prise.setSelected(true);
                    activity.iv_prise.setImageResource(R.mipmap.icon_prise);
                }

                if (activity.mteacherinfo.getNickname() != null) {
                    activity.tv_labname.setText(activity.mteacherinfo.getLabelName());
                }

                GlideUtils.getInstance().loadFromActivity(activity, activity.mteacherinfo.getHeadimg(), activity.ivHeaderImage, R.color.color_f5);
                activity.tvName.setText(activity.mteacherinfo.getNickname());
                // An empty URL is handled like null, so the grade image view is hidden instead of
                // being loaded with nothing.
                if (activity.mteacherinfo.getLGradeRuleImg() != null && !activity.mteacherinfo.getLGradeRuleImg().equals("")) {
                    GlideUtils.getInstance().loadFromActivity(activity, activity.mteacherinfo.getLGradeRuleImg(), activity.iv_teacher_gradeRule, R.color.color_f5);
                    activity.iv_teacher_gradeRule.setVisibility(View.VISIBLE);
                } else {
                    activity.iv_teacher_gradeRule.setVisibility(View.GONE);
                }
                if (activity.mteacherinfo.getLGradeRuleName() != null) {
                    activity.tv_teacher_level.setText("" + activity.mteacherinfo.getLGradeRuleName());
                    activity.tv_teacher_level.setVisibility(View.VISIBLE);
                } else {
                    activity.tv_teacher_level.setVisibility(View.GONE);
                }
                // showContent takes no argument, so teacherContent is assigned just before it is
                // called.
                activity.teacherContent = activity.mteacherinfo.getContent();
                activity.showContent();
            }
        } else {
            // In this branch no counts or follow state are written, and the fields keep their
            // earlier values.
            ToastUtils.showText("该外部讲师已注销");
            activity.ll_header.setVisibility(View.GONE);
            activity.tv_edit.setVisibility(View.GONE);
        }

    }
}
