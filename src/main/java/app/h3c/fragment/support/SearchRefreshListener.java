/*
 * Drives paging for SearchFragment's list. Pull-down reloads page 1 and pull-up asks for the next
 * page, each through its own view model, with the query taken from the hosting SearchActivity.
 */
package app.h3c.fragment.support;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.activity.search.SearchActivity;
import com.project.h3c.fragment.SearchFragment;
import com.project.h3c.model.SearchVM;

public class SearchRefreshListener extends RefreshListenerAdapter {
    public final SearchFragment fragment;

    public SearchRefreshListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    // Pull-down refresh: restart from the first page
    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        SearchFragment.setPageIndex(fragment, 1);
        // Both counters go back to 1, so the first pull-up after a refresh asks for page 2.
        SearchFragment.setSearchPage(fragment,1);
        ((SearchVM) SearchFragment.getSearchViewModel(fragment)).loadSearch(fragment.getActivity(),
                SearchFragment.getPageIndex(fragment),
                ((SearchActivity) fragment.getActivity()).getSearch(),
                fragment.searchType
        );
    }

    // Pull-up load more
    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // The page counter moves forward before the request is built, so from 3 the call asks for
        // page 4. The host activity must be a SearchActivity for the cast below to succeed.
        SearchFragment.setSearchPage(fragment, SearchFragment.getSearchPage(fragment) + 1);
        ((SearchVM) SearchFragment.getLoadMoreViewModel(fragment)).loadSearch(fragment.getActivity(),
                SearchFragment.getSearchPage(fragment),
                ((SearchActivity) fragment.getActivity()).getSearch(),
                fragment.searchType
        );

    }
}
