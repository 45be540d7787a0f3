package com.project.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.courses.student.activity.CoursejobVideoDetailsActivity;
import com.project.courses.teacher.activity.job.CourseTeacherJobActivity;
import com.project.mine.activity.MineJobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;

/** My homework: the student's and the lecturer's lists by course, a homework opens, batch delete. */
@RunWith(RobolectricTestRunner.class)
public class MineJobActivityTest {

    private static MineJobActivity open(int jobType, String speakId) {
        saveLogin("1001", "tok-1001", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineJobActivity.class)
                .putExtra("jobType", jobType).putExtra("speakId", speakId);
        return launch(MineJobActivity.class, intent);
    }

    /** The homework rows under a course row, after opening it. */
    private static RecyclerView homework(MineJobActivity jobs, int course) {
        View row = row(jobs.recyclerView, course);
        if (row.findViewById(R.id.ll_recycler).getVisibility() != View.VISIBLE) row.performClick();
        return row(jobs.recyclerView, course).findViewById(R.id.rv_content);
    }

    @Test
    public void studentHomeworkOpensAndTheChosenCourseIsDeleted() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        Intent fromTab = fromMineMenu(2);
        assertEquals(0, fromTab.getIntExtra("jobType", -1));
        MineJobActivity jobs = launch(MineJobActivity.class, fromTab);
        assertEquals("我的作业", jobs.titleView.getText().toString());
        waitUntil(() -> rows(jobs.recyclerView) == 2);
        assertEquals("路由交换入门", ((TextView) row(jobs.recyclerView, 0).findViewById(R.id.item_tv_study)).getText().toString());

        RecyclerView homework = homework(jobs, 0);
        assertEquals(2, rows(homework));
        assertEquals("1.静态路由配置", ((TextView) row(homework, 0).findViewById(R.id.tv_child_name)).getText().toString());
        tapRow(homework, 0);
        Intent open = waitForStart(jobs);
        assertEquals(CoursejobVideoDetailsActivity.class.getName(), className(open));
        assertEquals(3001, open.getIntExtra("jobId", 0));
        assertEquals("静态路由配置", open.getStringExtra("name"));

        jobs.operationView.performClick();
        tapRow(jobs.recyclerView, 0);
        jobs.delete_button.performClick();
        assertEquals(1, rows(jobs.recyclerView));
        waitUntil(() -> server.find("homeworks", "id", "3001") == null && server.find("homeworks", "id", "3002") == null);
        assertNotNull(server.find("homeworks", "id", "3003"));
    }

    @Test
    public void lecturerSeesTheHomeworkToCorrectAndOpensIt() {
        server();
        MineJobActivity jobs = open(1, "2001");
        assertEquals("批改作业", jobs.titleView.getText().toString());
        waitUntil(() -> rows(jobs.recyclerView) == 2);
        RecyclerView homework = homework(jobs, 1);
        assertEquals("子网划分", ((TextView) row(homework, 0).findViewById(R.id.tv_child_name)).getText().toString().substring(2));
        tapRow(homework, 0);
        Intent open = waitForStart(jobs);
        assertEquals(CourseTeacherJobActivity.class.getName(), className(open));
        assertEquals(102, open.getIntExtra("courseId", 0));
        assertEquals(3003, open.getIntExtra("id", 0));
    }

    @Test
    public void aStudentWithoutHomeworkSeesTheEmptyPage() {
        server();
        saveLogin("1003", "tok-1003", true);
        MineJobActivity jobs = launch(MineJobActivity.class, null);
        waitUntil(() -> jobs.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, jobs.ll_recycler.getVisibility());
        assertEquals(View.GONE, jobs.operationView.getVisibility());
    }
}
