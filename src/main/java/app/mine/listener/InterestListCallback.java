/*
 * Loads the interest tags. The UI is first refreshed as loaded, then either the empty view is
 * shown, or the tags are appended to the tag list. In that case their selection flags are reset,
 * then set again from the activity's selected ids, and the adapter receives the whole list.
 */
package app.mine.listener;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.InterestActivity;

import java.util.List;

/**
 * 兴趣列表回调
 */
public class InterestListCallback extends JsonCallback<LzyResponse<List<NameIdBean>>> {
    public final InterestActivity activity;

    public InterestListCallback(InterestActivity _activity, Context context) {
        super(context);
        this.activity = _activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<NameIdBean>>> response) {
        activity.refreshUI(true);
        if (response.body().data == null || response.body().data.size() == 0) {
            activity.ll_xingqu.setVisibility(View.GONE);
            activity.empty_view.setVisibility(View.VISIBLE);
        } else {
            activity.ll_xingqu.setVisibility(View.VISIBLE);
            activity.empty_view.setVisibility(View.GONE);
            InterestActivity.getTagList(activity).addAll(response.body().data);
            // The reset covers every tag in the list, including ones appended by earlier replies.
            for (int i = 0; i < InterestActivity.getTagList(activity).size(); i++) {
                InterestActivity.getTagList(activity).get(i).setSelect(false);
            }
            if (activity.selectedIds.size() != 0) {
                for (int j = 0; j < InterestActivity.getTagList(activity).size(); j++) {
                    for (int k = 0; k < activity.selectedIds.size(); k++) {
                        // Ids are compared as strings, so id 12 matches "12" but not "012" or "
                        // 12"; a tag is marked if any selected id matches.
                        if (activity.selectedIds.get(k).equals(InterestActivity.getTagList(activity).get(j).getId() + "")) {
                            InterestActivity.getTagList(activity).get(j).setSelect(true);
                        }
                    }
                }
            }
            InterestActivity.getTagAdapter(activity).updateData(InterestActivity.getTagList(activity));
        }
    }
}
