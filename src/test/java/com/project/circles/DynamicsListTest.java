/*
 * Checks the first page of ten dynamics and the first page of ten events in the circles tab, along
 * with the order and some labels of their rows. Scrolling each list to its end loads a second page
 * of two. Following a dynamic's author from its more-actions dialog reloads the list and adds a
 * follow row on the server.
 */
package com.project.circles;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.project.circles.dynamic.fragment.DynamicFragment;
import com.project.circles.event.fragment.CircleEventFragment;
import com.project.circles.fragment.CirclesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.project.circles.CirclesTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** The dynamics and events tabs list and page; following an author toggles. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsListTest {

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void dynamicsListPagesAndFollowToggles() {
        CirclesFragment circles = openCircles();
        DynamicFragment dynamics = fragment(circles, DynamicFragment.class, 0);
        waitUntil(() -> dynamics.dynamics.size() == 10);
        assertEquals("动态内容12", texts(dynamics.recyclerView, R.id.tv_comment).get(0));
        // Rows are read after a tall layout, so index 7 is the eighth bound row.
        assertEquals("匿名发布", texts(dynamics.recyclerView, R.id.tv_people_name).get(7));

        // Laid out tall, the last row is visible, so the idle scroll state asks for page two: 10
        // plus 2 gives 12.
        layout(dynamics.recyclerView);
        dynamics.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(() -> dynamics.dynamics.size() == 12);

        // 李四 (1002) is not followed yet
        row(dynamics.recyclerView, R.id.tv_comment, "动态内容11").findViewById(R.id.iv_more).performClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        actions.findViewById(R.id.tv_follow).performClick();
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a follow the list goes back to a first page of ten instead of keeping twelve rows.
        waitUntil(() -> dynamics.dynamics.size() == 10 && dynamics.dynamics.get(1).getFollowersStatus() == 0);
        assertNotNull(stub.find("user_follows", "followUserid", "1002"));
    }

    @Test
    public void eventsListPages() {
        CirclesFragment circles = openCircles();
        CircleEventFragment events = fragment(circles, CircleEventFragment.class, 0);
        waitUntil(() -> events.eventList.size() == 10);
        assertEquals("技术沙龙第12期", texts(events.recyclerView, R.id.tv_name).get(0));
        // The time row shows its label prefix followed by the start time to the minute.
        assertEquals("活动时间:2026-12-27 14:00", texts(events.recyclerView, R.id.tv_time).get(0));
        layout(events.recyclerView);
        events.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Same paging as the dynamics list: ten rows, then two more once the end is reached.
        waitUntil(() -> events.eventList.size() == 12);
    }
}
