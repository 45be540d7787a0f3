/*
 * Walks a student and a lecturer from the 网络技术 column to knowledge map 107 and through its details
 * screens against the stub server. tapMapInColumn is the shared entry. It opens column 11,
 * switches to the second child category, finds map 107 by id and returns the started intent, whose
 * target class depends on the user type that loginAs saved. openMap relaunches that intent's
 * extras on the student screen and waits for the four files, so each reopen shows only what the
 * server kept. clickRow lays out a list before tapping, and every row tap here relies on that.
 */
package com.project.courses;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.project.courses.Fragment.CourseFileFragment;
import com.project.courses.activitys.CourseColumnActivity;
import com.project.courses.student.activity.CourseMapDetailsActivity;
import com.project.courses.student.activity.job.CourseJobActivity;
import com.project.courses.teacher.activity.TeacherMapDetailsActivity;
import com.project.courses.teacher.activity.job.CourseTeacherJobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.user.AppPreferences;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** A knowledge map opens from its column; progress, join, praise, collect, files and continue-learning. */
@RunWith(RobolectricTestRunner.class)
public class MapDetailsTest {

    /** A saved login as the login screen leaves it: the user, and the user's type (1 student, 2 lecturer). */
    static void loginAs(String userId, String type) {
        // The token follows the "tok-" plus user id form used across these tests.
        saveLogin(userId, "tok-" + userId, true);
        AppPreferences.setLogin(type);
    }

