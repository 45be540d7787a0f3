/*
 * ReCourseMoreActivity lists recommended courses from the stub server: six on the first page, and
 * load-more advances its page counter to 2. Clicking row 5 must start an intent carrying courseId
 * 109. Beforehand StandInRoutes.route sends the course details path to FragmentHost, so the click
 * starts a real activity class.
 */
package com.project.h3c;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.StandInRoutes;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.activity.ReCourseMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.project.h3c.AppTestSupport.*;
import static com.project.h3c.FragmentHost.row;
import static org.junit.Assert.*;

/** Recommended courses: the list pages and a course opens its details. */
@RunWith(RobolectricTestRunner.class)
public class ReCourseMoreActivityTest {

    @Test
    public void recommendedCoursesPageAndOpen() {
        server();
        saveLogin("1001", "tok-1001", true);
        StandInRoutes.route("/courses/activitys/CourseDetailsActivity", FragmentHost.class);
        ReCourseMoreActivity page = launch(ReCourseMoreActivity.class, null);
        waitUntil(() -> page.getCourseList().size() == 6);
        ((TwinklingRefreshLayout) page.findViewById(R.id.refreshLayout)).startLoadMore();
        // Waits on the page counter rather than the list size, since only the page advancing is
        // asserted.
        waitUntil(() -> page.getPage() == 2);

        // Position 5 is the sixth and last row of the first page.
        row((RecyclerView) page.findViewById(R.id.recycler_view), 5).performClick();
        Intent open = waitForStart(page);
        assertEquals(109, open.getIntExtra("courseId", 0));
    }
}
