/*
 * Applies a study-amount ranking response to the ranking fragment. A non-empty list shows the
 * recycler view, replaces the fragment's study list and hands it to the adapter with setNewData.
 * An empty or missing list hides the view only on page 1, so a later empty page keeps the current
 * rows. The refresh indicator is finished on every successful response.
 */
package app.courses.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.Fragment.RankingCourseFragment;
import com.project.courses.bean.StudyDataAllBean;

import java.util.List;

/**
 * 更新学习量排行榜回调
 */
public class RankingStudyListCallback extends JsonCallback<LzyResponse<List<StudyDataAllBean>>> {

    public final RankingCourseFragment rankingFragment;

    public RankingStudyListCallback(RankingCourseFragment rankingCourseFragment) {
        this.rankingFragment = rankingCourseFragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<StudyDataAllBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            rankingFragment.recyclerView.setVisibility(View.VISIBLE);
            if (RankingCourseFragment.getStudyList(rankingFragment) != null) {
                RankingCourseFragment.getStudyList(rankingFragment).clear();
            }
            RankingCourseFragment.getStudyList(rankingFragment).addAll(response.body().data);
            // With the list cleared first, each response replaces the shown rows rather than
            // appending to them, on any page.
            RankingCourseFragment.getAdapter(rankingFragment).setNewData(RankingCourseFragment.getStudyList(rankingFragment));
        } else {
            if (RankingCourseFragment.getPage(rankingFragment) == 1) {
                rankingFragment.recyclerView.setVisibility(View.GONE);
            }
        }
        // Placed after both branches so the refresh indicator stops whether or not rows were
        // shown.
        rankingFragment.refreshLayout.finishRefreshing();
    }
}
