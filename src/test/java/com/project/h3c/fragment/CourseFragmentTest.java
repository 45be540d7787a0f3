/*
 * Drives the course tab against the stub server as a logged-in user. It waits for the fetched
 * column tree, lays out the nested RecyclerViews by hand so their view holders exist, and taps a
 * child column. It then launches the started activity from the captured intent to check what that
 * activity loads. Each test starts its own server and saved login before showing the fragment,
 * because the fragment fetches on its first show. The second test follows the lecturer column
 * through the lecturer list and its paging to a lecturer's personal page.
 */
package com.project.h3c.fragment;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.courses.activitys.CourseColumnChildActivity;
import com.project.h3c.FragmentHost;
import com.project.h3c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** The course tab: the column tree loads, and a child column opens its course list. */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {

    @Test
    public void columnTreeLoadsAndChildOpensItsCourses() {
        server();
        saveLogin("1001", "tok-1001", true);
        CourseFragment fragment = FragmentHost.show(new CourseFragment());
        // The server returns three top-level columns. Loading is asynchronous, so the test polls
        // until they reach the fragment's list.
        waitUntil(() -> CourseFragment.getList(fragment).size() == 3);
        RecyclerView groups = fragment.recyclerView;
        assertSame(CourseFragment.getAdapter(fragment), groups.getAdapter());
        // Robolectric does no layout by itself. Measuring and laying out the list creates the view
        // holders that findViewHolderForAdapterPosition needs; without this it returns null.
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder second = groups.findViewHolderForAdapterPosition(1);
        assertEquals("云计算", ((TextView) second.itemView.findViewById(R.id.header)).getText().toString());
        // The first group's nested list holds its two child columns. It needs its own measure and
        // layout pass before its rows exist.
        RecyclerView children = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_child);
        assertEquals(2, children.getAdapter().getItemCount());
        children.measure(0, 0);
        children.layout(0, 0, 1080, 400);
        TextView child = children.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_child);
        assertEquals("无线网络", child.getText().toString());

        child.performClick();
        // waitForStart hands back the intent the tap started, so its extras can be checked before
        // the target is launched by hand.
        Intent opened = waitForStart(fragment.getActivity());
        assertEquals(112, opened.getIntExtra("courseColumnId", 0));
        assertEquals("无线网络", opened.getStringExtra("name"));
        // the child column lists its courses, the first one its own
        CourseColumnChildActivity list = launch(CourseColumnChildActivity.class, opened);
        waitUntil(() -> list.courseList.size() == 5);
        assertEquals("无线网络部署", list.courseList.get(0).getCourseName());
    }

    @Test
    public void lecturerColumnOpensTheLecturersAndALecturersPage() {
        server();
        saveLogin("1001", "tok-1001", true);
        CourseFragment fragment = FragmentHost.show(new CourseFragment());
        waitUntil(() -> CourseFragment.getList(fragment).size() == 3);
        RecyclerView groups = fragment.recyclerView;
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 4000);
        // The third group's second child is the lecturer column. Tapping it opens the lecturer
        // list instead of a course list.
        RecyclerView children = groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv_child);
        children.measure(0, 0);
        children.layout(0, 0, 1080, 400);
        children.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = waitForStart(fragment.getActivity());
        assertEquals(com.project.h3c.activity.TeacherListActivity.class.getName(), className(opened));

        com.project.h3c.activity.TeacherListActivity lecturers = launch(com.project.h3c.activity.TeacherListActivity.class, opened);
        // The first page holds ten lecturers, and load-more adds the remaining two, for twelve in
        // all.
        waitUntil(() -> lecturers.getTeacherList().size() == 10);
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) lecturers.findViewById(R.id.refreshLayout)).startLoadMore();
        waitUntil(() -> lecturers.getTeacherList().size() == 12);
        RecyclerView list = lecturers.findViewById(R.id.recycler_view);
        FragmentHost.row(list, 0).performClick();
        Intent person = waitForStart(lecturers);
        assertEquals(com.project.mine.student.activity.StudentPersonActivity.class.getName(), className(person));
        // The first lecturer's user id travels as a string extra, not an int.
        assertEquals("2001", person.getStringExtra("userId"));
    }
}
