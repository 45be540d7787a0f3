/*
 * Handles a successful course list response for CourseFragment. It replaces the contents of the
 * fragment's list with the returned items and hands that list to the adapter. It then ends the
 * pull-to-refresh animation and hides the skeleton placeholder. If the data payload is null, the
 * existing list and adapter are left untouched, but the refresh and the skeleton are still
 * finished.
 */
package app.h3c.fragment.support;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseBeanItem;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.view.CustomSkeletonScreenView;
import com.project.h3c.fragment.CourseFragment;

import java.util.List;

public class CourseListCallback extends JsonCallback<LzyResponse<List<CourseBeanItem>>> {

    public final CourseFragment fragment;

    public CourseListCallback(CourseFragment fragment,Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseBeanItem>>> response) {
        fragment.setLoadingState(true);
        if (response.body().data != null) {
            // Clearing before addAll makes each success a full replacement rather than an append
            // to earlier results.
            if (CourseFragment.getList(fragment).size() != 0) {
                CourseFragment.getList(fragment).clear();
            }
            CourseFragment.getList(fragment).addAll(response.body().data);
            CourseFragment.getAdapter(fragment).setList(CourseFragment.getList(fragment));
        }
        fragment.refreshLayout.finishRefreshing();
        CustomSkeletonScreenView.hide(CourseFragment.getSkeletonScreen(fragment));
    }
}
