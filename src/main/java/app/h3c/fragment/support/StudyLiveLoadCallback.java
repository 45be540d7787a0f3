/*
 * Refresh handler for the study live list. The page index is read from the fragment when the reply
 * arrives. Page 1 clears the list before appending, and an empty page 1 hides the whole refresh
 * layout. Refreshing is finished and the loading flag is set on every success, while errors fall
 * to JsonCallback.
 */
package app.h3c.fragment.support;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.HomeLiveBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.fragment.StudyLiveFragment;

import java.util.List;

public class StudyLiveLoadCallback extends JsonCallback<LzyResponse<List<HomeLiveBean>>> {

    public final StudyLiveFragment fragment;

    public StudyLiveLoadCallback(StudyLiveFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<HomeLiveBean>>> response) {
        // A null list and an empty list are handled alike: on page 1 the layout is hidden, on
        // later pages nothing changes.
        if (response.body().data != null && response.body().data.size() != 0) {
            // Made visible again on any non-empty page, which undoes an earlier hide from an empty
            // first page.
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            // Page 1 replaces the list; any other page appends to it.
            if (StudyLiveFragment.getPageIndex(fragment) == 1) {
                StudyLiveFragment.getLiveList(fragment).clear();
            }
            StudyLiveFragment.getLiveList(fragment).addAll(response.body().data);
            // The adapter gets the fragment's whole list after each change. For example, 5 items
            // on page 2 on top of 10 from page 1 gives it 15.
            StudyLiveFragment.getAdapter(fragment).setList(StudyLiveFragment.getLiveList(fragment));
        } else {
            if (StudyLiveFragment.getPageIndex(fragment) == 1) {
                fragment.refreshLayout.setVisibility(View.GONE);
            }
        }
        // Runs whichever branch was taken, so the layout call and the loaded flag never depend on
        // the data.
        fragment.refreshLayout.finishRefreshing();
        fragment.setLoadingState(true);
    }
}
