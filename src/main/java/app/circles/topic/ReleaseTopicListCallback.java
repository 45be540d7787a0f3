/*
 * Fills the release screen's topic picker from the server's NameIdBean list. The returned topics
 * are appended to the activity's topic list, and the name of every entry in that list is appended
 * to its name list. In edit mode (edit type not 0), it finds the entry whose id equals the
 * activity's topic id, stores that name and shows it in tv_classify. A null or empty result
 * changes nothing.
 */
package app.circles.topic;

import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.topic.activity.CircleReleaseTopicActivity;

import java.util.List;

/**
 * 描述：获取话题列表
 */
public class ReleaseTopicListCallback extends JsonCallback<LzyResponse<List<NameIdBean>>> {
    public final CircleReleaseTopicActivity activity;

    public ReleaseTopicListCallback(CircleReleaseTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<NameIdBean>>> response) {
        if(response.body().data!=null && response.body().data.size()!=0){
            CircleReleaseTopicActivity.getTopicList(activity).addAll(response.body().data);
            // Names are added in topic-list order, so when both lists start empty, index i in the
            // name list matches index i in the topic list.
            for (int i = 0; i < CircleReleaseTopicActivity.getTopicList(activity).size(); i++) {
                CircleReleaseTopicActivity.getTopicNames(activity).add(CircleReleaseTopicActivity.getTopicList(activity).get(i).getName());
            }
            if(CircleReleaseTopicActivity.getEditType(activity) != 0) {
                for (int i = 0; i < CircleReleaseTopicActivity.getTopicList(activity).size(); i++) {
                    // Every entry is checked and each match overwrites the stored name, so the
                    // last entry with that id is the one displayed.
                    if(CircleReleaseTopicActivity.getTopicId(activity) == CircleReleaseTopicActivity.getTopicList(activity).get(i).getId()) {
                        CircleReleaseTopicActivity.setTopicName(activity, CircleReleaseTopicActivity.getTopicList(activity).get(i).getName());
                        activity.tv_classify.setText(CircleReleaseTopicActivity.getTopicName(activity));
                    }
                }
            }
        }

    }


}
