/*
 * Drives SearchActivity against the stub server as user 1001. A hot word tap, a typed keyword and
 * a suggestion picked from the pop-up list each fill the five result tabs. mFragments is replaced
 * on every search, so the second test checks that a new search shows none of the earlier results.
 * Results are read through each SearchFragment's adapter and results list, and the kept keyword
 * through AppPreferences history.
 */
package com.project.h3c.search;

import android.view.View;
import android.widget.ListView;

import com.project.h3c.R;
import com.project.h3c.activity.search.SearchActivity;
import com.project.h3c.fragment.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.user.AppPreferences;

import static com.project.h3c.AppTestSupport.*;
import static com.project.h3c.FragmentHost.row;
import static org.junit.Assert.*;

/** Search: hot words, suggestions while typing, results in five tabs, history; an empty keyword is refused. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void hotWordShowsResultsInTabsAndIsKeptInHistory() {
        server();
        saveLogin("1001", "tok-1001", true);
        SearchActivity page = launch(SearchActivity.class, null);
        waitUntil(() -> page.hotAdapter.getItemCount() == 3);
        // Each hot word row is itself a TextView, and its text is prefixed with its rank.
        assertEquals("1 . 路由", ((android.widget.TextView) row(page.recyc_hot, 0)).getText().toString());

        row(page.recyc_hot, 0).performClick();
        waitUntil(() -> page.llResult.getVisibility() == View.VISIBLE);
        assertEquals(5, page.viewPager.getAdapter().getCount());
        assertEquals("综合", page.viewPager.getAdapter().getPageTitle(0));
        SearchFragment all = (SearchFragment) page.mFragments.get(0);
        waitUntil(() -> all.adapter != null && all.adapter.getItemCount() == 2);
        // The combined tab mixes result kinds: its second result has item type 2.
        assertEquals(2, all.results.get(1).getItemType());
        assertEquals("路由", AppPreferences.getHistory());
        // Switching to the courses tab makes its fragment load its own result.
        page.viewPager.setCurrentItem(1);
        SearchFragment courses = (SearchFragment) page.mFragments.get(1);
        waitUntil(() -> courses.adapter != null && courses.adapter.getItemCount() == 1);
    }

    @Test
    public void aSecondSearchShowsOnlyItsOwnResults() {
        server();
        saveLogin("1001", "tok-1001", true);
        SearchActivity page = launch(SearchActivity.class, null);
        page.etSearch.setText("云存储");
        page.tvSearch.performClick();
        waitUntil(() -> page.mFragments.size() == 5 && ((SearchFragment) page.mFragments.get(0)).results.size() == 1);
        SearchFragment first = (SearchFragment) page.mFragments.get(0);
        page.etSearch.setText("交换");
        page.tvSearch.performClick();
        // Waits for a new fragment object, then checks that none of its results belongs to the
        // first search.
        waitUntil(() -> page.mFragments.get(0) != first && !((SearchFragment) page.mFragments.get(0)).results.isEmpty());
        for (com.project.base.bean.SearchBean result : ((SearchFragment) page.mFragments.get(0)).results) {
            assertNotEquals("云存储实践", result.getName());
        }
    }

    @Test
    public void typingSuggestsAndAnEmptyKeywordIsRefused() {
        server();
        saveLogin("1001", "tok-1001", true);
        SearchActivity page = launch(SearchActivity.class, null);
        // Searching with an empty box shows a toast and leaves the result area hidden.
        page.tvSearch.performClick();
        assertEquals("请输入搜索内容!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.llResult.getVisibility());

        page.etSearch.setText("云存储");
        // Typing fills the suggestion list inside the pop-up window, and exactly one suggestion
        // matches.
        ListView suggestions = page.popupWindow.getContentView().findViewById(R.id.lv_ppp);
        waitUntil(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 1);
        // Runs pending main-looper work before the item click.
        ShadowLooper.idleMainLooper();
        suggestions.performItemClick(null, 0, 0);
        waitUntil(() -> page.llResult.getVisibility() == View.VISIBLE);
        // Picking the suggestion searches for its full text, not the typed prefix.
        assertEquals("云存储实践", page.getSearch());
    }
}
