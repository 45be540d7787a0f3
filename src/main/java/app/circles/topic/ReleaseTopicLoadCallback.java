/*
 * Fills the release screen with an existing post so it can be edited. From the returned TopicBean
 * it sets the topic type and rebuilds the type views, fills in the title and content, and records
 * the anonymity value, which switches the icon_niming state. The comma-separated picture string is
 * appended to the image list and shown through the image adapter. Null data leaves the screen
 * untouched.
 */
package app.circles.topic;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.TopicBean;
import com.project.circles.topic.activity.CircleReleaseTopicActivity;

import java.util.Collections;

/**
 * 描述：加载编辑的帖子内容
 */
public class ReleaseTopicLoadCallback extends JsonCallback<LzyResponse<TopicBean>> {
    public final CircleReleaseTopicActivity activity;

    public ReleaseTopicLoadCallback(CircleReleaseTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<TopicBean>> response) {
        if(response.body().data!=null){
            TopicBean topicBean = response.body().data;
            // The type is stored before initTypeViews runs, so the views are built for the loaded
            // post's type.
            CircleReleaseTopicActivity.setTopicType(activity, topicBean.getDtHtType());
            CircleReleaseTopicActivity.initTypeViews(activity);
            activity.edittext_title.setText(topicBean.getTitle());
            activity.edittext_content.setText(topicBean.getDtHtDesc());
            CircleReleaseTopicActivity.setCryptonym(activity, topicBean.getCryptonym());
            // The anonymous icon is activated only when the activity reports cryptonym type 1; any
            // other value deactivates it.
            if(CircleReleaseTopicActivity.getCryptonymType(activity) == 1) {
                activity.icon_niming.setActivated(true);

            } else {
                activity.icon_niming.setActivated(false);
            }
            // Pictures are handled only for a non-null, non-empty string. Example: a value holding
            // two paths separated by a comma splits into two entries. Those entries are appended
            // to whatever the image list already contains, and because the list is then non-empty,
            // the recycler is shown and the add banner hidden.
            if (topicBean.getDtHtPic() != null && !topicBean.getDtHtPic().equals("")) {
                CircleReleaseTopicActivity.setPicPaths(activity, topicBean.getDtHtPic());
                String[] paths = CircleReleaseTopicActivity.getPicPaths(activity).split(",");
                Collections.addAll(CircleReleaseTopicActivity.getImageList(activity), paths);
                if (CircleReleaseTopicActivity.getImageList(activity).size() != 0) {
                    CircleReleaseTopicActivity.getImageAdapter(activity).setData(CircleReleaseTopicActivity.getImageList(activity));
                    activity.rvRecycler.setVisibility(View.VISIBLE);
                    activity.ivAddBanner.setVisibility(View.GONE);
                }
            }
        }
    }
}
