/*
 * Load-more handler for the course ranking. On success it appends the new page to the fragment's
 * course list and hands the whole list to the fragment's adapter, or shows a no-more-data toast.
 * Load-more is ended on the refresh layout either way. Only onSuccess is overridden, so errors are
 * left to JsonCallback.
 */
package app.courses.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.Fragment.RankingCourseFragment;
import com.project.courses.bean.StudyDataAllBean;

import java.util.List;

/**
 * 更多课程排行榜回调
 */
public class RankingCourseMoreCallback extends JsonCallback<LzyResponse<List<StudyDataAllBean>>> {

    /**
     * Owner of the course list, adapter and refresh layout that this callback updates.
     */
    public final RankingCourseFragment rankingFragment;

    public RankingCourseMoreCallback(RankingCourseFragment rankingCourseFragment) {
        this.rankingFragment = rankingCourseFragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<StudyDataAllBean>>> response) {
        // The loading state is set whether or not data arrived.
        rankingFragment.setLoadingState(true);
        if (response.body().data != null && response.body().data.size() != 0) {
            // Appends to the course list, so load-more extends what refresh loaded. Empty or null
            // data only shows a toast.
            RankingCourseFragment.getCourseList(rankingFragment).addAll(response.body().data);
            // setNewData gets the full accumulated list, not just this page. For example, 10
            // loaded rows plus 10 new rows gives the adapter 20. RankingStudyMoreCallback fills
            // the same adapter with the study list instead.
            RankingCourseFragment.getAdapter(rankingFragment).setNewData(RankingCourseFragment.getCourseList(rankingFragment));
        } else {
            ToastUtils.showText("暂无更多数据!");
        }
        // Load-more is finished on both branches.
        rankingFragment.refreshLayout.finishLoadmore();
    }
}
