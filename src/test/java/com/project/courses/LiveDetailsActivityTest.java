/*
 * Drives the live-course details screen through Robolectric against the StubServer that server()
 * seeds, logging in as user 1001 before each test. Each test launches LiveDetailsActivity with a
 * courseId extra and waits for its session fragment to fill. It then taps views and polls with
 * waitUntil until the server's answer reaches the screen. openLive and enterRoom work as a pair:
 * openLive lays out the session list so its rows get view holders, and enterRoom taps a row and
 * launches the activity started from the captured intent. Praise and collect are checked again on
 * a second launch of the same intent, so the values have to come back from what the new screen
 * loads.
 */
package com.project.courses;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity;
import com.project.base.utils.AppUtil;
import com.project.courses.Fragment.CourseCommentFragment;
import com.project.courses.Fragment.CourseFileFragment;
import com.project.courses.Fragment.CourseLiveDetailsFragment;
import com.project.courses.activitys.LiveDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** Live details load their sessions; the comment bar shows on the comments page; praise and collect; a live session enters its live room. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailsActivityTest {

    @Test
    public void liveSessionsLoadAndPraiseAndCollectWork() {
        server();
        saveLogin("1001", "tok-1001", true);
        app.user.AppPreferences.setLogin("1");
        app.user.AppPreferences.setLogin("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("courseId", 103);
        LiveDetailsActivity live = launch(LiveDetailsActivity.class, intent);
        // The fragment is created and filled asynchronously, so this waits for both the field and
        // the three sessions of course 103 before anything reads the screen.
        waitUntil(() -> live.liveFragment != null && live.liveFragment.sectionList.size() == 3);
        assertEquals("VLAN配置实战", live.tv_name.getText().toString());
        assertEquals(View.GONE, live.circle_button.getVisibility());
        // The emotion bar follows the current page: it is visible on page 3 and hidden again on
        // page 2, so switching both ways checks that it tracks the page rather than only being
        // shown once.
        live.viewPager.setCurrentItem(3);
        assertEquals(View.VISIBLE, live.ll_emotion.getVisibility());
        live.viewPager.setCurrentItem(2);
        assertEquals(View.GONE, live.ll_emotion.getVisibility());

        // After the tap the count changes only when the server answers, so the test polls for "4"
        // instead of reading it straight away.
        live.iv_prise.performClick();
        waitUntil(() -> "4".equals(live.tv_prise_count.getText().toString()));
        live.toobar_small_more.performClick();
        // The collect row sits in a popup window that no activity field reaches, so it is taken
        // from Robolectric's latest popup and its ll_1 row is clicked.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ll_1).performClick();
        waitUntil(() -> live.collectFlag == 1);

        // The new instance reloads the course, and waiting for detailsBean makes sure that
        // response has arrived before the count and flag are read.
        LiveDetailsActivity again = launch(LiveDetailsActivity.class, intent);
        waitUntil(() -> again.detailsBean != null);
        assertEquals("4", again.tv_prise_count.getText().toString());
        assertEquals(1, again.collectFlag);
    }

    /** A live session goes through ClassStartUtil to the live room stand-in showing its room; a room the server doesn't know shows 直播间为空. */
    @Test
    public void aLiveSessionEntersItsRoom() {
        // Keeps the server handle so the test can later delete a row from its course_lives table.
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        // Course 501 has one session, so position 0 enters it; the room text has three lines:
        // title, channel and live status.
        assertEquals("路由交换直播课\n频道 3300501\n直播状态 2", enterRoom(openLive(501, 1), 0));
        LiveDetailsActivity live = openLive(103, 3);
        assertEquals("VLAN配置实战\n频道 3300002\n直播状态 2", enterRoom(live, 1));
        RecyclerView sessions = live.liveFragment.recyclerView;

        // Removing the first course_lives row leaves the tapped session without a room on the
        // server, which must end in the 直播间为空 toast instead of a started room.
        server.table("course_lives").remove(0);
        AppUtil.lastClickTime = 0;
        sessions.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> "直播间为空".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Nothing was started after the toast, so next returns null.
        assertNull(next(live));
    }

    /** A recreated screen (a rotation) restores its tabs: they load this course's sessions and files again, and its comments. */
    @Test
    public void theRecreatedPageLoadsItsCourseAgain() {
        server();
        saveLogin("1001", "tok-1001", true);
        // Built through an ActivityController instead of launch so the test can call recreate and
        // replay a configuration change.
        ActivityController<LiveDetailsActivity> controller = Robolectric.buildActivity(LiveDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("courseId", 103)).setup();
        waitUntil(() -> controller.get().liveFragment != null && controller.get().liveFragment.sectionList.size() == 3);
        controller.recreate();
        // After recreate the manager holds the restored fragments; by the casts below, index 1 is
        // sessions, 2 is files and 3 is comments.
        List<Fragment> restored = controller.get().getSupportFragmentManager().getFragments();
        CourseLiveDetailsFragment sessions = (CourseLiveDetailsFragment) restored.get(1);
        CourseFileFragment files = (CourseFileFragment) restored.get(2);
        // The restored tabs are new instances, so they must fetch their lists again; this waits
        // for 3 sessions and 1 file.
        waitUntil(() -> sessions.sectionList.size() == 3 && files.fileList.size() == 1);
        assertEquals(103, ((CourseCommentFragment) restored.get(3)).courseId);
        // Also checks that the recreated activity's own liveFragment field points at a fragment
        // that loaded its sessions.
        waitUntil(() -> controller.get().liveFragment != null && controller.get().liveFragment.sectionList.size() == 3);
    }

    /**
     * Launches the screen for courseId and waits for exactly that many sessions. It then measures
     * and lays out the list at 1080 by 2000, because findViewHolderForAdapterPosition returns null
     * for rows that were never laid out.
     */
    static LiveDetailsActivity openLive(int courseId, int sessions) {
        LiveDetailsActivity live = launch(LiveDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("courseId", courseId));
        waitUntil(() -> live.liveFragment != null && live.liveFragment.sectionList.size() == sessions);
        live.liveFragment.recyclerView.measure(0, 0);
        live.liveFragment.recyclerView.layout(0, 0, 1080, 2000);
        // The permission request is read off the start queue here so that the next intent read
        // after a tap is the room start.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(live).getAction()); // asked as the screen opens
        return live;
    }

    /** Taps a live session and answers what the live room it opens shows. */
    static String enterRoom(LiveDetailsActivity live, int position) {
        // Cleared before every session tap, here and before the missing-room tap, so each tap in a
        // test is handled as its own.
        AppUtil.lastClickTime = 0;
        live.liveFragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The room start follows the tap only after asynchronous work, so waitForStart polls for
        // it instead of reading it once.
        Intent intent = waitForStart(live);
        assertEquals(PolyvCloudClassHomeActivity.class.getName(), className(intent));
        // The captured intent is launched for real, and the room activity's room text is what the
        // caller compares.
        return launch(PolyvCloudClassHomeActivity.class, intent).room.getText().toString();
    }
}
