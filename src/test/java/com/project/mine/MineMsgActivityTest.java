/*
 * Covers the messages screen, whose three MineMsgFragment tabs show unread counts in XTabLayout
 * custom views. The first test reads the counts and lists course messages with their read markers.
 * It then clears the first tab through the operation popup and opens a notice in WebViewActivity,
 * which marks it read on the stub. The second test checks that the tabs reload their messages
 * after a recreate. The helpers count() and list() read a tab's visible count and a tab fragment's
 * recycler.
 */
package com.project.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.project.base.activity.WebViewActivity;
import com.project.mine.activity.MineMsgActivity;
import com.project.mine.fragment.MineMsgFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;

/** Messages: three tabs with unread counts, a tab's list, clearing a tab, opening a message. */
@RunWith(RobolectricTestRunner.class)
public class MineMsgActivityTest {

    @Test
    public void tabsListCountClearAndOpen() throws java.io.IOException {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        MineMsgActivity messages = launch(MineMsgActivity.class, null);
        XTabLayout tabs = messages.findViewById(R.id.tab_high);
        // Waits until tab 2 shows 2, then reads tabs 0 and 1, which must show 1 each.
        waitUntil(() -> "2".equals(count(tabs, 2)));
        assertEquals("1", count(tabs, 0));
        assertEquals("1", count(tabs, 1));

        RecyclerView courses = list(messages, 0);
        waitUntil(() -> rows(courses) == 3);
        assertEquals("您报名的课程《路由交换入门》已更新", ((TextView) row(courses, 0).findViewById(R.id.item_tv_title)).getText().toString());
        // Row 0 is unread and shows the red marker, while row 1 is read and hides it.
        assertEquals(View.VISIBLE, row(courses, 0).findViewById(R.id.iv_red).getVisibility());
        assertEquals(View.GONE, row(courses, 1).findViewById(R.id.iv_red).getVisibility());

        messages.operationView.performClick();
        // Opens the operation popup and confirms it, which clears the first tab.
        messages.getPop().getContentView().findViewById(R.id.popupwindow_content_commit).performClick();
        MineMsgFragment first = (MineMsgFragment) messages.getMFragments().get(0);
        // A cleared tab hides its refresh layout rather than showing an empty list.
        waitUntil(() -> first.rootView.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
        // After clearing, the stub still holds three rows in its messages table.
        assertEquals(3, server.table("messages").size());
        assertEquals(View.GONE, tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_count).getVisibility());

        RecyclerView notices = list(messages, 2);
        waitUntil(() -> rows(notices) == 2);
        tapRow(notices, 0);
        Intent web = waitForStart(messages);
        assertEquals(WebViewActivity.class.getName(), className(web));
        assertEquals(com.project.base.config.UrlPaths.BASE_URL + "notice/5", web.getStringExtra("url"));
        // Fetches the notice page from the stub's URL and checks that its HTML holds the notice
        // paragraph.
        assertTrue(new String(new java.net.URL(web.getStringExtra("url")).openStream().readAllBytes(), "UTF-8").contains("<p>系统通知：学分商城上新</p>"));
        // Opening notice 5 sets its isRead field to 1 on the server.
        waitUntil(() -> server.find("messages", "id", "5").get("isRead").getAsInt() == 1);
    }

    /** A recreated screen (a rotation) restores its tabs, which list their own messages again. */
    @Test
    public void theRecreatedTabsListTheirMessagesAgain() {
        server();
        saveLogin("1001", "tok-1001", true);
        ActivityController<MineMsgActivity> controller = Robolectric.buildActivity(MineMsgActivity.class).setup();
        // Recreates right after setup, before the tabs have loaded their lists.
        controller.recreate();
        MineMsgFragment courses = (MineMsgFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // Fragment indexes 0 and 2 are the course and notice tabs, each read through its own item
        // list.
        MineMsgFragment notices = (MineMsgFragment) controller.get().getSupportFragmentManager().getFragments().get(2);
        waitUntil(() -> courses.getMessageItems().size() == 3 && notices.getThirdItems().size() == 2);
    }

    /**
     * Returns the count text only while it is visible; a tab with no custom view yet or a hidden
     * count gives null, so waits on a count keep polling.
     */
    private static String count(XTabLayout tabs, int position) {
        View tab = tabs.getTabAt(position).getCustomView();
        if (tab == null) return null;
        TextView count = tab.findViewById(R.id.tv_tab_count);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
    }

    private static RecyclerView list(MineMsgActivity activity, int tab) {
        return ((MineMsgFragment) activity.getMFragments().get(tab)).rootView.findViewById(R.id.recycler_view);
    }
}
