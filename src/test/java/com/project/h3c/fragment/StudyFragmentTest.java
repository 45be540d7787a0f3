/*
 * Checks the student study tab, hosted by FragmentHost, against the stub server for users 1001 and
 * 1002. Each test waits on the fragment's loaded data, such as the study days, course and live
 * lists or map list, before it reads text views and adapters. Links are followed by capturing the
 * started intent with next() or waitForStart() and, where needed, launching the target. Covered
 * are the three study figures and per-day records, the more-records page, a refresh after a day's
 * records are emptied on the server, paging and refresh of my courses and lives, which screen a
 * map opens, and the empty tabs.
 */
package com.project.h3c.fragment;

import android.content.Intent;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.StandInRoutes;
import com.project.h3c.FragmentHost;
import com.project.h3c.R;
import com.project.h3c.activity.StudyMapActivity;
import com.project.h3c.activity.StudyingMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** The study tab: today's, streak and total study time, the last days' records, more records, my courses and lives, my maps. */
@RunWith(RobolectricTestRunner.class)
public class StudyFragmentTest {

    @Test
    public void studyFiguresAndRecordsShowAndMoreOpensTheWeek() {
        server();
        saveLogin("1001", "tok-1001", true);
        StudyFragment fragment = FragmentHost.show(new StudyFragment());
        // User 1001 has three study days in the stub; the figures are read only once they have
        // loaded.
        waitUntil(() -> StudyFragment.getStudyDays(fragment).size() == 3);
        assertEquals("30分钟", fragment.tv1.getText().toString());
        assertEquals("5天", fragment.tv2.getText().toString());
        assertEquals("7.5小时", fragment.tv3.getText().toString());
        // The outer list shows one row per study day.
        assertEquals(3, fragment.adapter.getItemCount());

        fragment.getView().findViewById(com.project.h3c.R.id.tv_more).performClick();
        Intent more = next(fragment.getActivity());
        assertEquals(StudyingMoreActivity.class.getName(), className(more));
        StudyingMoreActivity page = launch(StudyingMoreActivity.class, more);
        // The more-records page lists 4 records and sets its own title.
        waitUntil(() -> page.adapter.getItemCount() == 4);
        assertEquals("学习记录", page.titleView.getText().toString());
    }

    @Test
    public void aDayWhoseRecordsAreGoneShowsNoneAfterARefresh() {
        stubserver.StubServer stub = server();
        saveLogin("1001", "tok-1001", true);
        StudyFragment fragment = FragmentHost.show(new StudyFragment());
        waitUntil(() -> StudyFragment.getStudyDays(fragment).size() == 3);
        // Row 0 is the first day, whose nested list holds two records.
        RecyclerView today = FragmentHost.row(fragment.recyclerView, 0).findViewById(R.id.rv_study_child);
        assertEquals(2, today.getAdapter().getItemCount());

        // Empties the first day's data array in the stub's record for user 1001, so the next
        // refresh returns that day with no records.
        stub.find("studyRecords", "userid", "1001").getAsJsonArray("daysList").get(0).getAsJsonObject()
                .add("data", new com.google.gson.JsonArray());
        fragment.refreshLayout.startRefresh();
        waitUntil(() -> StudyFragment.getStudyDays(fragment).get(0).getData().isEmpty());
        RecyclerView emptied = FragmentHost.row(fragment.recyclerView, 0).findViewById(R.id.rv_study_child);
        // The nested list may lose its adapter or keep an empty one; both count as zero rows.
        assertEquals(0, emptied.getAdapter() == null ? 0 : emptied.getAdapter().getItemCount());
    }

