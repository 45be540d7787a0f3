/*
 * Exercises the student's course video screen against the stub server. The first test joins course
 * 101, opens video 9002 from its files tab, checks how back presses save the watch percentage, and
 * checks the resume position on reopening. Other tests download the video so it appears in the
 * download list, and recreate the screen so its comments tab reloads. open(Intent) is the shared
 * entry: it launches the activity, waits for player auth info and details, then idles the main
 * looper once. Watch progress is stored through LitePal as PercnetBean rows, which the first test
 * reads directly.
 */
package com.project.courses.player;

import android.content.Intent;
import android.view.View;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.project.base.view.CircleProgressBar;

import com.project.base.bean.PercnetBean;
import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.activitys.MyDownloadActivity;
import com.project.courses.student.activity.video.CourseVideoActivity;
import com.project.courses.student.fragment.FileCommentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.project.courses.player.PlayerTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** Student side: a group video opened from a course's files tab plays and resumes where it was left. */
@RunWith(RobolectricTestRunner.class)
public class StudentGroupVideoTest {

    static CourseVideoActivity open(Intent intent) {
        CourseVideoActivity video = launch(CourseVideoActivity.class, intent);
        waitUntil(() -> video.mAliyunVodPlayerView.getAuthInfo() != null && video.liveDetails != null);
        // Runs the work already posted to the main looper, so views filled after the details
        // arrive are current before any assert.
        ShadowLooper.idleMainLooper();
        return video;
    }

    @Test
    public void studentOpensAGroupVideoFromTheFilesTabAndResumesIt() {
        server();
        saveLogin("1001", "tok-1001", true);
        // Also sets the app-level login preference to "1", besides the saved session.
        app.user.AppPreferences.setLogin("1");
        CourseDetailsActivity details = launch(CourseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("courseId", 101));
        waitUntil(() -> details.fileFragment != null && details.fileFragment.fileList.size() == 3);
        // The circle button's effect shows only when both isHave and the files fragment's
        // joinStatus reach 1, and only then is a file row tapped.
        details.circle_button.performClick();
        waitUntil(() -> details.isHave == 1 && details.fileFragment.joinStatus == 1);
        details.viewPager.setCurrentItem(3);
        int row = 0;
        while (details.fileFragment.fileList.get(row).getId() != 9002) row++;
        clickRow(details.fileFragment.recyclerView, row);
        Intent opened = next(details);
        assertEquals(CourseVideoActivity.class.getName(), className(opened));

        CourseVideoActivity video = open(opened);
        assertEquals("路由交换演示", video.tvName.getText().toString());
        assertEquals("李老师", video.tvTeacherName.getText().toString());
        assertEquals("vid-9002", video.mAliyunVodPlayerView.getAuthInfo().getVid());
        // A video never watched before starts at position 0.
        assertEquals(0, video.mAliyunVodPlayerView.getCurrentPostion());
        assertEquals(2, video.viewPager.getAdapter().getCount());

        // Plays 12 seconds of the video before any back press.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        // On the comments tab, a press that only closes the emotion panel keeps the page and saves nothing yet.
        video.viewPager.setCurrentItem(1);
        video.emotionButton.performClick();
        video.onBackPressed();
        assertFalse(video.isFinishing());
        assertTrue(LitePal.findAll(PercnetBean.class).isEmpty());
        // The second back press saves one PercnetBean for video 9002 at 40 percent after the 12
        // seconds played.
        video.onBackPressed();
        List<PercnetBean> saved = LitePal.findAll(PercnetBean.class);
        assertEquals(9002, saved.get(0).getVideoId());
        assertEquals(40, saved.get(0).getPercent());

        CourseVideoActivity again = open(opened);
        // Reopening with the same intent seeks to the saved spot, 12000 ms, which matches the 12
        // seconds idled.
        assertEquals(12000, again.mAliyunVodPlayerView.getCurrentPostion());
    }

    @Test
    public void aDownloadedGroupVideoIsStoredAndListedInMyDownloads() {
        server();
        saveLogin("1001", "tok-1001", true);
        // Opens the video directly with the extras a files-tab tap would send, skipping course
        // details.
        CourseVideoActivity video = open(new Intent(RuntimeEnvironment.getApplication(), CourseVideoActivity.class)
                .putExtra("courseId", 101).putExtra("id", 9002).putExtra("wareType", "2-").putExtra("isMap", 0));
        assertEquals(View.VISIBLE, video.cpProgress.getVisibility());
        video.cpProgress.performClick();
        // The progress bar reaching Finish marks the end of the download.
        waitUntil(() -> video.cpProgress.getStatus() == CircleProgressBar.ProgressState.Finish);
        // downloadInfoMap is keyed by the video id as a string; the entry must name vid-9002 and
        // point at a file that exists on disk.
        AliyunDownloadMediaInfo kept = video.downloadInfoMap.get("9002");
        assertEquals("vid-9002", kept.getVid());
        assertTrue(new java.io.File(kept.getSavePath()).isFile());

        MyDownloadActivity downloads = MyDownloadsTest.open("1001");
        // The download list groups courses, and the first item of the first group must be the
        // video's course.
        assertEquals("路由交换入门", downloads.courseFragment.courses.get(0).get(0).getCourseName());
    }

    /** A recreated video screen (a rotation) restores its comments tab, which lists the video's comments again. */
    @Test
    public void theRecreatedVideoListsItsCommentsAgain() {
        server();
        saveLogin("1001", "tok-1001", true);
        ActivityController<CourseVideoActivity> controller = Robolectric.buildActivity(CourseVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseVideoActivity.class)
                        .putExtra("courseId", 107).putExtra("id", 303).putExtra("wareType", "2-").putExtra("isMap", 0)).setup();
        // Waits for the first page of 10 comments for video 303 before the screen is recreated.
        waitUntil(() -> controller.get().commentFragment != null && controller.get().commentFragment.commentList.size() == 10);
        controller.recreate();
        // After recreate, index 1 in the fragment manager is the comments tab, which must list its
        // 10 comments again on its own.
        FileCommentFragment restored = (FileCommentFragment) controller.get().getSupportFragmentManager().getFragments().get(1);
        waitUntil(() -> restored.commentList.size() == 10);
    }
}
