/*
 * Tests the homework screen in both roles. Course rows expand into homework rows. A student's
 * homework opens the file details, and a lecturer's opens the submissions list, whose rows open
 * the scoring details. Edit mode deletes the selected course's homework on the server. A student
 * with no homework sees only the empty view.
 */
package com.project.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.project.courses.student.activity.CoursejobFileDetailsActivity;
import com.project.courses.teacher.activity.job.CourseTeacherJobActivity;
import com.project.courses.teacher.fragment.TeacherCourseJobFragment;
import com.project.mine.activity.MineJobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;

/** My homework: the student's submissions and the lecturer's homework by course, each opens with its content; batch delete. */
@RunWith(RobolectricTestRunner.class)
public class MineJobActivityTest {

    /** The homework rows under a course row, after opening it. */
    private static RecyclerView homework(MineJobActivity jobs, int course) {
        // A course row's homework list is shown only after a click expands it, so the row is
        // clicked only when the list is hidden; a second click would collapse it.
        View row = row(jobs.recyclerView, course);
        if (row.findViewById(R.id.ll_recycler).getVisibility() != View.VISIBLE) row.performClick();
        // The row is looked up again after the click instead of reusing the view from before it.
        return row(jobs.recyclerView, course).findViewById(R.id.rv_content);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void studentHomeworkOpensWithItsContentAndTheChosenCourseIsDeleted() {
        StubServer server = server();
        saveLogin("1002", "tok-1002", true);
        // Menu item 2 opens the homework screen with jobType 0, the student mode.
        Intent fromTab = fromMineMenu(2);
        assertEquals(0, fromTab.getIntExtra("jobType", -1));
        MineJobActivity jobs = launch(MineJobActivity.class, fromTab);
        // In student mode the title reads "my homework"; lecturer mode uses a different title.
        assertEquals("我的作业", jobs.titleView.getText().toString());
        waitUntil(() -> rows(jobs.recyclerView) == 2);
        assertEquals("无线网络部署", text(row(jobs.recyclerView, 0), R.id.item_tv_study));
        assertEquals("路由交换入门", text(row(jobs.recyclerView, 1), R.id.item_tv_study));

        RecyclerView homework = homework(jobs, 0);
        assertEquals(1, rows(homework));
        // The homework row name is prefixed with its number.
        assertEquals("2.无线规划文档作业", text(row(homework, 0), R.id.tv_child_name));
        tapRow(homework, 0);
        Intent open = waitForStart(jobs);
        assertEquals(CoursejobFileDetailsActivity.class.getName(), className(open));
        CoursejobFileDetailsActivity details = launch(CoursejobFileDetailsActivity.class, open);
        waitUntil(() -> details.details != null);
        assertEquals("我的作业", details.alivcTitleTitle.getText().toString());
        // No score has been given yet, so the details show the not-scored text.
        assertEquals("讲师暂未评分", details.tvTeacherFenshu.getText().toString());
        assertEquals(1, rows(details.rv_img));

        jobs.operationView.performClick();
        tapRow(jobs.recyclerView, 0);
        jobs.delete_button.performClick();
        // The row leaves the list at once, before the server has confirmed the delete.
        assertEquals(1, rows(jobs.recyclerView));
        // Deleting course 0 removes submission 401 on the server, while 403 from the other course
        // stays.
        waitUntil(() -> server.find("homework_commits", "id", "401") == null);
        assertNotNull(server.find("homework_commits", "id", "403"));
    }

    @Test
    public void lecturerOpensHisCoursesHomeworkAndItsSubmissionsToScoreAndDeletesACourse() {
        server();
        saveLogin("2001", "tok-2001", true);
        // jobType 1 with speakId selects lecturer mode for lecturer 2001.
        MineJobActivity jobs = launch(MineJobActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineJobActivity.class)
                .putExtra("jobType", 1).putExtra("speakId", "2001"));
        assertEquals("批改作业", jobs.titleView.getText().toString());
        waitUntil(() -> rows(jobs.recyclerView) == 2);
        RecyclerView homework = homework(jobs, 0);
        assertEquals(2, rows(homework));
        assertEquals("2.无线规划文档作业", text(row(homework, 1), R.id.tv_child_name));
        tapRow(homework, 1);
        Intent open = waitForStart(jobs);
        assertEquals(CourseTeacherJobActivity.class.getName(), className(open));

        CourseTeacherJobActivity job = launch(CourseTeacherJobActivity.class, open);
        // The submissions fragment is added asynchronously, so the null check guards the size
        // read.
        waitUntil(() -> submissions(job) != null && submissions(job).jobList.size() == 1);
        assertEquals("无线规划文档作业", job.tvName.getText().toString());
        tapRow(submissions(job).recyclerView, 0);
        Intent scoring = waitForStart(job);
        assertEquals(CoursejobFileDetailsActivity.class.getName(), className(scoring));
        // Type "1" marks the details screen as opened for scoring.
        assertEquals("1", scoring.getStringExtra("type"));

        jobs.operationView.performClick();
        tapRow(jobs.recyclerView, 1);
        jobs.delete_button.performClick();
        waitUntil(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Relaunching with the same intent reloads from the server, proving the delete of course 1
        // persisted.
        MineJobActivity reopened = launch(MineJobActivity.class, jobs.getIntent());
        waitUntil(() -> rows(reopened.recyclerView) == 1);
        assertEquals("无线网络部署", text(row(reopened.recyclerView, 0), R.id.item_tv_study));
    }

    /**
     * Returns the first added submissions fragment, or null while none is attached yet.
     */
    private static TeacherCourseJobFragment submissions(CourseTeacherJobActivity job) {
        for (Fragment f : job.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeacherCourseJobFragment && f.isAdded()) return (TeacherCourseJobFragment) f;
        }
        return null;
    }

    @Test
    public void aStudentWithoutHomeworkSeesTheEmptyPage() {
        server();
        saveLogin("1001", "tok-1001", true);
        MineJobActivity jobs = launch(MineJobActivity.class, null);
        // User 1001 has no homework, so only the empty view shows and the list and edit button are
        // hidden.
        waitUntil(() -> jobs.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, jobs.ll_recycler.getVisibility());
        assertEquals(View.GONE, jobs.operationView.getVisibility());
    }
}