    /**
     * Taps the row at position after measuring and laying the list out at 1080 by 3000. Without
     * the layout the row has no view holder and the call throws a NullPointerException.
     */
    static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the network column's 无线网络 child and taps the knowledge map 107; returns the started intent. */
    static Intent tapMapInColumn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseColumnActivity.class)
                .putExtra("id", 11).putExtra("name", "网络技术");
        CourseColumnActivity column = launch(CourseColumnActivity.class, intent);
        // The column first shows 10 courses; tapping row 1 of the child list reloads it to the 5
        // of that child.
        waitUntil(() -> column.courseList.size() == 10);
        clickRow(column.recyclerText, 1);
        waitUntil(() -> column.courseList.size() == 5);
        // The map's row is found by id rather than a fixed index; if 107 is absent, position stays
        // -1, no holder is found and the click throws.
        int position = -1;
        for (int i = 0; i < column.courseList.size(); i++) {
            if (column.courseList.get(i).getId() == 107) position = i;
        }
        clickRow(column.recyclerView, position);
        return waitForStart(column);
    }

    static CourseMapDetailsActivity openMap(Intent started) {
        // Copies every extra of the started intent into an explicit intent for the student screen.
        // This lets the lecturer tests' column taps and the student tests open the same courseId
        // 107.
        CourseMapDetailsActivity map = launch(CourseMapDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseMapDetailsActivity.class).putExtras(started));
        waitUntil(() -> map.fileFragment != null && map.fileFragment.fileList.size() == 4);
        return map;
    }

    @Test
    public void studentJoinsPraisesAndCollectsAMapAndItStaysSoOnReopening() {
        server();
        loginAs("1001", "1");
        Intent started = tapMapInColumn();
        assertEquals(CourseMapDetailsActivity.class.getName(), className(started));
        assertEquals(107, started.getIntExtra("courseId", 0));

        CourseMapDetailsActivity map = openMap(started);
        assertEquals("无线网络部署", map.course_name.getText().toString());
        // the bar runs up to the progress one step every 10 ms
        waitUntil(() -> {
            // Each poll advances the main looper by 100 ms so the posted progress steps run, then
            // reads the label again.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "0%".equals(map.tv_line_progress.getText().toString());
        });
        // With no progress, the button reads 开始学习 and the join button shows.
        assertEquals("开始学习", map.tv_studyed.getText().toString());
        assertEquals(View.VISIBLE, map.tv_join.getVisibility());

        map.tv_join.performClick();
        // Joining hides the join button and also sets the files tab's joinStatus, which later
        // unlocks file rows.
        waitUntil(() -> map.tv_join.getVisibility() == View.GONE);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, map.fileFragment.joinStatus);

        map.iv_prise.performClick();
        waitUntil(() -> "4".equals(map.tv_prise_count.getText().toString()));
        map.toobar_small_more.performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_1).performClick();
        waitUntil(() -> map.collectState == 1);

        // A fresh screen rebuilt from the same extras: the count of 4, the hidden join button,
        // collectState 1 and isPraised all come from what it reloads.
        CourseMapDetailsActivity again = openMap(started);
        assertEquals("4", again.tv_prise_count.getText().toString());
        assertEquals(View.GONE, again.tv_join.getVisibility());
        assertEquals(1, again.collectState);
        assertTrue(again.isPraised);
    }

    @Test
    public void aHomeworkOpenedFromTheFilesTabIsWhereLearningContinues() {
        server();
        loginAs("1001", "1");
        Intent started = tapMapInColumn();
        CourseMapDetailsActivity map = openMap(started);
        // Joining first, since file rows refuse to open before it, as the test below checks.
        map.tv_join.performClick();
        waitUntil(() -> map.fileFragment.joinStatus == 1);

        // Row 1 of the files tab is homework 302, which the started intent carries as its id.
        clickRow(map.fileFragment.recyclerView, 1);
        Intent homework = next(map);
        assertEquals(CourseJobActivity.class.getName(), className(homework));
        assertEquals(302, homework.getIntExtra("id", 0));

        CourseJobActivity job = launch(CourseJobActivity.class, homework);
        waitUntil(() -> job.courseGroup != null);
        // Leaving the homework records it, so the reopened map offers 继续学习 with courseDuration 302
        // and chapterId "1-".
        job.alivcTitleBack.performClick();

        CourseMapDetailsActivity again = openMap(started);
        waitUntil(() -> "继续学习".equals(again.tv_studyed.getText().toString()));
        assertEquals(302, again.courseDuration);
        assertEquals("1-", again.chapterId);
    }

    @Test
    public void beforeJoiningTheFilesOfAMapStayClosed() {
        server();
        loginAs("1001", "1");
        CourseMapDetailsActivity map = openMap(tapMapInColumn());
        clickRow(map.fileFragment.recyclerView, 1);
        assertEquals("请先加入课程", ShadowToast.getTextOfLatestToast());
        // Drains every intent the tap may have started; none may open CourseJobActivity, and an
        // intent without a component compares as null.
        for (Intent started = next(map); started != null; started = next(map)) {
            assertNotEquals(CourseJobActivity.class.getName(), started.getComponent() == null ? null : className(started));
        }
    }

    @Test
    public void theLecturerOfAMapGetsItsLecturerScreens() {
        server();
        // Type 2 plus a lecturer id of 2001 makes the column start TeacherMapDetailsActivity and
        // file rows start CourseTeacherJobActivity.
        loginAs("2001", "2");
        AppPreferences.setLecturerId("2001");
        Intent started = tapMapInColumn();
        assertEquals(TeacherMapDetailsActivity.class.getName(), className(started));

        TeacherMapDetailsActivity map = launch(TeacherMapDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherMapDetailsActivity.class).putExtras(started));
        waitUntil(() -> map.fileFragment != null && map.fileFragment.fileList.size() == 4);
        assertEquals("无线网络部署", map.alivc_title_title.getText().toString());
        assertEquals("李老师", map.tv_teacher_name.getText().toString());
        map.iv_prise.performClick();
        waitUntil(() -> "4".equals(map.tv_prise_count.getText().toString()));

        clickRow(map.fileFragment.recyclerView, 1);
        Intent homework = next(map);
        assertEquals(CourseTeacherJobActivity.class.getName(), className(homework));
        assertEquals(302, homework.getIntExtra("id", 0));
    }

    /** A recreated map screen (a rotation) restores its files tab, which lists the map's files again. */
    @Test
    public void theRecreatedMapListsItsFilesAgain() {
        server();
        loginAs("1001", "1");
        ActivityController<CourseMapDetailsActivity> controller = Robolectric.buildActivity(CourseMapDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseMapDetailsActivity.class).putExtras(tapMapInColumn())).setup();
        waitUntil(() -> controller.get().fileFragment != null && controller.get().fileFragment.fileList.size() == 4);
        controller.recreate();
        // Fragment index 2 is the files tab; the reference is taken after recreate so it is the
        // restored instance.
        CourseFileFragment files = (CourseFileFragment) controller.get().getSupportFragmentManager().getFragments().get(2);
        waitUntil(() -> files.fileList.size() == 4);
    }

    /** The same for the lecturer's map screen. */
    @Test
    public void theRecreatedLecturerMapListsItsFilesAgain() {
        server();
        loginAs("2001", "2");
        AppPreferences.setLecturerId("2001");
        ActivityController<TeacherMapDetailsActivity> controller = Robolectric.buildActivity(TeacherMapDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherMapDetailsActivity.class).putExtras(tapMapInColumn())).setup();
        waitUntil(() -> controller.get().fileFragment != null && controller.get().fileFragment.fileList.size() == 4);
        controller.recreate();
        CourseFileFragment files = (CourseFileFragment) controller.get().getSupportFragmentManager().getFragments().get(2);
        waitUntil(() -> files.fileList.size() == 4);
    }
}
