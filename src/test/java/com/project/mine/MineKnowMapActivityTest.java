/*
 * Drives the student's knowledge-map list through a Robolectric run against the stub server.
 * `open()` logs user 1001 in and waits for the list, and both tests start from it. The first test
 * opens a map through a probed route, deletes two chosen maps, then deletes all the rest. The
 * second test removes a map's join row on the server before deleting it, so the delete is refused.
 */
package com.project.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.project.mine.student.activity.MineKnowMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;

/** My knowledge maps: the list, opening a map, deleting the chosen maps, and a refused delete. */
@RunWith(RobolectricTestRunner.class)
public class MineKnowMapActivityTest {

    /**
     * Both tests need the same start: a saved login, the launched screen and the list filled.
     * Every later check indexes rows by position, so it must wait for the list.
     */
    private static MineKnowMapActivity open() {
        saveLogin("1001", "tok-1001", true);
        MineKnowMapActivity maps = launch(MineKnowMapActivity.class, null);
        // The list loads after launch, so the wait is on the row count. Ten is what the stub data
        // holds for user 1001.
        waitUntil(() -> rows(maps.recycler) == 10);
        return maps;
    }

    @Test
    public void mapsListOpenAndTheChosenOnesAreDeleted() {
        StubServer server = server();
        MineKnowMapActivity maps = open();
        assertEquals("路由交换知识地图", ((TextView) row(maps.recycler, 0).findViewById(R.id.tv_name)).getText().toString());
        // Without this registration the details path has no screen to start. It must come before
        // the tap so the started intent names RouteProbeActivity.
        probeRoute("/courses/student/activity/CourseMapDetailsActivity");
        tapRow(maps.recycler, 1);
        Intent map = waitForStart(maps);
        assertEquals(RouteProbeActivity.class.getName(), className(map));
        // Row 1 belongs to course 602, so its id reaches the details screen as the courseId extra.
        assertEquals(602, map.getIntExtra("courseId", 0));

        // This switches the screen into edit mode, where a tap chooses a row instead of opening
        // its map.
        maps.operationView.performClick();
        assertEquals(View.VISIBLE, maps.findViewById(R.id.edit_layout).getVisibility());
        // Rows 0 and 2 are courses 601 and 603. Deleting them takes the list from 10 to 8, so
        // former row 1 becomes row 0.
        tapRow(maps.recycler, 0);
        tapRow(maps.recycler, 2);
        maps.findViewById(R.id.delete_button).performClick();
        waitUntil(() -> rows(maps.recycler) == 8);
        assertEquals("无线网络知识地图", ((TextView) row(maps.recycler, 0).findViewById(R.id.tv_name)).getText().toString());
        // The server loses only the chosen joins. Course 604, never chosen, still has its row.
        assertNull(server.find("course_joins", "courseId", "601"));
        assertNull(server.find("course_joins", "courseId", "603"));
        assertNotNull(server.find("course_joins", "courseId", "604"));

        // everything chosen and deleted: edit mode ends and the list is gone
        maps.findViewById(R.id.select_all_button).performClick();
        // Select-all chooses the 8 remaining rows. Emptying the list must also hide both the edit
        // bar and the list container.
        maps.findViewById(R.id.delete_button).performClick();
        waitUntil(() -> rows(maps.recycler) == 0);
        assertEquals(View.GONE, maps.findViewById(R.id.edit_layout).getVisibility());
        assertEquals(View.GONE, maps.ll_recycler.getVisibility());
    }

    @Test
    public void aMapTheServerNoLongerHasIsRefusedAndStays() {
        StubServer server = server();
        MineKnowMapActivity maps = open();
        // The join for course 601 is removed only on the server, so the screen still lists it when
        // it is chosen and deleted.
        server.table("course_joins").remove(server.find("course_joins", "courseId", "601"));
        maps.operationView.performClick();
        tapRow(maps.recycler, 0);
        maps.findViewById(R.id.delete_button).performClick();
        waitUntil(() -> "该地图已不在您的列表中".equals(ShadowToast.getTextOfLatestToast()));
        // A refused delete leaves all 10 rows in place.
        assertEquals(10, rows(maps.recycler));
    }
}
