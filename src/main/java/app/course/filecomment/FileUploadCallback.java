/*
 * Tracks a file upload for CourseJobActivity whose reply data is the uploaded file's URL. Progress
 * feeds the dialog text as a whole percent. A success carrying a URL clears the picture picker's
 * cache directory, stores the URL and logs it, and homework submission then starts even without
 * data. Errors show a toast, refresh the error UI and close the dialog if one exists.
 */
package app.course.filecomment;

import android.util.Log;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.job.CourseJobActivity;

public class FileUploadCallback extends JsonCallback<LzyResponse<String>> {
    public final CourseJobActivity activity;

    public FileUploadCallback(CourseJobActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(Response<LzyResponse<String>> response) {
        ToastUtils.showText("文件上传失败");

        activity.refreshErrorUI(  false,response);
        if(CourseJobActivity.getUploadDialog(activity)!=null){
            CourseJobActivity.getUploadDialog(activity).dismiss();

        }

    }

    @Override
    public void onSuccess(Response<LzyResponse<String>> response) {

        if(response.body().data!=null){
            // The cache is cleared only when a URL came back, so after an error the cached files
            // remain.
            PictureFileUtils.deleteCacheDirFile(activity);
            CourseJobActivity.setHomeworkUrl(activity,response.body().data);
            Log.e("uploadurl", "onSuccess: "+ CourseJobActivity.getHomeworkUrl(activity));

        }
        ToastUtils.showText("文件上传成功!");

        CourseJobActivity.invokeSubmitHomework(activity);

    }

    @Override
    public void uploadProgress(Progress progress) {
        CourseJobActivity.setUploadProgress(activity,(int) ((progress.currentSize *100) /progress.totalSize));
        CourseJobActivity.getProgressText(activity).setText("上传进度 ："+CourseJobActivity.getUploadProgress(activity)+"%");
    }
}
