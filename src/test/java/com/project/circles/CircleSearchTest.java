/*
 * Robolectric tests of the circle search screen, run against a stub backend whose tables the setup
 * adds rows to. Each test drives the activity's views by setting text and clicking, then polls
 * with waitUntil until the asynchronous loads fill the result fragments. In the activity's
 * fragment list, index 0 holds dynamics, index 1 topics and index 2 events, as the assertions on
 * their item types show. The first test also launches a second activity and finds the keyword in
 * its history, so the history outlives the activity that searched.
 */
package com.project.circles;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.project.circles.activity.CircleSearchActivity;
import com.project.circles.fragment.CircleSearchFragment;
import com.project.circles.fragment.CirclesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.project.circles.CirclesTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** Circle search from the circles tab: suggestions while typing, three result types, history kept. */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchTest {

    @Before
    public void setUp() {
        login();
        // A dynamic whose description contains the keyword "网络". It gives the keyword search
        // exactly one dynamic, as the first test's size check of 1 expects.
        JsonObject dynamic = new JsonObject();
        dynamic.addProperty("id", 60);
        dynamic.addProperty("userId", 1002);
        dynamic.addProperty("dtHtDesc", "网络排障记录");
        dynamic.addProperty("dtHtPic", "");
        dynamic.addProperty("cryptonym", 0);
        dynamic.addProperty("createTime", 1765000000000L);
        dynamic.addProperty("thumbCount", 0);
        stub.table("circle_dynamics").add(dynamic);
        // deepCopy gives a new Gson tree, so the added event carries every field of event 1 while
        // the stored row stays unchanged. Only the id and the title, which contains the keyword,
        // are overridden.
        JsonObject event = stub.find("circle_events", "id", "1").deepCopy();
        event.addProperty("id", 60);
        event.addProperty("title", "网络安全沙龙");
        stub.table("circle_events").add(event);
    }

    @Test
    public void keywordShowsSuggestionsThreeResultTypesAndIsKept() {
        CirclesFragment circles = openCircles();
        // The click on the action bar starts the search activity. The test captures the started
        // intent and launches the activity itself with that intent.
        circles.getView().findViewById(R.id.ll_actionbar).performClick();
        Intent started = waitForStart(circles.getActivity());
        assertEquals(CircleSearchActivity.class.getName(), className(started));
        CircleSearchActivity search = launch(CircleSearchActivity.class, started);

        // With empty input, search does nothing but show the toast asking for input.
        search.tvSearch.performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        search.etSearch.setText("网络");
        // Typing alone, with no submit, fills three suggestions from the stub and opens the
        // history dialog.
        waitUntil(() -> search.suggestions.size() == 3);
        assertEquals("网络工程师成长", search.suggestions.get(0).getName());
        assertTrue(CircleSearchActivity.getHistoryDialog(search).isShowing());

        // Submitting closes the history dialog and shows the result area. Each of the three result
        // lists then holds one row: the seeded dynamic, a matching topic and the seeded event.
        search.tvSearch.performClick();
        assertFalse(CircleSearchActivity.getHistoryDialog(search).isShowing());
        assertEquals(View.VISIBLE, search.llResult.getVisibility());
        waitUntil(() -> search.fragments.get(0).items.size() == 1 && search.fragments.get(1).items.size() == 1
                && search.fragments.get(2).items.size() == 1);
        assertEquals("网络排障记录", search.fragments.get(0).items.get(0).getDtHtDesc());
        assertEquals("网络工程师成长", search.fragments.get(1).items.get(0).getTitle());
        assertEquals("网络安全沙龙", search.fragments.get(2).items.get(0).getTitle());

        // A fresh launch with no intent shows the stored history. The list's toString "[网络]"
        // proves that exactly one keyword was kept.
        CircleSearchActivity again = launch(CircleSearchActivity.class, null);
        assertEquals(View.VISIBLE, again.llHistory.getVisibility());
        assertEquals("[网络]", again.historyList.toString());
        // The grid needs a layout pass before getChildAt(0) returns a row to click.
        layout(again.gridHistory);
        again.gridHistory.getChildAt(0).findViewById(R.id.tag_tv).performClick();
        assertEquals("网络", again.getSearch());
        // A click on a history tag both fills the search text and runs the search, which is why
        // the new activity's event list fills with no submit click.
        waitUntil(() -> again.fragments.size() == 3 && again.fragments.get(2).items.size() == 1);
    }

    @Test
    public void aSecondKeywordShowsOnlyItsOwnRows() {
        CircleSearchActivity search = launch(CircleSearchActivity.class, null);
        search.etSearch.setText("动态内容1");
        search.tvSearch.performClick();
        // In the stub data, "动态内容1" matches four dynamics.
        waitUntil(() -> search.fragments.get(0).items.size() == 4);
        search.etSearch.setText("交换");
        search.tvSearch.performClick();
        // After "交换" the dynamics list empties and its refresh layout is GONE, which is its empty
        // state, while the topics list holds one row.
        waitUntil(() -> search.fragments.get(1).items.size() == 1 && search.fragments.get(0).refreshLayout != null
                && search.fragments.get(0).refreshLayout.getVisibility() == View.GONE);
        assertTrue(search.fragments.get(0).items.isEmpty());
        assertEquals("交换机配置心得", search.fragments.get(1).items.get(0).getTitle());
    }

    @Test
    public void aFollowAfterLoadingMoreListsTheFirstPageOnce() {
        CircleSearchActivity search = launch(CircleSearchActivity.class, null);
        search.etSearch.setText("动态内容");
        search.tvSearch.performClick();
        CircleSearchFragment dynamics = search.fragments.get(0);
        waitUntil(() -> dynamics.items.size() == 10);
        dynamics.refreshLayout.startLoadMore();
        waitUntil(() -> dynamics.items.size() == 12);

        // Opens the more menu of the row whose text reads "动态内容11", which is on the second page,
        // and taps follow in the newest dialog.
        row(dynamics.recyclerView, R.id.tv_comment, "动态内容11").findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_follow).performClick();
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> dynamics.items.size() == 10 && dynamics.items.get(1).getFollowersStatus() == 0);
    }

    @Test
    public void resultsPostedAfterAnEmptySearchShowWhenTheUserComesBack() {
        ActivityController<CircleSearchActivity> controller = Robolectric.buildActivity(CircleSearchActivity.class).setup();
        CircleSearchActivity search = controller.get();
        search.etSearch.setText("组播");
        search.tvSearch.performClick();
        CircleSearchFragment dynamics = search.fragments.get(0);
        waitUntil(() -> dynamics.refreshLayout != null && dynamics.refreshLayout.getVisibility() == View.GONE);

        // Copies dynamic 60 under a new id with a description that matches "组播", so the repeated
        // search finds one row.
        JsonObject posted = stub.find("circle_dynamics", "id", "60").deepCopy();
        posted.addProperty("id", 61);
        posted.addProperty("dtHtDesc", "组播实验笔记");
        stub.table("circle_dynamics").add(posted);
        // The controller runs pause, stop, restart, start and resume in that order, which are the
        // callbacks of leaving the screen and coming back.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> dynamics.items.size() == 1);
        assertEquals(View.VISIBLE, dynamics.refreshLayout.getVisibility());
    }
}
