/*
 * Tests of the knowledge-map screens. CircleTagMapActivity reads an "id" extra naming a column,
 * loads three columns into pager pages and opens at that column's page. Each CircleTagMapFragment
 * lists its column's maps and loads more when a scroll stops. CircleMapFragment, shown through
 * FragmentHost, lists the columns with a trailing "更多" entry and the newest maps; tapping that
 * entry opens the columns activity.
 */
package com.project.circles;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.project.circles.map.activity.CircleTagMapActivity;
import com.project.circles.map.fragment.CircleMapFragment;
import com.project.h3c.FragmentHost;
import com.project.circles.map.fragment.CircleTagMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.project.circles.CirclesTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** Knowledge-map columns, one page each, opened at the column asked for; a column's maps list and page; the map page's five columns and more. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeMapTest {

    @Before
    public void setUp() {
        login();
    }

    /**
     * Returns the page whose columnId matches, or null when no such page has been created yet.
     * Callers check for null inside waitUntil before reading the page.
     */
    static CircleTagMapFragment column(CircleTagMapActivity maps, int id) {
        for (Fragment f : maps.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleTagMapFragment && ((CircleTagMapFragment) f).columnId == id) return (CircleTagMapFragment) f;
        }
        return null;
    }

    @Test
    public void columnsOpenAtTheAskedOneAndTheirMapsPage() {
        // Asking for column 2, the second of three columns, makes the pager open at item 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleTagMapActivity.class).putExtra("id", 2);
        CircleTagMapActivity maps = launch(CircleTagMapActivity.class, intent);
        waitUntil(() -> maps.getTagList().size() == 3);
        androidx.viewpager.widget.ViewPager pager = maps.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());

        waitUntil(() -> column(maps, 2) != null && column(maps, 2).tagMapList.size() == 1);
        assertEquals("[网络安全知识地图]", texts(column(maps, 2).recyclerView, R.id.tv_name).toString());
        assertEquals("33人学习", texts(column(maps, 2).recyclerView, R.id.tv_count_people).get(0));

        // ViewPager keeps the pages next to the current one, so column 1's page exists while
        // column 2 is shown.
        CircleTagMapFragment first = column(maps, 1);
        // loaded together with 10 rows marks a complete first page. The scroll below then adds one
        // row, giving 11.
        waitUntil(() -> first.tagMapList.size() == 10 && first.loaded);
        layout(first.recyclerView);
        first.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(() -> first.tagMapList.size() == 11);
        assertEquals("讲师：李老师", texts(first.recyclerView, R.id.tv_people).get(0));
    }

    @Test
    public void mapPageShowsFiveColumnsWithMoreAndTheNewestMaps() {
        // Adds columns 4 to 6 under rootcompanyid 1, so the map page has more columns than it
        // lists. nameList then has six entries, the last being "更多".
        for (int id = 4; id <= 6; id++) {
            JsonObject column = new JsonObject();
            column.addProperty("id", id);
            column.addProperty("name", "栏目" + id);
            column.addProperty("rootcompanyid", 1);
            stub.table("circle_map_columns").add(column);
        }
        CircleMapFragment page = FragmentHost.show(new CircleMapFragment());
        waitUntil(() -> page.loaded && page.mapList.size() == 10);
        assertEquals(6, page.nameList.size());
        assertEquals("更多", page.nameList.get(5).getName());
        assertEquals("广域网知识地图", page.mapList.get(0).getCourseName());
        layout(page.recyclerView);
        page.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Ten newest maps plus a second page of three gives 13.
        waitUntil(() -> page.mapList.size() == 13);

        // Position 5 is the "更多" entry. It starts the columns activity with id 0, and the default
        // of -1 tells a missing extra apart from 0.
        FragmentHost.row(page.rvTag, 5).performClick();
        Intent more = waitForStart(page.getActivity());
        assertEquals(CircleTagMapActivity.class.getName(), className(more));
        assertEquals(0, more.getIntExtra("id", -1));
    }

    @Test
    public void theRecreatedPageListsItsColumnsMapsAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleTagMapActivity.class).putExtra("id", 2);
        ActivityController<CircleTagMapActivity> controller = Robolectric.buildActivity(CircleTagMapActivity.class, intent).setup();
        waitUntil(() -> controller.get().getTagList().size() == 3);
        controller.recreate();
        // After recreation, index 0 of the manager's fragment list is taken as a restored column
        // page, which must load and hold maps.
        CircleTagMapFragment restored = (CircleTagMapFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> restored.loaded);
        assertFalse(restored.tagMapList.isEmpty());
    }
}
