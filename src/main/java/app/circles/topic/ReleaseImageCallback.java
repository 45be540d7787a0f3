/*
 * Handles the server's reply to an image upload from the release-post screen. It merges the
 * returned image URLs into the activity's image list, then redraws either the edit or the new-post
 * image views. In edit mode (edit type not 0), entries that contain "http" are kept and the
 * uploaded URLs are appended after them. Otherwise the upload result replaces the list.
 */
package app.circles.topic;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.topic.activity.CircleReleaseTopicActivity;

import java.util.List;

/**
 * 描述：上传图片到服务器的回调
 */
public class ReleaseImageCallback extends JsonCallback<LzyResponse<List<String>>> {
    public final CircleReleaseTopicActivity activity;

    public ReleaseImageCallback(CircleReleaseTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<String>>> response) {
        // A null or empty result does nothing at all: the picture cache is kept and no image view
        // is refreshed.
        if(response.body().data!=null && response.body().data.size()!=0){
            //上传成功 清除缓存图片
            PictureFileUtils.deleteCacheDirFile(activity);

            if(CircleReleaseTopicActivity.getEditType(activity) != 0) {
                //保留原有的网络图片
                for (int i = 0; i < CircleReleaseTopicActivity.getImageList(activity).size(); i++) {
                    if(CircleReleaseTopicActivity.getImageList(activity).get(i).contains("http")){
                        activity.imageList.add(CircleReleaseTopicActivity.getImageList(activity).get(i));
                    }
                }
                //原有图片+新添加的图片
                activity.imageList.addAll(response.body().data);
                CircleReleaseTopicActivity.setImageList(activity, activity.imageList);

            }else {
                CircleReleaseTopicActivity.setImageList(activity, response.body().data);
            }

            // Both branches need the same edit-type test, because the list is rebuilt before the
            // matching refresh method redraws it.
            if(CircleReleaseTopicActivity.getEditType(activity) != 0){
                CircleReleaseTopicActivity.refreshEditImages(activity);
            }else{
                CircleReleaseTopicActivity.refreshNewImages(activity);
            }
        }
    }

    @Override
    public void onError(Response<LzyResponse<List<String>>> response) {
        activity.refreshErrorUI(false, response);
        // The dialog may be null at this point, so it is checked before it is dismissed.
        if(CircleReleaseTopicActivity.getLoadingDialog(activity)!=null){
            CircleReleaseTopicActivity.getLoadingDialog(activity).dismiss();
        }
    }
}
