/*
 * Tests of the course detail screen against StubServer. open() saves a login, launches the
 * activity with a courseId extra and waits for the details and the comment fragment. Joining loads
 * the sections; playing a section reports progress into the video_progress table, keyed by user id
 * and section id. Praise, collect and join persist across reopening, and comments post with an
 * empty one refused. The cover image comes from the server, and after recreation the sections tab
 * lists the sections again.
 */
package com.project.courses;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.google.gson.JsonObject;
import com.project.courses.Fragment.CourseDetailsFragment;
import com.project.courses.activitys.CourseDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** Course details with its tabs, playing a section, praise, collect, join and comments. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest {

    private static CourseDetailsActivity open(int courseId) {
        saveLogin("1001", "tok-1001", true);
        app.user.AppPreferences.setLogin("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("courseId", courseId);
        CourseDetailsActivity details = launch(CourseDetailsActivity.class, intent);
        // Both the loaded details and the comment fragment must exist before tests click the
        // header or post comments.
        waitUntil(() -> details.detailsBean != null && details.commentFragment != null);
        return details;
    }

    private static void clickRow(RecyclerView list, int position) {
        // The list needs a measure and a layout at 1080 by 3000 so that rows are bound.
        // findViewHolderForAdapterPosition returns null for a row not laid out, so the position
        // must fit in that height.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void joinedCourseSectionPlaysThroughAndItsProgressIsRecorded() {
        StubServer server = server();
        CourseDetailsActivity details = open(101);
        assertEquals("路由交换入门", details.tv_name.getText().toString());
        // The course has four tabs, and a course not yet joined shows the join button.
        assertEquals(4, details.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, details.circle_button.getVisibility());

        details.circle_button.performClick();
        // Joining loads the three sections and hides the join button.
        waitUntil(() -> details.sectionList.size() == 3);
        assertEquals(View.GONE, details.circle_button.getVisibility());

        clickRow(details.detailsFragment.recyclerView, 1);
        // The second section, at position 1, plays video "vid-5002". Progress for it is stored
        // under key "1001:5002", user id then section id.
        waitUntil(() -> details.mAliyunVodPlayerView.getAuthInfo() != null);
        assertEquals("vid-5002", details.mAliyunVodPlayerView.getAuthInfo().getVid());
        // Advancing the main looper by the player's duration in seconds plus one second plays the
        // section to its end. The report then reaches playper 100 and the section shows percent
        // 100.
        ShadowLooper.idleMainLooper(AliyunVodPlayerView.STAND_IN_DURATION / 1000 + 1, TimeUnit.SECONDS);
        waitUntil(() -> server.find("video_progress", "key", "1001:5002") != null
                && server.find("video_progress", "key", "1001:5002").get("playper").getAsInt() == 100);
        assertEquals(100, details.sectionList.get(1).getPercent());

        // the next section's reports count only the seconds watched on it
        String next = "1001:" + details.sectionList.get(2).getId();
        clickRow(details.detailsFragment.recyclerView, 2);
        waitUntil(() -> "vid-5003".equals(details.mAliyunVodPlayerView.getAuthInfo().getVid()));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitUntil(() -> server.find("video_progress", "key", next) != null);
        // After ten seconds on the third section, completedNum is 10, so its count starts from
        // zero and does not carry the previous section's seconds.
        assertEquals(10, server.find("video_progress", "key", next).get("completedNum").getAsInt());
    }

    @Test
    public void praiseCollectAndJoinStayChangedOnReopening() {
        server();
        // Course 102 starts with 3 praises, so one praise click must show 4.
        CourseDetailsActivity details = open(102);
        assertEquals("3", details.tv_prise_count.getText().toString());
        details.iv_prise.performClick();
        waitUntil(() -> "4".equals(details.tv_prise_count.getText().toString()));
        details.toobar_small_more.performClick();
        // Collect sits in the popup window that the more button opens; its ll_1 row sets
        // collectState to 1.
        View collect = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(com.project.courses.R.id.ll_1);
        collect.performClick();
        waitUntil(() -> details.collectState == 1);
        details.circle_button.performClick();
        waitUntil(() -> details.isHave == 1);

        // A reopened screen must show the praise, collect and join made above, read back from the
        // stub.
        CourseDetailsActivity again = open(102);
        assertEquals("4", again.tv_prise_count.getText().toString());
        assertTrue(again.isPraised);
        assertEquals(1, again.collectState);
        assertEquals(View.GONE, again.circle_button.getVisibility());
    }

    @Test
    public void commentIsPostedAndShownAndAnEmptyOneIsRefused() {
        server();
        CourseDetailsActivity details = open(101);
        waitUntil(() -> details.commentFragment.commentList.size() == 1);
        details.circle_button.performClick();
        // The test joins the course before posting a comment; the comment tab at index 3 shows the
        // input bar.
        waitUntil(() -> details.isHave == 1);
        details.viewPager.setCurrentItem(3);
        assertEquals(View.VISIBLE, details.ll_emotion.getVisibility());

        // Sending with empty input only shows the toast.
        details.barBtnSend.performClick();
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());

        details.barEditText.setText("讲得很清楚");
        details.barBtnSend.performClick();
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new comment is first in the list, the count goes from 1 to 2, and the input is
        // cleared after sending.
        waitUntil(() -> details.commentFragment.commentList.size() == 2
                && "讲得很清楚".equals(details.commentFragment.commentList.get(0).getContent()));
        assertEquals("", details.barEditText.getText().toString());
    }

    @Test
    public void theCoverLoadsFromTheServerAtTheAddressSetting() {
        StubServer server = server();
        // The course cover points at an image path under the stub's DATA_BASE address.
        server.find("courses", "id", "101").addProperty("courseImg", StubServer.DATA_BASE + "img/course/101.png");
        CourseDetailsActivity details = open(101);
        waitUntil(() -> details.iv_conver_view.getDrawable() instanceof BitmapDrawable);
        // the server's picture (a 16 x 16 solid colour), not Glide's placeholder
        assertEquals(0xFFCCD6E4, ((BitmapDrawable) details.iv_conver_view.getDrawable()).getBitmap().getPixel(0, 0));
    }

    /** A recreated screen (a rotation) restores its sections tab, which lists this course's sections again. */
    @Test
    public void theRecreatedPageListsItsSectionsAgain() {
        server();
        // The login is saved before the activity is built, because setup() runs the whole start-up
        // at once.
        saveLogin("1001", "tok-1001", true);
        ActivityController<CourseDetailsActivity> controller = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("courseId", 101)).setup();
        waitUntil(() -> controller.get().detailsFragment != null && controller.get().detailsFragment.sections.size() == 3);
        controller.recreate();
        // After recreation, index 1 of the manager's fragment list is the sections fragment, which
        // must list the course's three sections again.
        CourseDetailsFragment sections = (CourseDetailsFragment) controller.get().getSupportFragmentManager().getFragments().get(1);
        waitUntil(() -> sections.sections.size() == 3);
    }
}
