/*
 * Applies a load-more response to a teacher course fragment, using the page number the request was
 * made for. Non-empty results are appended without clearing, and the list is shown. A null or
 * empty result hides the list for page 1 and otherwise shows a no-more-data toast. The load-more
 * indicator is ended afterwards.
 */
package app.mine.student.fragment.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.HomeLiveBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.student.fragment.MineTeacherCourseLiveFragment;

import java.util.List;

public class MineTeacherCourseLiveMoreCallback extends JsonCallback<LzyResponse<List<HomeLiveBean>>> {

    public final MineTeacherCourseLiveFragment fragment;
    /**
     * The page is fixed at request time, so the empty-result branch depends on the requested page,
     * not on the fragment's current counter.
     */
    public final int page;

    public MineTeacherCourseLiveMoreCallback(MineTeacherCourseLiveFragment fragment, Context context,  int page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<HomeLiveBean>>> response) {
        fragment.setLoadingState(true);

        if (response.body().data == null || response.body().data.size() == 0) {
            // 已无数据
            if (page==1) {
                fragment.refreshLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.showText("暂无更多数据!");
            }
        } else {
            // 成功拿到数据
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            MineTeacherCourseLiveFragment.getCourses(fragment).addAll(response.body().data);
            MineTeacherCourseLiveFragment.getAdapter(fragment).setNewData(MineTeacherCourseLiveFragment.getCourses(fragment));
        }
        fragment.refreshLayout.finishLoadmore();
    }
}
