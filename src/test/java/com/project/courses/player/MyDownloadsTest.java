/*
 * Tests my downloads and the download records screen, with download records put in through
 * DownloadDataProvider and not by real downloads. setUp stores four completed videos: two of
 * course 101 and one of course 102 for user 1001, and one of course 102 for user 1002, so listing
 * and deleting can be checked per user. open saves a login for the given user, launches my
 * downloads and waits for the course fragment's adapter. The tests cover the grouped course list
 * and its edit mode, the records list and where its rows lead, and the empty pages for a user who
 * has nothing.
 */
package com.project.courses.player;

import android.content.Intent;
import android.view.View;

import com.aliyun.vodplayerview.utils.database.DatabaseManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.project.courses.R;
import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.activitys.DownloadRecordActivity;
import com.project.courses.activitys.LiveDetailsActivity;
import com.project.courses.activitys.MyDownloadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.project.courses.player.PlayerTestSupport.clickRow;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** My downloads lists the downloaded courses and files, with edit and delete; download records list the courses. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadsTest {

    @Before
    public void setUp() throws Exception {
        server();
        // The provider is a singleton over the application; the records added here are the rows
        // DatabaseManager later reads.
        DownloadDataProvider provider = DownloadDataProvider.getSingleton(RuntimeEnvironment.getApplication());
        provider.addDownloadMediaInfo(video(5001, 101, "路由交换入门", "1001"));
        provider.addDownloadMediaInfo(video(5002, 101, "路由交换入门", "1001"));
        provider.addDownloadMediaInfo(video(5101, 102, "IP地址规划", "1001"));
        provider.addDownloadMediaInfo(video(5102, 102, "IP地址规划", "1002"));
    }

    static AliyunDownloadMediaInfo video(int videoItemId, int courseId, String courseName, String userId) throws Exception {
        // Builds a completed record from JSON with the fields the screens group and filter by,
        // namely videoItemId, courseItemId, courseName and userId; the vid follows from the id,
        // such as vid-5001.
        return AliyunDownloadMediaInfo.fromJson("{\"vid\":\"vid-" + videoItemId + "\",\"quality\":\"LD\",\"status\":\"Complete\",\"progress\":100,"
                + "\"videoItemId\":" + videoItemId + ",\"courseItemId\":" + courseId + ",\"courseName\":\"" + courseName + "\",\"userId\":\"" + userId + "\"}");
    }

    static MyDownloadActivity open(String userId) {
        saveLogin(userId, "tok-" + userId, true);
        MyDownloadActivity downloads = launch(MyDownloadActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyDownloadActivity.class));
        // Waiting for the adapter means the course fragment has built its list before the tests
        // read it.
        waitUntil(() -> downloads.courseFragment.adapter != null);
        return downloads;
    }

    @Test
    public void downloadedCoursesShowAndTheSelectedAreDeleted() {
        MyDownloadActivity downloads = open("1001");
        assertTrue(downloads.courseFragment.recyclerView.isShown());
        // User 1001's three videos group into two courses, with 路由交换入门 first holding its two
        // videos; user 1002's video is not shown.
        assertEquals(2, downloads.courseFragment.courses.size());
        assertEquals("路由交换入门", downloads.courseFragment.courses.get(0).get(0).getCourseName());
        assertEquals(2, downloads.courseFragment.courses.get(0).size());

        // The operation button enters edit mode, shows the edit bar and turns into 保存.
        downloads.txt_operatiion.performClick();
        assertEquals("保存", downloads.txt_operatiion.getText().toString());
        assertEquals(View.VISIBLE, downloads.courseFragment.getEditLayout().getVisibility());
        // In edit mode a row tap selects that course and the count shows 1; select all then
        // selects both and turns its label to 取消全选.
        clickRow(downloads.courseFragment.recyclerView, 0);
        assertEquals("1", downloads.courseFragment.delete_count.getText().toString());
        downloads.courseFragment.select_all_button.performClick();
        assertEquals("取消全选", downloads.courseFragment.select_all_button.getText().toString());
        // Deleting the selection removes both courses and leaves the empty view showing.
        downloads.courseFragment.getView().findViewById(R.id.delete_button).performClick();

        assertTrue(downloads.courseFragment.courses.isEmpty());
        assertEquals(View.VISIBLE, downloads.courseFragment.emptyView.getVisibility());
        // Another user's download on this device stays.
        assertEquals(1, DatabaseManager.getInstance().selectAll().size());
        assertTrue(DatabaseManager.getInstance().selectAll().get(0).contains("\"userId\":\"1002\""));
    }

    @Test
    public void downloadRecordsListTheCoursesNewestFirstAndOpenThem() {
        MyDownloadActivity downloads = open("1001");
        downloads.tvRecord.performClick();
        Intent intent = next(downloads);
        assertEquals(DownloadRecordActivity.class.getName(), className(intent));
        DownloadRecordActivity records = launch(DownloadRecordActivity.class, intent);
        // The records come from the server as two courses, newest first: VLAN配置实战 before 路由交换入门.
        waitUntil(() -> records.courseGroups.size() == 2);
        assertTrue(records.recyclerView.isShown());
        assertEquals("VLAN配置实战", records.courseGroups.get(0).getCourseName());
        assertEquals("路由交换入门", records.courseGroups.get(1).getCourseName());

        // Row 1 is course 101 and opens its details, while row 0 opens the live details.
        clickRow(records.recyclerView, 1);
        Intent course = waitForStart(records);
        assertEquals(CourseDetailsActivity.class.getName(), className(course));
        assertEquals(101, course.getIntExtra("courseId", 0));
        clickRow(records.recyclerView, 0);
        assertEquals(LiveDetailsActivity.class.getName(), className(waitForStart(records)));
    }

    @Test
    public void aUserWithoutDownloadsSeesEmptyPages() {
        // User 1003 owns none of the stored records, so both pages show their empty views and the
        // records list is gone.
        MyDownloadActivity downloads = open("1003");
        assertEquals(View.VISIBLE, downloads.courseFragment.emptyView.getVisibility());
        DownloadRecordActivity records = launch(DownloadRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownloadRecordActivity.class));
        waitUntil(() -> records.ll_layout_empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.recyclerView.getVisibility());
    }
}
