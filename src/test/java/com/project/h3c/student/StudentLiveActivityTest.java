/*
 * Opens a student's live course list for user 1001 and pages it from ten rows to thirteen. In edit
 * mode it selects the first two rows and deletes them. The result is checked on both sides: the
 * adapter drops to eleven, and the course_joins rows for the two deleted course ids are gone from
 * the stub server.
 */
package com.project.h3c.student;

import android.view.View;


import com.project.h3c.R;
import com.project.h3c.student.activity.StudentLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.h3c.FragmentHost.row;
import static org.junit.Assert.*;

/** A student's live courses: they load and page, and edit mode deletes the selected ones. */
@RunWith(RobolectricTestRunner.class)
public class StudentLiveActivityTest {

    @Test
    public void myLivesPageAndSelectedOnesAreDeleted() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        StudentLiveActivity page = launch(StudentLiveActivity.class, null);
        waitUntil(() -> page.adapter.getItemCount() == 10);
        page.refreshLayout.startLoadMore();
        waitUntil(() -> page.adapter.getItemCount() == 13);

        // operationView turns on edit mode, which shows the delete bar.
        page.operationView.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.edit_layout).getVisibility());
        row(page.recyclerView, 0).findViewById(R.id.ll_recycler).performClick();
        row(page.recyclerView, 1).findViewById(R.id.ll_recycler).performClick();
        // The delete count shows how many rows are selected.
        assertEquals("(2)", ((android.widget.TextView) page.findViewById(R.id.delete_count)).getText().toString());
        page.findViewById(R.id.delete_button).performClick();
        waitUntil(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, page.adapter.getItemCount());
        // Course ids 103 and 501 belong to the first two rows. find returns null once their join
        // rows are removed.
        assertNull(server.find("course_joins", "courseId", "103"));
        assertNull(server.find("course_joins", "courseId", "501"));
    }
}
