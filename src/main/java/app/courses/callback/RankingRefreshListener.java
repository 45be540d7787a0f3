/*
 * Routes the ranking screen's pull-to-refresh and load-more gestures to the fragment's loader for
 * the current ranking type: 1 for the course ranking, 2 for study amount, 3 for the overall
 * ranking. Refresh resets the fragment's page to 1 before loading, while load-more does not change
 * the page here. Any other type value does nothing for either gesture.
 */
package app.courses.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.courses.Fragment.RankingCourseFragment;

public class RankingRefreshListener extends RefreshListenerAdapter {

    public final RankingCourseFragment rankingFragment;

    public RankingRefreshListener(RankingCourseFragment rankingCourseFragment) {
        this.rankingFragment = rankingCourseFragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // The page is reset before dispatch so the list callbacks see page 1, the only page on
        // which an empty response hides the list.
        RankingCourseFragment.setPage(rankingFragment, 1);
        if (RankingCourseFragment.getRankingType(rankingFragment) == 1) { //课程排行榜
            RankingCourseFragment.refreshCourseRanking(rankingFragment);
        } else if (RankingCourseFragment.getRankingType(rankingFragment) == 2) {  //学习量排行榜
            RankingCourseFragment.refreshStudyRanking(rankingFragment);
        } else if (RankingCourseFragment.getRankingType(rankingFragment) == 3) {  //全部排行榜
            RankingCourseFragment.refreshAllRanking(rankingFragment);
        }
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // The same type values select the loader here as in onRefresh, so each ranking keeps
        // paging through its own list.
        if (RankingCourseFragment.getRankingType(rankingFragment) == 1) { //课程排行榜
            RankingCourseFragment.loadMoreCourseRanking(rankingFragment);
        } else if (RankingCourseFragment.getRankingType(rankingFragment) == 2) {  //学习量排行榜
            RankingCourseFragment.loadMoreStudyRanking(rankingFragment);
        } else if (RankingCourseFragment.getRankingType(rankingFragment) == 3) {  //全部排行榜
            RankingCourseFragment.loadMoreAllRanking(rankingFragment);
        }
    }
}
