/*
 * Tests the collections screen for user 1001, with a course tab (MyCollectionFragment) and a live
 * tab (CollectionLiveFragment) in one view pager. Both tabs share the txt_operatiion label, which
 * toggles edit mode. Tests open rows, select and delete in edit mode, and check the stub's
 * course_collects table for each removal; the last test recreates the screen and expects the live
 * tab to reload. open() saves the login and launches the screen directly, while the first test
 * reaches it through entry 5 of the Mine menu.
 */
package com.project.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.activitys.LiveDetailsActivity;
import com.project.mine.activity.MyCollectionActivity;
import com.project.mine.student.fragment.CollectionLiveFragment;
import com.project.mine.student.fragment.MyCollectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;

/** Collections: the collected courses and lives list and open; edit mode selects and deletes. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    private static MyCollectionActivity open() {
        saveLogin("1001", "tok-1001", true);
        return launch(MyCollectionActivity.class, null);
    }

    @Test
    public void coursesAndLivesListOpenAndEditModeDeletes() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        // Entry 5 of the Mine menu must start the collections screen.
        Intent fromTab = fromMineMenu(5);
        assertEquals(MyCollectionActivity.class.getName(), className(fromTab));
        MyCollectionActivity collections = launch(MyCollectionActivity.class, fromTab);
        MyCollectionFragment courses = collections.myCollectionFragment;
        waitUntil(() -> rows(courses.recyclerView) == 3);
        assertTrue(courses.recyclerView.isShown());
        assertEquals("数据中心网络", name(courses.recyclerView, 0));

        // Row 0 is course 108, which opens the course details screen.
        tapRow(courses.recyclerView, 0);
        Intent details = waitForStart(collections);
        assertEquals(CourseDetailsActivity.class.getName(), className(details));
        assertEquals(108, details.getIntExtra("courseId", 0));
        // Row 2 gives a toast instead of details.
        tapRow(courses.recyclerView, 2);
        assertEquals("该课程已下架", ShadowToast.getTextOfLatestToast());

        // The operation label switches to edit mode: it now reads save and the edit layout
        // appears.
        click(collections.txt_operatiion);
        assertEquals("保存", collections.txt_operatiion.getText().toString());
        assertEquals(View.VISIBLE, courses.edit_layout.getVisibility());
        // In edit mode a tap selects the row instead of opening it, and the delete count reads 1.
        tapRow(courses.recyclerView, 0);
        assertEquals("1", courses.delete_count.getText().toString());
        courses.delete_button.performClick();
        // The row leaves the list at once, while course 108's server removal is awaited
        // separately; course 109 must stay.
        assertEquals(2, rows(courses.recyclerView));
        waitUntil(() -> server.find("course_collects", "courseId", "108") == null);
        assertNotNull(server.find("course_collects", "courseId", "109"));

        collections.viewPager.setCurrentItem(1);
        // Switching to the live tab resets the label to its manage text.
        assertEquals("管理", collections.txt_operatiion.getText().toString());
        CollectionLiveFragment lives = collections.collectionLiveFragment;
        waitUntil(() -> rows(lives.recyclerView) == 2);
        assertEquals("路由交换直播课", name(lives.recyclerView, 0));
        tapRow(lives.recyclerView, 1);
        Intent live = waitForStart(collections);
        assertEquals(LiveDetailsActivity.class.getName(), className(live));
        // Live row 1 opens live details with courseId 502.
        assertEquals(502, live.getIntExtra("courseId", 0));
    }

    @Test
    public void anEmptySelectionDeletesNothingAndSelectAllDeletesEveryLive() {
        StubServer server = server();
        MyCollectionActivity collections = open();
        MyCollectionFragment courses = collections.myCollectionFragment;
        waitUntil(() -> rows(courses.recyclerView) == 3);
        click(collections.txt_operatiion);
        // Deleting with nothing selected changes nothing: 3 rows remain and the stub keeps all 5
        // collection rows.
        courses.delete_button.performClick();
        assertEquals(3, rows(courses.recyclerView));
        assertEquals(5, server.table("course_collects").size());

        collections.viewPager.setCurrentItem(1);
        CollectionLiveFragment lives = collections.collectionLiveFragment;
        waitUntil(() -> rows(lives.recyclerView) == 2);
        click(collections.txt_operatiion);
        // Select all marks both lives, the button turns to its cancel text and the count reads 2.
        lives.select_all_button.performClick();
        assertEquals("取消全选", lives.select_all_button.getText().toString());
        assertEquals("2", lives.delete_count.getText().toString());
        lives.delete_button.performClick();
        assertEquals(View.VISIBLE, lives.empty_view.getVisibility());
        // Deleting both lives shows the empty view and shrinks the table from 5 rows to 3, with
        // live 501 gone.
        waitUntil(() -> server.table("course_collects").size() == 3);
        assertNull(server.find("course_collects", "courseId", "501"));
    }

    /** A recreated screen (a rotation) restores its live tab, which lists the collected lives again. */
    @Test
    public void theRecreatedPageListsItsLivesAgain() {
        server();
        saveLogin("1001", "tok-1001", true);
        ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        controller.recreate();
        // After recreate, index 1 in the fragment manager is the live tab, which must list 2 lives
        // again, with 501 first.
        CollectionLiveFragment lives = (CollectionLiveFragment) controller.get().getSupportFragmentManager().getFragments().get(1);
        waitUntil(() -> lives.adapter != null && lives.adapter.getItemCount() == 2);
        assertEquals(501, lives.liveList.get(0).getCourseId());
    }

    /**
     * Reads the tv_name text of a row in either tab's list.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }
}
