/*
 * Fills the teacher map details screen from a loaded detail record. The record is stored on the
 * activity, and the title, cover image, speaker, credits, labels, learner count and praise state
 * are copied into views and fields. It ends by passing the markdown value to the activity and
 * building the pages. With null data nothing at all is changed.
 */
package teacher.mapdetails.listener;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.GlideUtils;
import com.project.courses.R;
import com.project.courses.bean.LiveDetailsBean;
import com.project.courses.teacher.activity.TeacherMapDetailsActivity;

public class TeacherMapDetailsLoadCallback extends JsonCallback<LzyResponse<LiveDetailsBean>> {
    public final TeacherMapDetailsActivity activity;

    public TeacherMapDetailsLoadCallback(TeacherMapDetailsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<LiveDetailsBean>> response) {

        if (response.body().data != null) {

            // Stored on the activity so later code can read the record after this callback
            // returns.
            activity.detailsBean = response.body().data;
            activity.alivc_title_title.setTextColor(activity.getResources().getColor(R.color.color_fff));

            activity.alivc_title_title.setText("" + activity.detailsBean.getCourseName());
            GlideUtils.getInstance().loadBitmap(activity, activity.detailsBean.getCourseImg(), activity.iv_img);
            // Speaker id is kept as an activity field for other handlers.
            activity.speakerId = activity.detailsBean.getSpeakerId();
            // The literal ".0" and the credit unit are appended after the score value.
            activity.tv_fenshu.setText(activity.detailsBean.getCourseScore() + ".0" + "学分");

            if (activity.detailsBean.getSpeakerName() != null) {
                activity.tv_teacher_name.setText(activity.detailsBean.getSpeakerName());
            }
            if (activity.detailsBean.getLabelName() != null) {
                // Labels arrive comma-separated and are shown with bar separators, for example
                // "a,b" becomes "a | b".
                activity.tv_biaoqian.setText(activity.detailsBean.getLabelName().replace(",", " | "));
            }

            activity.tv_people.setText("" + activity.detailsBean.getClickCount() + "人学习");
            // This count is the one TeacherMapPraiseCallback later raises or lowers.
            activity.praiseCount = activity.detailsBean.getPraiseCnt();
            activity.tv_prise_count.setText(activity.praiseCount + "");

            // Only the value 1 counts as praised; any other value shows the unpraised icon and
            // clears the flag.
            if (activity.detailsBean.isPraise() == 1) {

                TeacherMapDetailsActivity.setPraised(activity, true);
                activity.iv_prise.setImageResource(R.mipmap.icon_prise);

            } else {

                TeacherMapDetailsActivity.setPraised(activity, false);
                activity.iv_prise.setImageResource(R.mipmap.icon_unprise);

            }

            activity.loadaddDataMd(activity.detailsBean.getMdValue());

            // Pages are built last, after every field above is set.
            TeacherMapDetailsActivity.initPages(activity);

        }

    }

}
