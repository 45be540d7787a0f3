/*
 * Robolectric tests of a course column screen. It loads 10 courses, can re-sort by hot and new,
 * and pages on load-more. Tapping a course opens live or recorded details depending on the course.
 * Selecting the other child column loads its own five courses, and an empty next page ends the
 * list with a toast. openColumn starts the stub server and logs in before each launch.
 */
package com.project.courses;

import android.content.Intent;
import android.view.View;

import com.project.courses.activitys.CourseColumnActivity;
import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.activitys.LiveDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** A column's courses load, re-sort and page; a course opens by its type. */
@RunWith(RobolectricTestRunner.class)
public class CourseColumnActivityTest {

    /**
     * Starts the stub server, saves login 1001 with its token, opens column 11, and returns once
     * the first 10 courses are in.
     */
    private static CourseColumnActivity openColumn() {
        server();
        saveLogin("1001", "tok-1001", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseColumnActivity.class)
                .putExtra("id", 11).putExtra("name", "网络技术");
        CourseColumnActivity column = launch(CourseColumnActivity.class, intent);
        waitUntil(() -> column.courseList.size() == 10);
        return column;
    }

    @Test
    public void columnListsSortsPagesAndOpensCourses() {
        CourseColumnActivity column = openColumn();
        // The column has two child columns in textList.
        assertEquals(2, column.textList.size());
        assertEquals("路由交换入门", column.courseList.get(0).getCourseName());

        // tvHot puts SDN概述 first and tvNew puts IPv6迁移 first.
        column.tvHot.performClick();
        waitUntil(() -> "SDN概述".equals(column.courseList.get(0).getCourseName()));
        column.tvNew.performClick();
        waitUntil(() -> "IPv6迁移".equals(column.courseList.get(0).getCourseName()));

        column.refreshLayout.startLoadMore();
        // Loading more under the new order appends a second page, taking the list from 10 to 20.
        waitUntil(() -> column.courseList.size() == 20);

        column.tvDefault.performClick();
        // tvDefault reloads from page one: back to 10 courses with 101 first.
        waitUntil(() -> column.courseList.size() == 10 && column.courseList.get(0).getId() == 101);
        // Measuring and laying out at 1080 x 5000 creates view holders for the rows clicked below.
        column.recyclerView.measure(0, 0);
        column.recyclerView.layout(0, 0, 1080, 5000);
        column.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = next(column);
        assertEquals(CourseDetailsActivity.class.getName(), className(details));
        assertEquals(101, details.getIntExtra("courseId", 0));

        column.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent live = next(column);
        assertEquals(LiveDetailsActivity.class.getName(), className(live));
        // Row 2 (course 103) opens LiveDetailsActivity while rows 0 and 4 open
        // CourseDetailsActivity, so the target depends on each course rather than on its position.
        assertEquals(103, live.getIntExtra("courseId", 0));
        // BGP进阶 is a recorded course, not news
        assertEquals(105, column.courseList.get(4).getId());
        column.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(CourseDetailsActivity.class.getName(), className(next(column)));
    }

    @Test
    public void otherChildColumnShowsItsOwnCoursesAndAnEmptyPageEndsTheList() {
        CourseColumnActivity column = openColumn();
        column.recyclerText.measure(0, 0);
        column.recyclerText.layout(0, 0, 1080, 200);
        // Tapping the second child column loads its five courses and marks that entry clicked.
        column.recyclerText.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> column.courseList.size() == 5);
        assertEquals("无线网络部署", column.courseList.get(0).getCourseName());
        assertTrue(column.textList.get(1).isClick());

        column.refreshLayout.startLoadMore();
        // The next page is empty: the toast appears, the list stays at five, and the refresh
        // layout stays visible.
        waitUntil(() -> "暂无更多数据!".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(5, column.courseList.size());
        assertEquals(View.VISIBLE, column.refreshLayout.getVisibility());
    }
}
