package com.project.courses;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.courses.Fragment.RankingCourseFragment;
import com.project.courses.activitys.RankingActivity;
import com.project.courses.activitys.StudyDataActivity;
import com.white.progressview.CircleProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** Jobs 5 and 6: the three rankings load and page; study data shows a course's progress figures. */
@RunWith(RobolectricTestRunner.class)
public class RankingAndStudyDataTest {

    @Test
    public void threeRankingTabsLoadAndPage() {
        server();
        saveLogin("1001", "tok-1001", true);
        RankingActivity ranking = launch(RankingActivity.class, null);
        BaseTitleFragmentAdapter tabs = (BaseTitleFragmentAdapter) ((ViewPager) ranking.findViewById(R.id.view_pager)).getAdapter();
        assertEquals("讲师榜", tabs.getPageTitle(1));
        RankingCourseFragment courses = (RankingCourseFragment) tabs.getItem(0);
        RankingCourseFragment lecturers = (RankingCourseFragment) tabs.getItem(1);
        RankingCourseFragment students = (RankingCourseFragment) tabs.getItem(2);
        waitUntil(() -> courses.courseList.size() == 10 && lecturers.studyList.size() == 10 && students.studyList.size() == 4);
        assertEquals("SDN概述", courses.courseList.get(0).getName());
        // lecturers by the learners of their catalog courses, students by their credit
        assertEquals("李老师", lecturers.studyList.get(0).getName());
        assertEquals(1183, lecturers.studyList.get(0).getCount());
        assertEquals("王老师", lecturers.studyList.get(1).getName());
        assertEquals("张三", students.studyList.get(0).getName());
        assertEquals(120, students.studyList.get(0).getCount());

        courses.refreshLayout.startLoadMore();
        waitUntil(() -> courses.courseList.size() == 20);
        lecturers.refreshLayout.startLoadMore();
        waitUntil(() -> lecturers.studyList.size() == 12);
        lecturers.refreshLayout.startLoadMore();
        waitUntil(() -> "暂无更多数据!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, lecturers.studyList.size());

        courses.refreshLayout.startRefresh();
        waitUntil(() -> courses.courseList.size() == 10);
    }

    @Test
    public void studyDataShowsTheCourseProgressFigures() {
        server();
        saveLogin("1001", "tok-1001", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyDataActivity.class).putExtra("courseId", 107);
        StudyDataActivity data = launch(StudyDataActivity.class, intent);
        waitUntil(() -> "作业".equals(((TextView) data.findViewById(R.id.tv_header1)).getText().toString()));
        assertEquals(0, ((ProgressBar) data.findViewById(R.id.lineProgressView1)).getProgress());
        assertEquals(75, ((ProgressBar) data.findViewById(R.id.lineProgressView2)).getProgress());
        assertEquals(50, ((ProgressBar) data.findViewById(R.id.lineProgressView3)).getProgress());
        assertEquals("文件", ((TextView) data.findViewById(R.id.tv_header4)).getText().toString());
        assertEquals(40, ((ProgressBar) data.findViewById(R.id.lineProgressView4)).getProgress());
        waitUntil(() -> ((CircleProgressView) data.findViewById(R.id.circle_progress_2)).getProgress() == 75);
        assertEquals(60, ((CircleProgressView) data.findViewById(R.id.circle_progress_1)).getProgress());
    }
}
