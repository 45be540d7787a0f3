/*
 * Tests offline play of downloads whose records, for user 1001, are put in DownloadDataProvider,
 * all pointing at one three-byte file in the app's files directory. Course 101 has video 5001
 * complete and video 5002 stopped at 40%, while course 201 has one complete record of downType 2
 * and one of downType 3. openCourse goes from my downloads to course 101's screen. From there the
 * tests play the finished video and check that a study record reaches the server, then resume the
 * stopped download and delete it. A third test opens course 201's live list.
 */
package com.project.courses.player;

import android.content.Intent;
import android.view.View;

import com.aliyun.vodplayerview.utils.database.DatabaseManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.project.courses.R;
import com.project.courses.activitys.DownCourseTwoActivity;
import com.project.courses.activitys.DownLiveTwoActivity;
import com.project.courses.activitys.MyDownloadActivity;
import com.project.courses.activitys.MyPlayerActivity;
import com.project.courses.bean.DownloadedCourse;
import com.google.gson.JsonObject;

import stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static com.project.courses.player.PlayerTestSupport.clickRow;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** Offline play: a downloaded course opens from my downloads, its finished video plays, and a row is deleted. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePlayTest {
    /**
     * Kept so the tests can read the tables the app writes to.
     */
    StubServer server;
    /**
     * One file serves as savePath for all four records; its path is what the player is expected to
     * receive.
     */
    File saved;

    @Before
    public void setUp() throws Exception {
        server = server();
        saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "5001.mp4");
        Files.write(saved.toPath(), new byte[]{1, 2, 3});
        DownloadDataProvider provider = DownloadDataProvider.getSingleton(RuntimeEnvironment.getApplication());
        provider.addDownloadMediaInfo(record(5001, 101, "1", "Complete", 100));
        provider.addDownloadMediaInfo(record(5002, 101, "1", "Stop", 40));
        provider.addDownloadMediaInfo(record(6001, 201, "2", "Complete", 100));
        provider.addDownloadMediaInfo(record(6002, 201, "3", "Complete", 100));
    }

    AliyunDownloadMediaInfo record(int videoItemId, int courseId, String downType, String status, int progress) throws Exception {
        // Like MyDownloadsTest.video, but it also sets title, savePath, downType and speakName for
        // the offline screens and the player, and it is an instance method because it reads saved.
        return AliyunDownloadMediaInfo.fromJson("{\"vid\":\"vid-" + videoItemId + "\",\"quality\":\"LD\",\"status\":\"" + status + "\",\"progress\":" + progress
                + ",\"videoItemId\":" + videoItemId + ",\"courseItemId\":" + courseId + ",\"courseName\":\"课程" + courseId + "\",\"userId\":\"1001\","
                + "\"title\":\"视频" + videoItemId + "\",\"savePath\":\"" + saved.getAbsolutePath() + "\",\"downType\":\"" + downType + "\",\"speakName\":\"张老师\"}");
    }

    static int rowOf(MyDownloadActivity downloads, int courseId) {
        // The test does not fix the order of the groups, so the row is chosen by the first group's
        // course id; with two groups the other course is row 1.
        return downloads.courseFragment.courses.get(0).get(0).getCourseItemId() == courseId ? 0 : 1;
    }

    DownCourseTwoActivity openCourse() {
        MyDownloadActivity downloads = MyDownloadsTest.open("1001");
        clickRow(downloads.courseFragment.recyclerView, rowOf(downloads, 101));
        Intent intent = next(downloads);
        assertEquals(DownCourseTwoActivity.class.getName(), className(intent));
        // The course row hands the next screen a DownloadedCourse carrying the lecturer name from
        // the records.
        assertEquals("张老师", ((DownloadedCourse) intent.getSerializableExtra("model")).getSpeakName());
        DownCourseTwoActivity course = launch(DownCourseTwoActivity.class, intent);
        waitUntil(() -> course.adapter != null);
        return course;
    }

    @Test
    public void aFinishedVideoPlaysOfflineAndTheStudyTimeIsRecorded() {
        DownCourseTwoActivity course = openCourse();
        assertEquals(2, course.courseItems.size());
        // Row order is not assumed, so the finished video is found by its id.
        int finished = course.courseItems.get(0).getVideoItemId() == 5001 ? 0 : 1;
        clickRow(course.recyclerView, finished);
        Intent intent = next(course);
        assertEquals(MyPlayerActivity.class.getName(), className(intent));
        // A completed record opens the player with the saved file's path.
        assertEquals(saved.getAbsolutePath(), intent.getStringExtra("path"));

        // Built through a controller so that it can be destroyed afterwards.
        ActivityController<MyPlayerActivity> controller = Robolectric.buildActivity(MyPlayerActivity.class, intent).setup();
        MyPlayerActivity player = controller.get();
        assertEquals(saved.getAbsolutePath(), player.mAliyunVodPlayerView.getLocalSource().getUri());
        waitUntil(() -> player.mAliyunVodPlayerView.isPlaying());
        player.iv_back.performClick();
        // The back button finishes the activity; after destroy, one study record arrives with
        // course 101 as dataId and video 5001's title as name.
        assertTrue(player.isFinishing());
        controller.destroy();
        waitUntil(() -> server.table("study_records").size() == 1);
        JsonObject row = server.table("study_records").get(0).getAsJsonObject();
        assertEquals("101", row.get("dataId").getAsString());
        assertEquals("视频5001", row.get("name").getAsString());
    }

    @Test
    public void anUnfinishedVideoResumesThroughPlayAuthAndTheSelectedRowIsDeleted() {
        DownCourseTwoActivity course = openCourse();
        int paused = course.courseItems.get(0).getVideoItemId() == 5002 ? 0 : 1;
        // Tapping a stopped download gets play auth from the server and resumes it; mediaInfoMap
        // is keyed by the video id as a string.
        clickRow(course.recyclerView, paused);
        // The play auth comes back and the download resumes to the end.
        waitUntil(() -> course.mediaInfoMap.get("5002").getStatus() == AliyunDownloadMediaInfo.Status.Complete);

        // Edit mode: the tap selects the row, delete_count shows (1), and delete removes it from
        // the list and removes one of the four stored records, leaving 3.
        course.operationView.performClick();
        clickRow(course.recyclerView, paused);
        assertEquals("(1)", ((android.widget.TextView) course.findViewById(R.id.delete_count)).getText().toString());
        course.findViewById(R.id.delete_button).performClick();
        assertEquals(1, course.courseItems.size());
        assertEquals(3, DatabaseManager.getInstance().selectAll().size());
    }

    @Test
    public void aLiveListsItsVideosBeforeItsCourseware() {
        MyDownloadActivity downloads = MyDownloadsTest.open("1001");
        clickRow(downloads.courseFragment.recyclerView, rowOf(downloads, 201));
        Intent intent = next(downloads);
        assertEquals(DownLiveTwoActivity.class.getName(), className(intent));
        DownLiveTwoActivity live = launch(DownLiveTwoActivity.class, intent);
        waitUntil(() -> live.adapter != null);
        // The single downType 2 record counts as the one video and is listed before the downType 3
        // record.
        assertEquals(1, live.videoCount);
        assertEquals("2", live.courseItems.get(0).getDownType());
        assertEquals("3", live.courseItems.get(1).getDownType());
        assertEquals(View.VISIBLE, live.ll_recycler.getVisibility());
        // Row 1, the downType 3 record, opens MyPlayerActivity too.
        clickRow(live.recyclerView, 1);
        assertEquals(MyPlayerActivity.class.getName(), className(next(live)));
    }
}
