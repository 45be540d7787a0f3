/*
 * Drives the ranking screen and the study-data screen through Robolectric against the local server
 * started by server(), asserting on the fragments' lists and the screens' views. The ranking test
 * takes the three fragments from the ViewPager's adapter, waits for their first pages, then pages
 * and refreshes them. The study-data test opens a map and reads its stats. It then joins the map,
 * plays its third file to the end, reopens the map and reads the stats again. studyData and bar
 * are the helpers both phases share, and each test starts its own server and saves a login before
 * launching anything.
 */
package com.project.courses;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.courses.Fragment.RankingCourseFragment;
import com.project.courses.activitys.RankingActivity;
import com.project.courses.activitys.StudyDataActivity;
import com.project.courses.student.activity.CourseMapDetailsActivity;
import com.project.courses.student.activity.video.CourseVideoActivity;
import com.white.progressview.CircleProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** The three rankings load and page; a map's study data follows what the user studied. */
@RunWith(RobolectricTestRunner.class)
public class RankingAndStudyDataTest {

    @Test
    public void threeRankingTabsLoadAndPage() {
        server();
        saveLogin("1001", "tok-1001", true);
        RankingActivity ranking = launch(RankingActivity.class, null);
        // The adapter is taken from the ViewPager, so the assertions run on the fragment instances
        // the activity shows: index 0 is courses, 1 lecturers and 2 students, as the casts and the
        // title check rely on.
        BaseTitleFragmentAdapter tabs = (BaseTitleFragmentAdapter) ((ViewPager) ranking.findViewById(R.id.view_pager)).getAdapter();
        assertEquals("讲师榜", tabs.getPageTitle(1));
        RankingCourseFragment courses = (RankingCourseFragment) tabs.getItem(0);
        RankingCourseFragment lecturers = (RankingCourseFragment) tabs.getItem(1);
        RankingCourseFragment students = (RankingCourseFragment) tabs.getItem(2);
        // All three lists load at the same time, so the wait covers them together; the student
        // ranking has only 4 entries, fewer than a page of 10.
        waitUntil(() -> courses.courseList.size() == 10 && lecturers.studyList.size() == 10 && students.studyList.size() == 4);
        assertEquals("SDN概述", courses.courseList.get(0).getName());
        // lecturers by the learners of their catalog courses, students by their credit
        assertEquals("李老师", lecturers.studyList.get(0).getName());
        assertEquals(1183, lecturers.studyList.get(0).getCount());
        assertEquals("王老师", lecturers.studyList.get(1).getName());
        assertEquals("张三", students.studyList.get(0).getName());
        assertEquals(120, students.studyList.get(0).getCount());

        // Loading more appends, so the course list grows from 10 to 20 with a full second page.
        courses.refreshLayout.startLoadMore();
        waitUntil(() -> courses.courseList.size() == 20);
        // The lecturer ranking has 12 entries: the second page adds only 2, and a third load finds
        // nothing, shows the no-more-data toast and leaves the list at 12.
        lecturers.refreshLayout.startLoadMore();
        waitUntil(() -> lecturers.studyList.size() == 12);
        lecturers.refreshLayout.startLoadMore();
        waitUntil(() -> "暂无更多数据!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, lecturers.studyList.size());

        // A refresh replaces the list with the first page, so the 20 rows drop back to 10.
        courses.refreshLayout.startRefresh();
        waitUntil(() -> courses.courseList.size() == 10);
    }

    /** Opens 学习数据 from a map's details and waits for its four bars. */
    static StudyDataActivity studyData(CourseMapDetailsActivity map) {
        // The click only starts an intent; next(map) hands that intent to launch, so the click has
        // to come first.
        map.findViewById(R.id.tv_study_data).performClick();
        StudyDataActivity data = launch(StudyDataActivity.class, next(map));
        // The four stats arrive asynchronously; waiting for all four keeps the callers' get(0) to
        // get(2) reads in range.
        waitUntil(() -> data.getLearningStats().size() == 4);
        return data;
    }

    /**
     * Reads one of the screen's linear bars by view id; the cast fails if the id is not a
     * ProgressBar.
     */
    static int bar(StudyDataActivity data, int id) {
        return ((ProgressBar) data.findViewById(id)).getProgress();
    }

    @Test
    public void studyDataFollowsTheVideoTheUserWatches() {
        server();
        MapDetailsTest.loginAs("1001", "1");
        Intent started = MapDetailsTest.tapMapInColumn();
        CourseMapDetailsActivity map = MapDetailsTest.openMap(started);
        StudyDataActivity before = studyData(map);
        assertEquals("作业", ((TextView) before.findViewById(R.id.tv_header1)).getText().toString());
        // Before joining nothing is done: the first three stats read 0/2, 0/1 and 0/0, and the
        // second linear bar is empty.
        assertEquals("0/2", before.getLearningStats().get(0).getText());
        assertEquals("0/1", before.getLearningStats().get(1).getText());
        assertEquals("0/0", before.getLearningStats().get(2).getText());
        assertEquals(0, bar(before, R.id.lineProgressView2));

        // join the map and watch its video (the third file) to the end
        map.tv_join.performClick();
        // The join is answered asynchronously; the video row is tapped only after the file
        // fragment's joinStatus has turned 1.
        waitUntil(() -> map.fileFragment.joinStatus == 1);
        MapDetailsTest.clickRow(map.fileFragment.recyclerView, 2);
        CourseVideoActivity video = launch(CourseVideoActivity.class, next(map));
        // The duration is known only once the player has prepared; idling the main looper for 30
        // seconds then lets playback run to the end before leaving.
        waitUntil(() -> video.mAliyunVodPlayerView.getDuration() > 0);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        video.onBackPressed();

        // The map is opened again from the same intent, so it loads the progress recorded while
        // the video played.
        CourseMapDetailsActivity again = MapDetailsTest.openMap(started);
        waitUntil(() -> {
            // Each poll advances the main looper by 100 ms so that posted work can deliver the new
            // progress; the map reads 25% once one of its four coursewares counts as done.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "25%".equals(again.tv_line_progress.getText().toString());
        });
        StudyDataActivity after = studyData(again);
        // The second stat goes from 0/1 to 1/1 and its bar from 0 to 100, while the first bar
        // stays at 0.
        assertEquals("1/1", after.getLearningStats().get(1).getText());
        assertEquals(100, bar(after, R.id.lineProgressView2));
        assertEquals(0, bar(after, R.id.lineProgressView1));
        // 25% through the map, one of four coursewares done, ahead of one of the three other learners
        waitUntil(() -> ((CircleProgressView) after.findViewById(R.id.circle_progress_2)).getProgress() == 33);
        // Circles 1 and 3 both show 25, since 1 of 4 is 25%; circle 2 is polled above until it
        // reaches 33, one third truncated.
        assertEquals(25, ((CircleProgressView) after.findViewById(R.id.circle_progress_1)).getProgress());
        assertEquals(25, ((CircleProgressView) after.findViewById(R.id.circle_progress_3)).getProgress());
    }
}
