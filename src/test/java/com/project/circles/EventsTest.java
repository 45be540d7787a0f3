/*
 * Covers events in the circles tab. An event opened from the list shows its address, organiser,
 * join label and participant count. Joining and cancelling toggle the label with toasts, a new
 * comment is added at the top, and the participants screen lists who joined. The all-events screen
 * pages from ten to twelve. A new event is refused until its content is filled, then saved on the
 * server with audit state 0 for user 1001. A missing event hides its layout, and the user's own
 * event hides joining and offers edit and delete.
 */
package com.project.circles;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.project.circles.event.activity.EventAllPeopleActivity;
import com.project.circles.event.activity.EventDetailsActivity;
import com.project.circles.event.activity.EventStartActivity;
import com.project.circles.event.activity.EventsActivity;
import com.project.circles.event.fragment.CircleEventFragment;
import com.project.circles.fragment.CirclesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.project.circles.CirclesTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** An event opens from the events tab; joining and cancelling; a comment; participants; all events; a new event goes to review. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void eventOpensJoinsCancelsCommentsAndListsParticipants() {
        CirclesFragment circles = openCircles();
        CircleEventFragment events = fragment(circles, CircleEventFragment.class, 0);
        waitUntil(() -> events.eventList.size() == 10);
        row(events.recyclerView, R.id.tv_name, "技术沙龙第12期").performClick();
        Intent started = waitForStart(circles.getActivity());
        assertEquals(EventDetailsActivity.class.getName(), className(started));

        EventDetailsActivity details = launch(EventDetailsActivity.class, started);
        // The fields checked below are only filled once detail has loaded.
        waitUntil(() -> details.detail != null);
        assertEquals("活动地址:北京", details.tvAddress.getText().toString());
        assertEquals("李四", details.tvNick.getText().toString());
        assertEquals("参加", details.tvJoin.getText().toString());
        // One participant before joining; the participants screen later shows that one person.
        assertEquals("参加的人(1)", details.tvPeople.getText().toString());

        details.tvJoin.performClick();
        waitUntil(() -> "已参加".equals(details.tvJoin.getText().toString()));
        assertEquals("参加成功", ShadowToast.getTextOfLatestToast());
        // A second tap on the same view cancels, so the label goes back to the join text.
        details.tvJoin.performClick();
        waitUntil(() -> "参加".equals(details.tvJoin.getText().toString()));
        assertEquals("取消参加成功", ShadowToast.getTextOfLatestToast());

        details.barEditText.setText("一起去");
        details.tvSend.performClick();
        waitUntil(() -> details.commentList.size() == 2);
        assertEquals("一起去", details.commentList.get(0).getQzHdDesc());
        assertEquals("全部评论2", details.tvPinglunCount.getText().toString());

        details.tvPeople.performClick();
        Intent people = waitForStart(details);
        EventAllPeopleActivity all = launch(EventAllPeopleActivity.class, people);
        // The participants list loads after launch, so the test waits for its single row.
        waitUntil(() -> all.getEventList().size() == 1);
        assertEquals("王五", all.getEventList().get(0).getNickname());
    }

    @Test
    public void allEventsPageAndANewEventWaitsForReview() {
        CirclesFragment circles = openCircles();
        CircleEventFragment events = fragment(circles, CircleEventFragment.class, 0);
        waitUntil(() -> events.eventList.size() == 10);
        events.tvAll.performClick();
        EventsActivity all = launch(EventsActivity.class, waitForStart(circles.getActivity()));
        waitUntil(() -> all.eventList.size() == 10);
        layout(all.recyclerView);
        // An idle scroll at the laid-out end loads the second page: 10 plus 2.
        all.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(() -> all.eventList.size() == 12);

        events.tvStart.performClick();
        EventStartActivity start = launch(EventStartActivity.class, waitForStart(circles.getActivity()));
        start.edTitle.setText("网络工程师交流会");
        // A title alone is not enough; the content check refuses the event first.
        start.operationView.performClick();
        assertEquals("请输入活动内容", ShadowToast.getTextOfLatestToast());
        start.edContent.setText("分享项目经验");
        start.tvTimeStart.setText("2027-01-10 14:00");
        start.tvTimeEnd.setText("2027-01-10 17:00");
        start.edAddress.setText("杭州");
        // Reset before the second tap on operationView, which comes right after the first one.
        com.project.base.utils.AppUtil.lastClickTime = 0;
        start.operationView.performClick();
        waitUntil(start::isFinishing);
        assertEquals("等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject added = stub.find("circle_events", "title", "网络工程师交流会");
        // auditState 0 matches the review toast, and userId shows the event was saved for the
        // logged-in user.
        assertEquals(0, added.get("auditState").getAsInt());
        assertEquals("1001", added.get("userId").getAsString());
    }

    @Test
    public void ownEventCannotBeJoinedAndAGoneEventSaysSo() {
        EventDetailsActivity gone = launch(EventDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class).putExtra("id", 999));
        // Event 999 is not on the server, so a toast says so and the main layout stays hidden.
        waitUntil(() -> "该活动不存在!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(android.view.View.GONE, gone.ll_layout.getVisibility());

        JsonObject mine = stub.find("circle_events", "id", "3");
        // stub.find returns the table's own row, so setting userId here changes what the server
        // answers for event 3.
        mine.addProperty("userId", 1001);
        EventDetailsActivity own = launch(EventDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class).putExtra("id", 3));
        waitUntil(() -> own.detail != null);
        assertEquals("我发起的", own.tvStart.getText().toString());
        assertEquals(android.view.View.GONE, own.tvJoin.getVisibility());
        assertEquals(android.view.View.VISIBLE, own.ll_edit_deleted.getVisibility());
    }
}
