/*
 * Tests of the circles tab and its topics page. TopicFragment holds two CircleTopicFragment
 * children: index 0 lists the hottest posts and index 1 the latest, each loading a first page of
 * ten from the stub. The first test also pages the hottest list by simulating a scroll that stops,
 * and opens the find-topics screen. The second rebuilds MainActivity and checks that the restored
 * children load again.
 */
package com.project.circles;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.project.circles.fragment.CircleTopicFragment;
import com.project.circles.fragment.CirclesFragment;
import com.project.circles.topic.fragment.TopicFragment;
import com.project.circles.topic.activity.CircleFindActivity;
import com.project.h3c.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.project.circles.CirclesTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** The circles tab opens with its three tabs; the topics tab lists hottest and latest posts and pages. */
@RunWith(RobolectricTestRunner.class)
public class CirclesTopicsTest {

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void circlesTabShowsThreeTabsAndTopicsListHottestLatestAndPages() {
        CirclesFragment circles = openCircles();
        XTabLayout tab = circles.tab;
        assertEquals(3, tab.getTabCount());
        // The second tab's custom view carries its title in tv_tab.
        assertEquals("话题", ((TextView) tab.getTabAt(1).getCustomView().findViewById(R.id.tv_tab)).getText().toString());

        ((android.view.View) tab.getTabAt(1).getCustomView().getParent()).performClick();
        assertEquals(1, circles.viewPager.getCurrentItem());
        TopicFragment topics = fragment(circles, TopicFragment.class, 0);
        CircleTopicFragment hottest = fragment(topics, CircleTopicFragment.class, 0);
        CircleTopicFragment latest = fragment(topics, CircleTopicFragment.class, 1);
        // Both lists wait for a full first page of ten rows before their order is checked.
        waitUntil(() -> hottest.topics.size() == 10 && latest.topics.size() == 10);

        // 最热: most praised first; 最新: newest first
        List<String> praises = texts(hottest.recyclerView, R.id.tv_praise_count);
        // The hottest list puts the most praised post first; its top row shows a count of 4.
        assertEquals("4", praises.get(0));
        assertEquals("#下班后的学习", texts(latest.recyclerView, R.id.tv_tag).get(0));
        assertEquals("帖子内容12", latest.topics.get(1).getDtHtPlDesc());

        // scrolling to the end loads the next page
        layout(hottest.recyclerView);
        // After a layout pass, an idle scroll state tells the list that scrolling stopped, and it
        // fetches the next page. A total of 13 means the second page added 3 rows.
        hottest.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(() -> hottest.topics.size() == 13);

        topics.tvFind.performClick();
        assertEquals(CircleFindActivity.class.getName(), className(next(circles.getActivity())));
        // Runs the main-thread work still queued before the test ends.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** A recreated main screen (a rotation) restores the topics tab's pages: they list hottest and latest posts again. */
    @Test
    public void theRecreatedTopicsTabListsHottestAndLatestAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Clicking tab view 3 shows the circles fragment, which is at index 3 of the manager's
        // fragment list after recreation.
        controller.get().tabViews.get(3).performClick();
        // recreate() destroys the activity and builds it again, as a configuration change does.
        // The children below are the ones the fragment manager restored, not the ones from the
        // first setup.
        controller.recreate();
        CirclesFragment circles = (CirclesFragment) controller.get().getSupportFragmentManager().getFragments().get(3);
        TopicFragment topics = fragment(circles, TopicFragment.class, 0);
        CircleTopicFragment hottest = fragment(topics, CircleTopicFragment.class, 0);
        CircleTopicFragment latest = fragment(topics, CircleTopicFragment.class, 1);
        waitUntil(() -> hottest.topics.size() == 10 && latest.topics.size() == 10);
        assertEquals(4, hottest.topics.get(0).getThumbCount());
        assertEquals("帖子内容12", latest.topics.get(1).getDtHtPlDesc());
    }
}
