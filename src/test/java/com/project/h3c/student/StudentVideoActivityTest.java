/*
 * Drives the student's recorded-course screen against the stub server. The first test loads ten
 * required courses, pages to twelve, then enters edit mode, selects one row and deletes it. It
 * checks both the adapter and the server's course_joins table. The second test recreates the
 * activity and checks that the fragment restored in the new instance loads its courses again.
 */
package com.project.h3c.student;

import android.view.View;

import com.project.h3c.R;
import com.project.h3c.student.activity.StudentVideoActivity;
import com.project.h3c.student.fragment.VideoRequiredFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.h3c.FragmentHost.row;
import static org.junit.Assert.*;

/** A student's recorded courses: the required ones load and page, and edit mode deletes the selected. */
@RunWith(RobolectricTestRunner.class)
public class StudentVideoActivityTest {

    @Test
    public void myCoursesPageAndSelectedOnesAreDeleted() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        StudentVideoActivity page = launch(StudentVideoActivity.class, null);
        // The adapter starts as null until the fragment sets it up, so the null check must come
        // before the count check.
        waitUntil(() -> page.requiredFragment.adapter != null && page.requiredFragment.adapter.getItemCount() == 10);
        // The test expects the second page to add two rows, so the stub holds twelve required
        // courses for user 1001.
        page.requiredFragment.refreshLayout.startLoadMore();
        waitUntil(() -> page.requiredFragment.adapter.getItemCount() == 12);

        page.txt_operatiion.performClick();
        assertEquals(View.VISIBLE, page.requiredFragment.edit_layout.getVisibility());
        // Index 2 is the third row; the server checks below expect that row's join id to be 905,
        // with its neighbour 904 kept.
        row(page.requiredFragment.recyclerView, 2).performClick();
        assertEquals("1", page.requiredFragment.delete_count.getText().toString());
        page.requiredFragment.delete_button.performClick();
        waitUntil(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Twelve rows minus the one deleted.
        assertEquals(11, page.requiredFragment.adapter.getItemCount());
        assertNull(server.find("course_joins", "joinId", "905"));
        assertNotNull(server.find("course_joins", "joinId", "904"));
    }

    @Test
    public void theRecreatedPageShowsItsCoursesAgain() {
        // The server handle is not kept because this test checks only what the page shows.
        server();
        saveLogin("1001", "tok-1001", true);
        ActivityController<StudentVideoActivity> controller = Robolectric.buildActivity(StudentVideoActivity.class).setup();
        // recreate tears the activity down and builds a new instance, so controller.get() below
        // returns the new one, and its fragment is the one restored by the fragment manager.
        controller.recreate();
        VideoRequiredFragment shown = (VideoRequiredFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> shown.adapter != null && shown.adapter.getItemCount() == 10);
    }
}
