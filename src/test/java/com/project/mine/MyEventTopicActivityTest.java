/*
 * Drives the event screen, opened from the sixth entry of the mine menu, through both of its tabs
 * against a stub server. The lecture tab lists three rows, opens a live event's details by its id
 * and toasts for a gone one, then in manage mode marks one row and deletes it. The circle tab
 * repeats the list, open and delete steps, and its details are reached through a probed route.
 * After each delete the server tables are checked, so the removal is shown to reach the back end
 * and not just the list. The steps must run in order on one activity, because manage mode and the
 * tab change carry over from one step to the next.
 */
package com.project.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.h3c.activity.EventDetailsActivity;
import com.project.mine.activity.MyEventTopicActivity;
import com.project.mine.fragment.MineCircleEventFragment;
import com.project.mine.fragment.MineEventFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.viewpager.widget.ViewPager;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;

/** My lectures and circle events: each tab lists, opens a row, and deletes the chosen ones. */
@RunWith(RobolectricTestRunner.class)
public class MyEventTopicActivityTest {

    @Test
    public void lecturesAndCircleEventsListOpenAndDelete() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        Intent fromTab = fromMineMenu(6);
        assertEquals(MyEventTopicActivity.class.getName(), className(fromTab));
        MyEventTopicActivity events = launch(MyEventTopicActivity.class, fromTab);
        MineEventFragment lectures = events.mineEventFragment;
        // The list fills from an asynchronous request, so each row count is awaited before any row
        // is read.
        waitUntil(() -> rows(lectures.recyclerView) == 3);
        assertEquals("技术讲座第1期", name(lectures.recyclerView, 0));
        assertEquals(" · 北京", ((TextView) row(lectures.recyclerView, 0).findViewById(R.id.tv_ads)).getText().toString());

        tapRow(lectures.recyclerView, 0);
        Intent lecture = waitForStart(events);
        assertEquals(EventDetailsActivity.class.getName(), className(lecture));
        assertEquals(801, lecture.getIntExtra("eventId", 0));
        // The third row's event no longer exists, so tapping it must produce a toast rather than a
        // details intent.
        tapRow(lectures.recyclerView, 2);
        assertEquals("该活动已不存在", ShadowToast.getTextOfLatestToast());

        // The operation text switches to manage mode and its label flips to save; a row tapped
        // after that counts toward deletion, as the count of 1 shows.
        events.txt_operatiion.performClick();
        assertEquals("保存", events.txt_operatiion.getText().toString());
        tapRow(lectures.recyclerView, 1);
        assertEquals("1", lectures.delete_count.getText().toString());
        lectures.delete_button.performClick();
        waitUntil(() -> rows(lectures.recyclerView) == 2);
        assertNull(server.find("my_lectures", "id", "4002"));
        // With the second row deleted, the former third row moves up to position 1.
        assertEquals("已取消的讲座", name(lectures.recyclerView, 1));

        ((ViewPager) events.findViewById(R.id.pager)).setCurrentItem(1);
        // Switching tabs resets the label to manage, so the circle tab starts outside manage mode
        // and is switched into it again further down.
        assertEquals("管理", events.txt_operatiion.getText().toString());
        MineCircleEventFragment circle = events.circleEventFragment;
        waitUntil(() -> rows(circle.recyclerView) == 3);
        assertEquals("活动时间:2026-12-16 14:00", ((TextView) row(circle.recyclerView, 0).findViewById(R.id.tv_time)).getText().toString());
        // The circle details screen is reached by route path; probeRoute points that path at
        // RouteProbeActivity, so the started intent and its id extra can be checked.
        probeRoute("/circles/event/activity/EventDetailsActivity");
        tapRow(circle.recyclerView, 0);
        Intent event = waitForStart(events);
        assertEquals(RouteProbeActivity.class.getName(), className(event));
        assertEquals(5001, event.getIntExtra("id", 0));
        tapRow(circle.recyclerView, 2);
        assertEquals("该活动不存在", ShadowToast.getTextOfLatestToast());

        events.txt_operatiion.performClick();
        tapRow(circle.recyclerView, 1);
        circle.delete_button.performClick();
        waitUntil(() -> rows(circle.recyclerView) == 2);
        // The circle list is deleted by cyid but opened by id, so both keys are checked: the
        // record with cyid 6002 is gone while the opened event 5001 remains.
        assertNull(server.find("my_circle_events", "cyid", "6002"));
        assertNotNull(server.find("my_circle_events", "id", "5001"));
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }
}
