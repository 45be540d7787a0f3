/*
 * Replaces MainFragment's recommended course list with the courses in the response, hands that
 * list to the course adapter, and then ends the pull-to-refresh animation.
 */
package app.h3c.fragment.support;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.fragment.MainFragment;

import java.util.List;

public class MainCourseCallback extends JsonCallback<LzyResponse<List<CourseAllBean.CourseRecommend>>> {

    public final MainFragment fragment;

    public MainCourseCallback(MainFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean.CourseRecommend>>> response) {
        // A null or empty result returns here, which leaves the old courses in place and skips
        // finishRefreshing.
        if (response.body().data == null || response.body().data.size() == 0) {
            return;
        }
        if (MainFragment.getCourseNewsList(fragment).size() != 0) {
            MainFragment.getCourseNewsList(fragment).clear();
        }
        MainFragment.getCourseNewsList(fragment).addAll(response.body().data);
        // setNewData receives the fragment's own list, which is cleared and refilled in place on
        // each load.
        MainFragment.getCourseNewsAdapter(fragment).setNewData(MainFragment.getCourseNewsList(fragment));
        fragment.refreshLayout.finishRefreshing();
    }
}