    @Test
    public void myCoursesAndMyLivesLoadAndPage() {
        server();
        saveLogin("1001", "tok-1001", true);
        StudyFragment fragment = FragmentHost.show(new StudyFragment());
        assertEquals("我的课程", fragment.pager.getAdapter().getPageTitle(0).toString());
        StudyChildFragment courses = fragment.courseFragment;
        StudyLiveFragment lives = fragment.liveFragment;
        // Both tabs load a first page of 10 before either is paged.
        waitUntil(() -> StudyChildFragment.getCourseList(courses).size() == 10 && StudyLiveFragment.getLiveList(lives).size() == 10);
        assertEquals(10, StudyChildFragment.getAdapter(courses).getItemCount());

        courses.refreshLayout.startLoadMore();
        lives.refreshLayout.startLoadMore();
        // After load more, courses grow to 12, while lives are counted on the adapter at 13.
        waitUntil(() -> StudyChildFragment.getCourseList(courses).size() == 12 && StudyLiveFragment.getAdapter(lives).getItemCount() == 13);
        assertEquals("OSPF原理", ((TextView) FragmentHost.row(courses.recyclerView, 0).findViewById(R.id.tv_name)).getText().toString());

        // A refresh starts again from the first page instead of adding to the list.
        lives.refreshLayout.startRefresh();
        waitUntil(() -> StudyLiveFragment.getAdapter(lives).getItemCount() == 10);
        FragmentHost.row(lives.recyclerView, 1).performClick();
        // The tapped live's id is passed to the started screen as courseId.
        assertEquals(StudyLiveFragment.getLiveList(lives).get(1).getId(), waitForStart(lives.getActivity()).getIntExtra("courseId", 0));
    }

    @Test
    public void myKnowledgeMapsPageAndOpen() {
        server();
        saveLogin("1001", "tok-1001", true);
        // Maps both map-detail route paths to FragmentHost, so a map click can start an activity
        // whichever path it uses.
        StandInRoutes.route("/courses/student/activity/CourseMapDetailsActivity", FragmentHost.class);
        StandInRoutes.route("/courses/teacher/activity/TeacherMapDetailsActivity", FragmentHost.class);
        StudyFragment fragment = FragmentHost.show(new StudyFragment());
        fragment.getView().findViewById(R.id.ll_map).performClick();
        Intent open = next(fragment.getActivity());
        assertEquals(StudyMapActivity.class.getName(), className(open));

        StudyMapActivity maps = launch(StudyMapActivity.class, open);
        waitUntil(() -> maps.mapAdapter.getItemCount() == 10);
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) maps.findViewById(R.id.refreshLayout)).startLoadMore();
        // Load more adds the last 2 maps to the first 10.
        waitUntil(() -> maps.getMapList().size() == 12);

        // The user's own map (its lecturer) opens the lecturer's page, another one the student's.
        androidx.recyclerview.widget.RecyclerView list = maps.findViewById(R.id.recycler);
        FragmentHost.row(list, 0).performClick();
        Intent own = waitForStart(maps);
        // Row 0 carries id 601 and row 3 carries 604; each started intent passes the map's id as
        // courseId.
        assertEquals(601, own.getIntExtra("courseId", 0));
        FragmentHost.row(list, 3).performClick();
        assertEquals(604, waitForStart(maps).getIntExtra("courseId", 0));
    }

    @Test
    public void withNoCoursesOrLivesTheTabsShowEmpty() {
        server();
        // User 1002 has no courses or lives in the stub.
        saveLogin("1002", "tok-1002", true);
        StudyFragment fragment = FragmentHost.show(new StudyFragment());
        StudyChildFragment courses = fragment.courseFragment;
        StudyLiveFragment lives = fragment.liveFragment;
        // The null checks come first so the condition cannot throw before the fragments' views
        // exist; the course tab shows empty_view while the live tab hides its refresh layout.
        waitUntil(() -> courses.empty_view != null && lives.refreshLayout != null
                && courses.empty_view.getVisibility() == android.view.View.VISIBLE
                && lives.refreshLayout.getVisibility() == android.view.View.GONE);
        assertEquals(0, StudyChildFragment.getAdapter(courses).getItemCount());
        assertEquals(0, StudyLiveFragment.getAdapter(lives).getItemCount());
    }
}
