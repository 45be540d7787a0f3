package com.project.courses.player;

import android.content.Intent;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** Job 4: a live replay plays through the player stand-in; praise goes to the server and back. */
@RunWith(RobolectricTestRunner.class)
public class LiveReplayTest {

    static CourseStuPlayBackActivity open() {
        saveLogin("1001", "tok-1001", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseStuPlayBackActivity.class)
                .putExtra("courseId", 103).putExtra("id", 7101).putExtra("wareType", "3-1").putExtra("isMap", 0);
        CourseStuPlayBackActivity replay = launch(CourseStuPlayBackActivity.class, intent);
        waitUntil(() -> replay.mVodPlayer.getAuthInfo() != null && replay.liveDetails != null);
        return replay;
    }

    @Test
    public void replayPlaysWithItsDetailsAndIsPraised() {
        StubServer server = server();
        CourseStuPlayBackActivity replay = open();
        assertEquals("VLAN 原理直播回放", replay.tvName.getText().toString());
        assertEquals("李老师", replay.tvTeacherName.getText().toString());
        assertEquals("12人学习", replay.tvPeople.getText().toString());
        assertEquals("vid-7101", replay.mVodPlayer.getAuthInfo().getVid());
        assertEquals(2, replay.viewPager.getAdapter().getCount());

        ShadowLooper.idleMainLooper(AliyunVodPlayerView.STAND_IN_DURATION / 2000, TimeUnit.SECONDS);
        assertTrue(replay.mVodPlayer.isPlaying());
        assertEquals(50, replay.progressPercent);

        assertEquals("1", replay.tvPriseCount.getText().toString());
        replay.ivPrise.performClick();
        waitUntil(() -> "2".equals(replay.tvPriseCount.getText().toString()));
        assertNotNull(server.find("courseware_live_praises", "key", "1001:7101"));
        CourseStuPlayBackActivity again = open();
        assertEquals("2", again.tvPriseCount.getText().toString());
        assertTrue(again.praised);
    }
}
