/*
 * Appends another page of ranking courses to the fragment's list and resets the adapter with the
 * whole list, or shows a toast when the page is empty. Either way it marks the fragment loaded and
 * calls e() on the refresh layout.
 */
package app.courses.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.Fragment.RankingCourseFragment;

import java.util.List;

public class RankingLoadMoreCallback extends JsonCallback<LzyResponse<List<CourseAllBean>>> {
    public final RankingCourseFragment fragment;

    public RankingLoadMoreCallback(RankingCourseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean>>> response) {
        // The loaded flag is set before the body is read, so it is set even when the page comes
        // back empty.
        fragment.setLoaded(true);
        if (response.body().data != null && response.body().data.size() != 0) {
            RankingCourseFragment.getCourseList(fragment).addAll(response.body().data);
            // setNewData receives the full accumulated list, not only the new page.
            RankingCourseFragment.getAdapter(fragment).setNewData(RankingCourseFragment.getCourseList(fragment));
        } else {
            ToastUtils.showText("暂无更多数据!");
        }
        fragment.refreshLayout.e();
    }
}
