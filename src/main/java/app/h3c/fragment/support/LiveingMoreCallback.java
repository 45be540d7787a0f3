/*
 * Handles a load-more page of live sessions for LiveingMoreFragment. Each LiveingBean is one day,
 * headed by getStarttimeMD, with its sessions in getValue. The callback flattens each day into a
 * header SectionLiveMoreEntity plus one item entity per session, appends them to the fragment's
 * shared section list, and hands that list to the adapter. The fragment's lastStartTime links the
 * pages, so a day that continues onto the next page gets no second header. On page 1 an empty
 * result hides the list, on later pages it shows a toast, and load-more is finished in every case.
 */
package app.h3c.fragment.support;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.h3c.R;
import com.project.h3c.bean.LiveingBean;
import com.project.h3c.bean.SectionLiveMoreEntity;
import com.project.h3c.fragment.LiveingMoreFragment;

import java.util.List;

public class LiveingMoreCallback extends JsonCallback<LzyResponse<List<LiveingBean>>> {

    public final LiveingMoreFragment fragment;

    /**
     * This is the page number the request was built for, fixed when the callback is created.
     */
    public final int page;

    public LiveingMoreCallback(LiveingMoreFragment fragment, Context context, int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<LiveingBean>>> response) {
        fragment.setLoadingState(true);
        if (response.body().data == null || response.body().data.size() == 0) {
            if (page == 1) {
                fragment.refreshLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.showText(fragment.getResources().getString(R.string.refresh_no_data));
            }
        } else {
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < response.body().data.size(); i++) {
                SectionLiveMoreEntity entity = new SectionLiveMoreEntity(true,
                        response.body().data.get(i).getStarttimeMD(), true);
                // Skip the header when the day continues from the previous page
                if (!response.body().data.get(i).getStarttimeMD().equals(fragment.lastStartTime)) {
                    // For example, if the previous page ended with day 05-12 and this page starts
                    // with 05-12, only that day's sessions are appended, under the header already
                    // in the list.
                    LiveingMoreFragment.getSectionList(fragment).add(entity);
                }
                // A day whose value list is null adds at most its header.
                for (int j = 0; response.body().data.get(i).getValue() != null && j < response.body().data.get(i).getValue().size(); j++) {
                    SectionLiveMoreEntity entity1 = new SectionLiveMoreEntity(response.body().data.get(i).getValue().get(j));
                    LiveingMoreFragment.getSectionList(fragment).add(entity1);
                }
                // Only the last day of the page sets lastStartTime, which the next page's first
                // day is compared against.
                if (i == response.body().data.size() - 1) {
                    fragment.lastStartTime = response.body().data.get(i).getStarttimeMD();
                }
            }
            // The whole accumulated section list goes to the adapter, not only this page's rows.
            LiveingMoreFragment.getAdapter(fragment).setList(LiveingMoreFragment.getSectionList(fragment));
        }
        // This ends the pull-up loading state on both the empty and the filled path.
        fragment.refreshLayout.finishLoadmore();
        fragment.setLoadingState(true);
    }
}
