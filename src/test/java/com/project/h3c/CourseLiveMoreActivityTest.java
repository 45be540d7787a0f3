/*
 * Reshapes the stub server's tables, follows the home tab's icon to CourseLiveMoreActivity and
 * checks its column chips, paging and opening a live. The first column is given six extra lives so
 * that it spans two pages. Every live listed is checked against the server's own course rows
 * through courseColumn, so paging must stay inside the chosen column. The second column has only
 * six lives, so its load-more ends with the no-more-data toast, and a click on a row starts the
 * live details screen with that row's id.
 */
package com.project.h3c;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.project.base.utils.AppUtil;
import com.project.h3c.activity.CourseLiveMoreActivity;
import com.project.h3c.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** The live list by column, opened from the home tab's 直播 icon: column chips, paging within a column, opening a live. */
@RunWith(RobolectricTestRunner.class)
public class CourseLiveMoreActivityTest {

    /**
     * Runs whatever this test's screens still have queued on the main looper, so it does not run
     * later against another test.
     */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void livesByColumnPageAndOpen() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        server.table("home_ads").remove(0);
        // six more lives in the first column, so that it has two pages
        JsonArray courses = server.table("courses");
        // Six copies of course 501 with ids 521 to 526 keep 501's courseColumn. That gives the
        // first column 13 lives, which the waits below expect as a page of 10 and a page of 3.
        for (int i = 0; i < 6; i++) {
            // deepCopy keeps the id and name changes off row 501 itself.
            JsonObject extra = server.find("courses", "id", "501").deepCopy();
            extra.addProperty("id", 521 + i);
            extra.addProperty("courseName", "路由直播" + i);
            courses.add(extra);
        }

        MainActivity main = launch(MainActivity.class, null);
        View home = main.fragments.get(0).getView();
        RecyclerView icons = home.findViewById(R.id.rv_icon);
        // The icons arrive from the server, so the adapter must report all five before the fourth
        // one is clicked.
        waitUntil(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() == 5);
        row(icons, 3).performClick();
        Intent intent = next(main);
        assertEquals(CourseLiveMoreActivity.class.getName(), className(intent));

        CourseLiveMoreActivity page = launch(CourseLiveMoreActivity.class, intent);
        assertEquals("直播", page.titleText.getText().toString());
        // First page: two column chips and ten lives.
        waitUntil(() -> page.getMListtext().size() == 2 && page.getMList().size() == 10);
        assertTrue(page.getMListtext().get(0).isClick());
        // The selected column's id is held as a string.
        assertEquals("111", page.getCourseColumnId());
        // the next page stays in the column
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) page.findViewById(R.id.refreshLayout)).startLoadMore();
        // 13 = 10 from the first page plus 3 from the second.
        waitUntil(() -> page.getMList().size() == 13);
        // A row id missing from the courses table maps to 0 and fails the assert.
        for (int i = 0; i < page.getMList().size(); i++) assertEquals(111, courseColumn(server, page.getMList().get(i).getId()));

        // another column
        row(page.findViewById(R.id.recycler_text), 1).performClick();
        // Both must hold: six rows, and the first one belongs to column 121.
        waitUntil(() -> page.getMList().size() == 6 && courseColumn(server, page.getMList().get(0).getId()) == 121);
        assertTrue(page.getMListtext().get(1).isClick());
        assertFalse(page.getMListtext().get(0).isClick());
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) page.findViewById(R.id.refreshLayout)).startLoadMore();
        // All six lives of this column are shown, so a further load-more adds nothing and the list
        // stays at 6.
        waitUntil(() -> "暂无更多数据!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, page.getMList().size());

        // a live opens its details
        row(page.findViewById(R.id.recycler_view), 0).performClick();
        // waitForStart also looks at the application's recorded starts, where a start made through
        // the application context lands.
        Intent details = waitForStart(page);
        assertEquals("com.project.courses.activitys.LiveDetailsActivity", className(details));
        assertEquals(page.getMList().get(0).getId(), details.getIntExtra("courseId", 0));
    }

    /**
     * Linear scan of the courses table; returns 0 when no row has the id.
     */
    static int courseColumn(StubServer server, int liveId) {
        for (JsonElement row : server.table("courses")) {
            if (row.getAsJsonObject().get("id").getAsInt() == liveId) return row.getAsJsonObject().get("courseColumn").getAsInt();
        }
        return 0;
    }

    /** A list row's view, laid out. */
    static View row(RecyclerView list, int position) {
        // AT_MOST lets the list take its content's height up to 1920, and layout then binds only
        // the rows that fit. A row beyond them has no holder, so findViewHolderForAdapterPosition
        // returns null and the last line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Zeroes the click guards' timestamps so the coming click isn't swallowed as too close to
        // an earlier one.
        AppUtil.lastClickTime = 0;
        AppUtil.lastDoubleClickTime = 0;
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
