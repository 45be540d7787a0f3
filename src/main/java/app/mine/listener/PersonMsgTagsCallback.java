/*
 * Matches the tag names in a space-separated keyword against the server's tag list. The activity's
 * tag beans and ids are replaced, each bean whose name equals a token adds its id, and any ids
 * found are joined into the tag text. A null data list changes nothing.
 */
package app.mine.listener;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.PersonMsgActivity;

import java.util.List;

public class PersonMsgTagsCallback extends JsonCallback<LzyResponse<List<NameIdBean>>> {
    public final PersonMsgActivity activity;
    public final String keyword;

    public PersonMsgTagsCallback(PersonMsgActivity _activity,Context context, String _keyword) {
        super(context);
        this.activity = _activity;
        keyword = _keyword;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<NameIdBean>>> response) {
        if (response.body().data != null) {
            if (PersonMsgActivity.getTagBeans(activity).size() != 0) {
                PersonMsgActivity.getTagBeans(activity).clear();
            }
            if (activity.tagIds.size() != 0) {
                activity.tagIds.clear();
            }
            PersonMsgActivity.getTagBeans(activity).addAll(response.body().data);
            // Example: keyword "Music Art" with beans Music id 3 and Art id 7 yields ids "3", "7"
            // in bean order, not keyword order; a repeated token adds the id twice.
            String[] token = keyword.split(" ");
            for (int i = 0; i < PersonMsgActivity.getTagBeans(activity).size(); i++) {
                for (String s : token) {
                    if (s.equals(PersonMsgActivity.getTagBeans(activity).get(i).getName())) {
                        activity.tagIds.add(PersonMsgActivity.getTagBeans(activity).get(i).getId() + "");
                    }
                }
            }
            if (activity.tagIds.size() != 0) {
                // The Java regex "\\\\" matches one backslash, so each backslash in the joined
                // text becomes "/".
                PersonMsgActivity.setTagIdText(activity,PersonMsgActivity.joinIds(activity, activity.tagIds).replaceAll("\\\\", "/"));
            }
        }
    }
}
