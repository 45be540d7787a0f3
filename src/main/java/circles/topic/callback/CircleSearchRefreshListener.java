/*
 * Connects pull-to-refresh and load-more gestures on the search list to the view model's
 * loadResult. Each request carries the activity's current search text, the fragment's circle type
 * and a page number. Refresh resets the page to 1 with load mode 1, while load-more sets mode 2
 * and requests the value returned by incrementPage. The fragment must be attached to a
 * CircleSearchActivity, because its activity is cast to that type.
 */
package circles.topic.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.circles.activity.CircleSearchActivity;
import com.project.circles.fragment.CircleSearchFragment;
import com.project.circles.model.CircleSearchVM;

/**圈子搜索列表*/
public class CircleSearchRefreshListener extends RefreshListenerAdapter {

    public final CircleSearchFragment fragment;

    public CircleSearchRefreshListener(CircleSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // The page is set before it is read below, so the refresh request always asks for page 1.
        CircleSearchFragment.setPage(fragment, 1);
        CircleSearchFragment.setLoadMode(fragment, 1);
        ((CircleSearchVM) CircleSearchFragment.getViewModel(fragment)).loadResult(((CircleSearchActivity) fragment.getActivity()).getSearch(), fragment.circleType, CircleSearchFragment.getPage(fragment), fragment.getActivity());
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // Mode 2 marks the coming response as a load-more, and the page number comes from
        // incrementPage's return value.
        CircleSearchFragment.setLoadMode(fragment, 2);
        ((CircleSearchVM) CircleSearchFragment.getViewModel(fragment)).loadResult(((CircleSearchActivity) fragment.getActivity()).getSearch(), fragment.circleType, CircleSearchFragment.incrementPage(fragment), fragment.getActivity());
    }
}
