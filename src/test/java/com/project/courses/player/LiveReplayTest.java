/*
 * Drives the student replay screen against the stub server. open() logs in as 1001 and launches
 * the live details for course 103. It waits for that course's single file, sets the join status,
 * shows the files page and taps the row, then launches the replay from the captured intent. The
 * tests check the replay's labels, play progress and resume position, the praise round trip,
 * posting and paging comments in LiveCommentFragment, and that a recreated screen rebuilds its
 * comment tab with the same ids. Each test sets up the stub through server() before calling
 * open(), so every run starts from the same stub data.
 */
package com.project.courses.player;

import android.content.Intent;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.project.courses.CoursewareCommentsTest;
import com.project.courses.activitys.LiveDetailsActivity;
import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;
import com.project.courses.student.bean.FileComment;
import com.project.courses.student.fragment.LiveCommentFragment;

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

/** A live replay opened from the live course's files tab plays through the player stand-in; praise goes to the server and back. */
@RunWith(RobolectricTestRunner.class)
public class LiveReplayTest {

    /** Opens the replay from the live course's files tab. */
    static CourseStuPlayBackActivity open() {
        saveLogin("1001", "tok-1001", true);
        LiveDetailsActivity live = launch(LiveDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("courseId", 103));
        // The course has exactly one file, so once the list holds one entry, row 0 below is the
        // replay.
        waitUntil(() -> live.fileFragment != null && live.fileFragment.fileList.size() == 1);
        // The join status is set to 1 on the fragment by hand, instead of joining through the
        // course screen, before the row is tapped.
        live.fileFragment.setJoinStatus(1);
        live.viewPager.setCurrentItem(2);
        PlayerTestSupport.clickRow(live.fileFragment.recyclerView, 0);
        // next() returns the intent the details screen started; it must name the replay activity
        // and carry id 7101, the id behind the later vid and the praise key.
        Intent intent = next(live);
        assertEquals(CourseStuPlayBackActivity.class.getName(), className(intent));
        assertEquals(7101, intent.getIntExtra("id", 0));
        CourseStuPlayBackActivity replay = launch(CourseStuPlayBackActivity.class, intent);
        // The player's auth info and the live details are both filled in later, so labels and the
        // vid are read only after both are set.
        waitUntil(() -> replay.mVodPlayer.getAuthInfo() != null && replay.liveDetails != null);
        return replay;
    }

    @Test
    public void replayPlaysWithItsDetailsResumesAndIsPraised() {
        StubServer server = server();
        CourseStuPlayBackActivity replay = open();
        assertEquals("VLAN 原理直播回放", replay.tvName.getText().toString());
        assertEquals("李老师", replay.tvTeacherName.getText().toString());
        assertEquals("12人学习", replay.tvPeople.getText().toString());
        assertEquals("vid-7101", replay.mVodPlayer.getAuthInfo().getVid());
        assertEquals(2, replay.viewPager.getAdapter().getCount());

        // Idles STAND_IN_DURATION / 2000 seconds, which is half the duration counted in
        // milliseconds: for a duration D ms the player reaches D/2 ms, so progressPercent reads
        // 50.
        ShadowLooper.idleMainLooper(AliyunVodPlayerView.STAND_IN_DURATION / 2000, TimeUnit.SECONDS);
        assertTrue(replay.mVodPlayer.isPlaying());
        assertEquals(50, replay.progressPercent);
        // Going back records the position, so a fresh open() of the same replay must resume at
        // exactly D/2 ms.
        replay.onBackPressed();
        assertEquals(AliyunVodPlayerView.STAND_IN_DURATION / 2, open().mVodPlayer.getCurrentPostion());

        // The replay starts with one praise; the click makes it 2 only once the server has
        // answered.
        assertEquals("1", replay.tvPriseCount.getText().toString());
        replay.ivPrise.performClick();
        waitUntil(() -> "2".equals(replay.tvPriseCount.getText().toString()));
        // The stub stores the praise under the user id and replay id joined by a colon, here
        // 1001:7101.
        assertNotNull(server.find("courseware_live_praises", "key", "1001:7101"));
        // A new screen reads the count and the praised flag back from the server, not from the
        // first screen.
        CourseStuPlayBackActivity again = open();
        assertEquals("2", again.tvPriseCount.getText().toString());
        assertTrue(again.praised);
    }

