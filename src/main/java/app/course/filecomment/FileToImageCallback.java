/*
 * Tracks an upload whose reply carries both a rendered image URL and the file URL. Progress
 * updates feed the upload dialog's percentage text. On success the two URLs are stored on
 * CourseJobActivity and homework submission starts. On error a toast is shown, the error UI is
 * refreshed and the dialog is closed if present.
 */
package app.course.filecomment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.bean.FileUpImgBean;
import com.project.courses.student.activity.job.CourseJobActivity;

public class FileToImageCallback extends JsonCallback<LzyResponse<FileUpImgBean>> {
    public final CourseJobActivity activity;

    public FileToImageCallback(CourseJobActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(Response<LzyResponse<FileUpImgBean>> response) {
        ToastUtils.showText("文件转换图片失败");

        activity.refreshErrorUI(  false,response);
        if(CourseJobActivity.getUploadDialog(activity)!=null){
            CourseJobActivity.getUploadDialog(activity).dismiss();

        }

    }

    @Override
    public void onSuccess(Response<LzyResponse<FileUpImgBean>> response) {

        // If data is null, the URLs stored earlier stay in place and submission still runs.
        if(response.body().data!=null){
            CourseJobActivity.setHomeworkPicture(activity,response.body().data.getPngUrl());
            CourseJobActivity.setHomeworkUrl(activity,response.body().data.getFileUrl());
        }
        ToastUtils.showText("文件上传成功!");

        CourseJobActivity.invokeSubmitHomework(activity);

    }

    @Override
    public void uploadProgress(Progress progress) {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25 percent.
        CourseJobActivity.setUploadProgress(activity,(int) ((progress.currentSize *100)/progress.totalSize));
        CourseJobActivity.getProgressText(activity).setText("上传进度 ："+CourseJobActivity.getUploadProgress(activity)+"%");
    }
}
