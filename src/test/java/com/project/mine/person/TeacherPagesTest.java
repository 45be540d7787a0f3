/*
 * Checks the lecturer-related screens against a stub server. Platform compulsory courses list four
 * entries, filter to two finished ones, and open course details by id. A course's lecturer link
 * opens that lecturer's person page, whose fourth tab holds a nested pager with courses, lives and
 * profile; its custom tab views both switch pages and carry icons. A lecturer's own maps page
 * loads ten items and then three, toasts at the end of the list, and opens a map's details.
 */
package com.project.mine.person;

import android.content.Intent;
import android.widget.ImageView;

import com.project.courses.activitys.CourseDetailsActivity;
import com.project.mine.R;
import com.project.mine.activity.PlatformStudentCourseActivity;
import com.project.mine.student.activity.StudentPersonActivity;
import com.project.mine.student.fragment.MineTeacherCourseLiveFragment;
import com.project.mine.student.fragment.MineTeacherInfoFragment;
import com.project.mine.student.fragment.TeacherVideoFragment;
import com.project.mine.student.fragment.TeacheringPersonalFragment;
import com.project.mine.teacher.activity.MineTeacherMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.user.AppPreferences;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Platform compulsory courses; a lecturer's courses, lives and profile; the lecturer's own maps. */
@RunWith(RobolectricTestRunner.class)
public class TeacherPagesTest {

    @Test
    public void platformCompulsoryCoursesListByStateAndOpen() {
        server();
        saveLogin("1001", "tok-1001", true);
        PlatformStudentCourseActivity platform = launch(PlatformStudentCourseActivity.class, new Intent());
        waitUntil(() -> platform.courses.size() == 4);
        assertEquals("平台必修课", platform.titleView.getText().toString());
        // The finished filter reloads the list to two courses and marks its own tab as selected.
        click(platform.tv_finished);
        waitUntil(() -> platform.courses.size() == 2);
        assertTrue(platform.tv_finished.isSelected());
        assertEquals("路由交换入门", platform.courses.get(0).courseName);
        tapRow(platform.recyclerView, 0);
        Intent course = waitForStart(platform);
        assertEquals(CourseDetailsActivity.class.getName(), className(course));
        assertEquals(101, course.getIntExtra("courseId", 0));
    }

    @Test
    public void lecturersTeachingTabShowsCoursesLivesAndProfile() {
        server();
        saveLogin("1001", "tok-1001", true);
        AppPreferences.setRootCompanyId("1");
        CourseDetailsActivity details = launch(CourseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("courseId", 101));
        waitUntil(() -> details.detailsBean != null);
        details.ll_teacher.performClick();
        StudentPersonActivity page = launch(StudentPersonActivity.class, waitForStart(details));
        // A lecturer's page has four tabs, one more than a plain user's three, and the last is
        // titled teaching.
        waitUntil(() -> page.mFragments.size() == 4);
        assertEquals("李老师", page.tvName.getText().toString());
        assertEquals("已关注", page.tv_edit.getText().toString());
        assertEquals("教学", page.viewPager.getAdapter().getPageTitle(3));

        page.viewPager.setCurrentItem(3);
        TeacheringPersonalFragment teaching = (TeacheringPersonalFragment) page.mFragments.get(3);
        waitUntil(() -> teaching.fragments.size() == 3);
        TeacherVideoFragment courses = (TeacherVideoFragment) teaching.fragments.get(0);
        MineTeacherCourseLiveFragment lives = (MineTeacherCourseLiveFragment) teaching.fragments.get(1);
        // The courses fill a first page of ten, while the lives total seven.
        waitUntil(() -> courses.videos.size() == 10 && lives.courses.size() == 7);
        assertEquals("路由交换入门", courses.videos.get(0).getCourseName());
        assertEquals("直播课程", lives.tv_status.getText().toString());
        assertEquals("<p>李老师，十年网络工程经验，主讲路由交换。</p>", ((MineTeacherInfoFragment) teaching.fragments.get(2)).content);

        ((android.view.View) teaching.tabLayout.getTabAt(2).getCustomView().getParent()).performClick();
        // Clicking the parent of the third tab's custom view acts as a tab click, so the inner
        // pager moves to the profile page.
        assertEquals(2, teaching.viewPager.getCurrentItem());
        ImageView icon = teaching.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_tab);
        // The first tab's icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.icon_weixing, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void myMapsPageAndEndOfList() {
        server();
        saveLogin("2001", "tok-2001", true);
        // The signed-in user 2001 is also passed as speakId, so the page lists that user's own
        // maps.
        MineTeacherMapActivity maps = launch(MineTeacherMapActivity.class, new Intent().putExtra("speakId", "2001"));
        waitUntil(() -> maps.videos.size() == 10);
        assertEquals("广域网知识地图", maps.videos.get(0).getCourseName());
        maps.refreshLayout.startLoadMore();
        waitUntil(() -> maps.videos.size() == 13);
        // A second load-more past the last page leaves the count at 13 and produces the
        // no-more-data toast.
        maps.refreshLayout.startLoadMore();
        waitUntil(() -> "暂无更多数据!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, maps.videos.size());
        // a row opens that map's lecturer details
        row(maps.recyclerView, 0).performClick();
        Intent details = waitForStart(maps);
        assertEquals(com.project.courses.teacher.activity.TeacherMapDetailsActivity.class.getName(), className(details));
        // The details intent gets the map's course id under courseId, read through the item's
        // getCouresId.
        assertEquals(maps.videos.get(0).getCouresId(), details.getIntExtra("courseId", 0));
    }
}