    @Test
    public void theReplaysCommentTabListsANewComment() {
        server();
        CourseStuPlayBackActivity replay = open();
        // Item 1 of the two-page adapter is the comment tab, where the bar's send button posts.
        replay.viewPager.setCurrentItem(1);
        replay.barEditText.setText("回放讲得很清楚");
        replay.barBtnSend.performClick();
        // The replay has no comments at the start, so a single row means the posted one came back.
        waitUntil(() -> replay.commentFragment.commentList.size() == 1);
        assertEquals("回放讲得很清楚", replay.commentFragment.commentList.get(0).getDiscuss());
    }

    /** The replay's comment tab, with twelve comments by 李四. */
    static CourseStuPlayBackActivity withComments() {
        // Seeds 12 comments for courseware 7101 with the "3-" argument, so a first page of 10
        // fills and a second page holds 2.
        CoursewareCommentsTest.addComments(server(), "courseware_discussions", "coursewareId", "7101", "3-", 12);
        CourseStuPlayBackActivity replay = open();
        replay.viewPager.setCurrentItem(1);
        waitUntil(() -> replay.commentFragment.commentList.size() == 10);
        return replay;
    }

    @Test
    public void aCommentPostedOnPageTwoShowsFirstWithTheFirstPage() {
        CourseStuPlayBackActivity replay = withComments();
        LiveCommentFragment tab = replay.commentFragment;
        // Loading more appends the remaining 2 rows, giving 12.
        tab.refreshLayout.startLoadMore();
        waitUntil(() -> tab.commentList.size() == 12);

        replay.barEditText.setText("回放讲得很清楚");
        replay.barBtnSend.performClick();
        // Waiting for both the success toast and a non-empty list covers the moment the list is
        // cleared before it reloads.
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && !tab.commentList.isEmpty());
        assertEquals("回放讲得很清楚", tab.commentList.get(0).getDiscuss());
        // Posting reloads from page one, so the new comment leads and only 10 rows remain instead
        // of the 12 shown before.
        assertEquals(10, tab.commentList.size());
    }

    @Test
    public void afterAFollowTheCommentsGoOnPageByPage() {
        LiveCommentFragment tab = withComments().commentFragment;
        // Following the first author must not reset paging: the next load more still reaches 12.
        CoursewareCommentsTest.followFirstAuthor(tab.rv_comment, tab.commentList);
        tab.refreshLayout.startLoadMore();
        waitUntil(() -> tab.commentList.size() == 12);
        tab.refreshLayout.startLoadMore();
        // This wait ends on either the no-more-data toast or an overgrown list, so it cannot hang;
        // the assert then accepts only the toast case with 12 rows.
        waitUntil(() -> "暂无更多数据!".equals(ShadowToast.getTextOfLatestToast()) || tab.commentList.size() > 12);
        assertEquals(12, tab.commentList.size());

        CoursewareCommentsTest.followFirstAuthor(tab.rv_comment, tab.commentList);
        FileComment.ListBean first = tab.commentList.get(0);
        // After a second follow, a refresh replaces the list, which shows as a new first item and
        // a size back at 10.
        tab.refreshLayout.startRefresh();
        waitUntil(() -> tab.commentList.get(0) != first);
        assertEquals(10, tab.commentList.size());
    }

    /** A recreated replay screen (a rotation) restores its comments tab, which asks for this live session's comments again. */
    @Test
    public void theRecreatedReplayAsksForItsCommentsAgain() {
        server();
        ActivityController<CourseStuPlayBackActivity> controller = Robolectric.buildActivity(CourseStuPlayBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseStuPlayBackActivity.class).putExtras(open().getIntent())).setup();
        waitUntil(() -> controller.get().commentFragment != null);
        controller.recreate();
        // After recreate, index 1 in the fragment manager is the comment tab, whose restored
        // liveBroadcastId and courseId must still be 7101 and 103.
        LiveCommentFragment restored = (LiveCommentFragment) controller.get().getSupportFragmentManager().getFragments().get(1);
        assertEquals(7101, restored.liveBroadcastId);
        assertEquals(103, restored.courseId);
    }
}
