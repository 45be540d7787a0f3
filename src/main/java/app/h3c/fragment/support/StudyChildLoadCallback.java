/*
 * Applies a refresh reply to StudyChildFragment's course list. Page 1 replaces the list and later
 * pages append to it, and an empty reply only shows the empty view. Errors go to the fragment's
 * onRequestError.
 */
package app.h3c.fragment.support;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.fragment.StudyChildFragment;

import java.util.List;

public class StudyChildLoadCallback extends JsonCallback<LzyResponse<List<CourseAllBean>>> {
    public final StudyChildFragment fragment;

    public StudyChildLoadCallback(StudyChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<LzyResponse<List<CourseAllBean>>> response) {
        fragment.onRequestError(false, response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean>>> response) {
        if (response.body().data == null || response.body().data.size() == 0) {
            fragment.empty_view.setVisibility(View.VISIBLE);
        } else {
            fragment.empty_view.setVisibility(View.GONE);
            // Clearing only when the page index is 1 makes a refresh replace the old rows, while a
            // higher index appends to them.
            if (StudyChildFragment.getPageIndex(fragment) == 1) StudyChildFragment.getCourseList(fragment).clear();
            StudyChildFragment.getCourseList(fragment).addAll(response.body().data);
            // Every item has its expend flag reset, including rows already shown, so each load
            // collapses all rows.
            for (int i = 0; i < StudyChildFragment.getCourseList(fragment).size(); i++) {
                StudyChildFragment.getCourseList(fragment).get(i).setExpend(false);
            }

            StudyChildFragment.getAdapter(fragment).setNewData(StudyChildFragment.getCourseList(fragment));
        }
        // These run on both branches, so the spinner stops and loading ends even for an empty
        // reply.
        fragment.refreshLayout.finishRefreshing();
        fragment.setLoadingState(true);
    }
}
