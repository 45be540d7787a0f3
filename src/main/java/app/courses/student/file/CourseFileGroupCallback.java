/*
 * Populates the course group file screen from a successful file-group response. The group,
 * download URL and file name are stored on the activity, then the title, picture list and progress
 * visibility are set. onFileGroupLoaded is called last. FileDownloadCallback later reads the URL,
 * file name and group course name stored here.
 */
package app.courses.student.file;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.R;
import com.project.courses.bean.CourseFileGroupBean;
import com.project.courses.student.activity.file.CourseGroupFileActivity;
import com.project.courses.student.adapter.CourseItemImgAdapter;

import java.util.Arrays;
import java.util.List;

public class CourseFileGroupCallback extends JsonCallback<LzyResponse<CourseFileGroupBean>> {
    public final CourseGroupFileActivity activity;

    public CourseFileGroupCallback(CourseGroupFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<CourseFileGroupBean>> response) {
        // Runs before the null check, so it happens even when no data arrives.
        activity.refreshUI(true);
        if (response.body().data != null) {
            CourseGroupFileActivity.setFileGroup(activity, response.body().data);
            activity.alivcTitleTitle.setText(CourseGroupFileActivity.getFileGroup(activity).getName());
            // The group name serves as both the title and the file name, and the file URL is
            // passed through AppUtil.formatUrl.
            CourseGroupFileActivity.setDownloadUrl(activity, AppUtil.formatUrl(CourseGroupFileActivity.getFileGroup(activity).getCoursewareFileUrl()));
            CourseGroupFileActivity.setFileName(activity, CourseGroupFileActivity.getFileGroup(activity).getName());

            if (!TextUtils.isEmpty(CourseGroupFileActivity.getFileGroup(activity).getCoursewareFilePicture())) {

                // A comma-separated picture field such as "p1.png,p2.png" becomes two list rows.
                List<String> data= Arrays.asList(CourseGroupFileActivity.getFileGroup(activity).getCoursewareFilePicture().split(","));
                CourseItemImgAdapter courseAdapter = new CourseItemImgAdapter(R.layout.item_course_childimg,
                        data);
                LinearLayoutManager liveCustomNoticeLayoutManager = new LinearLayoutManager(activity);
                activity.rv_img.setLayoutManager(liveCustomNoticeLayoutManager);
                activity.rv_img.setAdapter(courseAdapter);
                activity.rv_img.setEnableScale(true);
                // The image background is set only when pictures exist.
                activity.image.setBackground(AppUtil.getBackgroundDrawable(activity));

            } else {
                ToastUtils.showText("暂无图片");
            }

            // isDownload() equal to 1 shows cpProgress. Any other value makes it INVISIBLE, which
            // keeps its layout space.
            if (CourseGroupFileActivity.getFileGroup(activity).isDownload() == 1) {
                activity.cpProgress.setVisibility(View.VISIBLE);
            } else {
                activity.cpProgress.setVisibility(View.INVISIBLE);
            }
            // Called after every field above is set, so the activity sees a complete group.
            CourseGroupFileActivity.onFileGroupLoaded(activity);
        }
    }
}
