package com.project.circles;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.project.circles.map.activity.CircleTagMapActivity;
import com.project.circles.map.fragment.CircleTagMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.project.circles.CirclesTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** Issue 10, job 4: knowledge-map columns, one page each, opened at the column asked for; a column's maps list and page. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeMapTest {

    @Before
    public void setUp() {
        login();
    }

    static CircleTagMapFragment column(CircleTagMapActivity maps, int id) {
        for (Fragment f : maps.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleTagMapFragment && ((CircleTagMapFragment) f).columnId == id) return (CircleTagMapFragment) f;
        }
        return null;
    }

    @Test
    public void columnsOpenAtTheAskedOneAndTheirMapsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleTagMapActivity.class).putExtra("id", 2);
        CircleTagMapActivity maps = launch(CircleTagMapActivity.class, intent);
        waitUntil(() -> maps.getTagList().size() == 3);
        androidx.viewpager.widget.ViewPager pager = maps.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());

        waitUntil(() -> column(maps, 2) != null && column(maps, 2).tagMapList.size() == 2);
        assertEquals("[安全认证地图14, 安全认证地图13]", texts(column(maps, 2).recyclerView, R.id.tv_name).toString());
        assertEquals("14人学习", texts(column(maps, 2).recyclerView, R.id.tv_count_people).get(0));

        CircleTagMapFragment first = column(maps, 1);
        waitUntil(() -> first.tagMapList.size() == 10 && first.loaded);
        layout(first.recyclerView);
        first.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(() -> first.tagMapList.size() == 12);
        assertEquals("讲师：李四", texts(first.recyclerView, R.id.tv_people).get(0));
    }
}
