/*
 * NewsMoreActivity is launched with column type 2 and a title. The title comes from the extra, and
 * the screen builds one tab per column of that type that the server returns, two here; tab 1's
 * title is checked. The first column's NesMoreFragment then shows 10 news items. Load-more grows
 * it to 12, and refresh brings it back to 10, so a refresh replaces the list rather than
 * appending.
 */
package com.project.h3c;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.project.h3c.activity.news.NewsMoreActivity;
import com.project.h3c.fragment.NesMoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** News columns: one tab per column of the type, and a column's news page. */
@RunWith(RobolectricTestRunner.class)
public class NewsMoreActivityTest {

    @Test
    public void columnsBecomeTabsAndAColumnsNewsPage() {
        server();
        saveLogin("1001", "tok-1001", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsMoreActivity.class)
                .putExtra("columType", 2).putExtra("columName", "资讯");
        NewsMoreActivity page = launch(NewsMoreActivity.class, intent);
        assertEquals("资讯", page.titleView.getText().toString());
        // The tabs are built only after the column list arrives, so the fragment count is awaited.
        waitUntil(() -> page.getMFragments().size() == 2);
        ViewPager pager = page.findViewById(R.id.view_pager);
        assertEquals("公司新闻", pager.getAdapter().getPageTitle(1));

        NesMoreFragment first = (NesMoreFragment) page.getMFragments().get(0);
        // The adapter is null until the first page's answer arrives, hence the null check before
        // counting.
        waitUntil(() -> first.adapter != null && first.adapter.getItemCount() == 10);
        first.refreshLayout.startLoadMore();
        waitUntil(() -> first.adapter.getItemCount() == 12);
        first.refreshLayout.startRefresh();
        // From 12 back to 10: refresh reloads the first page and drops the second.
        waitUntil(() -> first.adapter.getItemCount() == 10);
    }
}
