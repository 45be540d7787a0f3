/*
 * Handles the response of a refresh for LiveingMoreFragment. On page 1 it first clears the
 * fragment's raw live list and its section list. It appends the returned LiveingBeans to the raw
 * list, then walks the raw list to add a header row per day and one row per session. The section
 * list then goes to the adapter. lastStartTime is left at the last day's heading, which
 * LiveingMoreCallback uses to skip a repeated header, and the refresh spinner is stopped in every
 * outcome.
 */
package app.h3c.fragment.support;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.bean.LiveingBean;
import com.project.h3c.bean.SectionLiveMoreEntity;
import com.project.h3c.fragment.LiveingMoreFragment;

import java.util.List;

public class LiveingMoreSectionCallback extends JsonCallback<LzyResponse<List<LiveingBean>>> {

    public final LiveingMoreFragment fragment;

    public LiveingMoreSectionCallback(LiveingMoreFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<LiveingBean>>> response) {

        if (response.body().data == null || response.body().data.size() == 0) {
            // An empty page 1 hides the list, while an empty later page changes nothing on screen.
            if (LiveingMoreFragment.getPage(fragment) == 1) {
                fragment.refreshLayout.setVisibility(View.GONE);
            }
        } else {
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            if (LiveingMoreFragment.getPage(fragment) == 1) {
                // Clearing both lists on page 1 keeps a refresh from stacking the new rows onto
                // the old ones.
                LiveingMoreFragment.getLiveList(fragment).clear();
                LiveingMoreFragment.getSectionList(fragment).clear();
            }
            LiveingMoreFragment.getLiveList(fragment).addAll(response.body().data);
            for (int i = 0; i < LiveingMoreFragment.getLiveList(fragment).size(); i++) {
                SectionLiveMoreEntity entity = new SectionLiveMoreEntity(true,
                        ((LiveingBean) LiveingMoreFragment.getLiveList(fragment).get(i)).getStarttimeMD(), true);
                // Every pass gives the same value, the heading of the last day in the raw list.
                fragment.lastStartTime = ((LiveingBean) LiveingMoreFragment.getLiveList(fragment)
                        .get(LiveingMoreFragment.getLiveList(fragment).size() - 1)).getStarttimeMD();
                LiveingMoreFragment.getSectionList(fragment).add(entity);
                // The header is added for every day, but session rows are skipped when a day's
                // value list is null.
                if (((LiveingBean) LiveingMoreFragment.getLiveList(fragment).get(i)).getValue() != null) {
                    for (int j = 0; j < ((LiveingBean) LiveingMoreFragment.getLiveList(fragment).get(i)).getValue().size(); j++) {
                        SectionLiveMoreEntity entity1 = new SectionLiveMoreEntity(
                                ((LiveingBean) LiveingMoreFragment.getLiveList(fragment).get(i)).getValue().get(j));
                        LiveingMoreFragment.getSectionList(fragment).add(entity1);
                    }
                }
            }
            LiveingMoreFragment.getAdapter(fragment).setList(LiveingMoreFragment.getSectionList(fragment));
        }
        fragment.refreshLayout.finishRefreshing();
        fragment.setLoadingState(true);
    }
}
