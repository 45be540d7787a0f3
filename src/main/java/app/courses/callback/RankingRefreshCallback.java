/*
 * Loads the ranking list from scratch. A non-empty response makes the recycler visible, clears the
 * fragment's course list, refills it and resets the adapter. An empty response hides the recycler
 * only on page 1. In both cases f() is called on the refresh layout. Unlike the load-more
 * callback, it passes a Context to its superclass and never calls setLoaded.
 */
package app.courses.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.Fragment.RankingCourseFragment;

import java.util.List;

public class RankingRefreshCallback extends JsonCallback<LzyResponse<List<CourseAllBean>>> {
    public final RankingCourseFragment fragment;

    public RankingRefreshCallback(RankingCourseFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            if (RankingCourseFragment.getCourseList(fragment) != null) RankingCourseFragment.getCourseList(fragment).clear();
            RankingCourseFragment.getCourseList(fragment).addAll(response.body().data);
            RankingCourseFragment.getAdapter(fragment).setNewData(RankingCourseFragment.getCourseList(fragment));
        } else if (RankingCourseFragment.getPage(fragment) == 1) {
            fragment.recyclerView.setVisibility(View.GONE);
        }
        fragment.refreshLayout.f();
    }
}
