/*
 * Opens TeacherGroupVideoActivity as lecturer 2001 against the stub server and checks how watch
 * progress is saved to LitePal as PercnetBean rows. It also checks how a saved row picks the
 * position playback starts from. groupVideo builds the intent a lecturer gets for a video
 * courseware. open runs the activity to resumed, waits until the player has its auth info and then
 * idles the main looper so queued start-up work runs before the assertions.
 */
package com.project.courses.player;

import android.content.Intent;

import com.project.base.bean.PercnetBean;
import com.project.courses.student.fragment.FileCommentFragment;
import com.project.courses.teacher.activity.video.TeacherGroupVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** A group video plays through the player stand-in and resumes where it was left. */
@RunWith(RobolectricTestRunner.class)
public class GroupVideoTest {

    /** The intent CourseFileFragment sends a lecturer for a video courseware. */
    static Intent groupVideo(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), TeacherGroupVideoActivity.class)
                .putExtra("courseId", 101).putExtra("id", id).putExtra("wareType", "2-").putExtra("isMap", 0);
    }

    static TeacherGroupVideoActivity open(ActivityController<TeacherGroupVideoActivity> controller) {
        TeacherGroupVideoActivity video = controller.setup().get();
        // The auth info is set only after the video's details load, so its presence marks the
        // screen as ready.
        waitUntil(() -> video.mAliyunVodPlayerView.getAuthInfo() != null);
        ShadowLooper.idleMainLooper();
        return video;
    }

    @Test
    public void groupVideoPlaysAndResumesFromTheSavedPosition() {
        server();
        saveLogin("2001", "tok-2001", true);
        TeacherGroupVideoActivity video = open(Robolectric.buildActivity(TeacherGroupVideoActivity.class, groupVideo(9002)));
        assertEquals("路由交换演示", video.tvName.getText().toString());
        assertEquals("vid-9002", video.mAliyunVodPlayerView.getAuthInfo().getVid());
        assertEquals(0, video.mAliyunVodPlayerView.getCurrentPostion());

        // Twelve seconds of main-looper time play the video to percent 40; the saved row keeps
        // that, and the reopen resumes at 12000 ms.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        assertEquals(40, video.percent);
        video.viewPager.setCurrentItem(1);
        // With the comment input opened, the first back only closes it and saves nothing; the
        // second back leaves the screen and saves the progress row.
        video.emotionButton.performClick();
        video.onBackPressed();
        assertTrue(LitePal.findAll(PercnetBean.class).isEmpty());
        video.onBackPressed();
        List<PercnetBean> saved = LitePal.findAll(PercnetBean.class);
        assertEquals(1, saved.size());
        assertEquals(9002, saved.get(0).getVideoId());
        assertEquals(40, saved.get(0).getPercent());

        TeacherGroupVideoActivity again = open(Robolectric.buildActivity(TeacherGroupVideoActivity.class, groupVideo(9002)));
        // The reopened screen starts at the 12 seconds played before, given in milliseconds.
        assertEquals(12000, again.mAliyunVodPlayerView.getCurrentPostion());
    }

    @Test
    public void aVideoNearlyWatchedToTheEndStartsAgainFromTheBeginning() {
        server();
        saveLogin("2001", "tok-2001", true);
        // A saved 99 percent counts as watched, so playback starts again at 0 instead of near the
        // end.
        PercnetBean watched = new PercnetBean();
        watched.setVideoId(9002);
        watched.setPercent(99);
        watched.save();
        TeacherGroupVideoActivity video = open(Robolectric.buildActivity(TeacherGroupVideoActivity.class, groupVideo(9002)));
        assertEquals(0, video.mAliyunVodPlayerView.getCurrentPostion());
    }

    /** A recreated group video screen (a rotation) restores its comments tab, which lists the video's comments again. */
    @Test
    public void theRecreatedGroupVideoListsItsCommentsAgain() {
        server();
        saveLogin("2001", "tok-2001", true);
        ActivityController<TeacherGroupVideoActivity> controller = Robolectric.buildActivity(TeacherGroupVideoActivity.class,
                groupVideo(303).putExtra("courseId", 107)).setup();
        waitUntil(() -> controller.get().commentFragment != null && controller.get().commentFragment.commentList.size() == 10);
        controller.recreate();
        // Fragment index 1 is the comments tab; the reference is taken after recreate so it is the
        // restored instance.
        FileCommentFragment restored = (FileCommentFragment) controller.get().getSupportFragmentManager().getFragments().get(1);
        waitUntil(() -> restored.commentList.size() == 10);
    }
}
