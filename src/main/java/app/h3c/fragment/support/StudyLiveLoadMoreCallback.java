/*
 * Load-more handler for the study live list that judges emptiness by the page captured at request
 * time. An empty page 1 hides the layout, and a later empty page shows the refresh_no_data string.
 * Non-empty replies always append and never clear, so page 1 data replaces the list only if the
 * list was cleared before the request.
 */
package app.h3c.fragment.support;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.HomeLiveBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.h3c.R;
import com.project.h3c.fragment.StudyLiveFragment;

import java.util.List;

public class StudyLiveLoadMoreCallback extends JsonCallback<LzyResponse<List<HomeLiveBean>>> {

    public final StudyLiveFragment fragment;

    /**
     * The page is captured when the request is made, so the response is judged by the page it
     * asked for.
     */
    public final int page;

    public StudyLiveLoadMoreCallback(StudyLiveFragment fragment, Context context, int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<HomeLiveBean>>> response) {
        fragment.setLoadingState(true);
        if (response.body().data == null || response.body().data.size() == 0) {
            // An empty first page hides the list. An empty later page keeps the list and shows a
            // no-more-data toast.
            if (page == 1) {
                fragment.refreshLayout.setVisibility(View.GONE);
            } else {
                // Reads the string through the fragment's resources, which needs the fragment to
                // be attached to its host when the reply arrives.
                ToastUtils.showText(fragment.getResources().getString(R.string.refresh_no_data));
            }
        } else {
            // Shown for any non-empty page, reversing an earlier hide from an empty first page.
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            // New items are appended, and nothing here clears the list.
            StudyLiveFragment.getLiveList(fragment).addAll(response.body().data);
            StudyLiveFragment.getAdapter(fragment).setList(StudyLiveFragment.getLiveList(fragment));
        }
        // Load-more is ended whichever branch ran, so an empty reply still closes the pending
        // load.
        fragment.refreshLayout.finishLoadmore();
        fragment.setLoadingState(true);
    }
}
