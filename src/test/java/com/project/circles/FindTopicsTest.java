/*
 * Tests of topic discovery by label and of the followed-topics list. CircleFindActivity loads
 * three labels, with "综合" first, and holds CircleFindHotNewFragment pages identified by labelId.
 * Each page has a CircleFindTopicFragment child that lists that label's topics.
 * CircleAttentionTopic lists the user's followed topics, and its unfollow button removes a row.
 */
package com.project.circles;

import androidx.fragment.app.Fragment;

import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.circles.fragment.CircleFindTopicFragment;
import com.project.circles.topic.activity.CircleAttentionTopic;
import com.project.circles.topic.activity.CircleFindActivity;
import com.project.circles.topic.fragment.CircleFindHotNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.project.circles.CirclesTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** Discover topics by label; followed topics list and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class FindTopicsTest {

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void topicsByLabel() {
        CircleFindActivity find = launch(CircleFindActivity.class, null);
        // The label pages can only be looked up once all three labels have loaded.
        waitUntil(() -> find.getMList().size() == 3);
        assertEquals("综合", find.getMList().get(0).getName());
        CircleFindHotNewFragment technology = null;
        // Picks the page whose labelId is 1 from every fragment in the manager; if several match,
        // the last one wins.
        for (Fragment f : find.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFindHotNewFragment && ((CircleFindHotNewFragment) f).labelId == 1) technology = (CircleFindHotNewFragment) f;
        }
        CircleFindTopicFragment hottest = fragment(technology, CircleFindTopicFragment.class, 0);
        // In the stub, label 1 has two topics in its hottest list.
        waitUntil(() -> hottest.topicList.size() == 2);
        assertEquals("#网络工程师成长", texts(hottest.recyclerView, R.id.tv_tag).get(0));
        assertEquals("120次浏览", texts(hottest.recyclerView, R.id.tv_browse).get(0));
        // On this label list the follow button of the row is GONE.
        assertEquals(android.view.View.GONE, row(hottest.recyclerView, R.id.tv_tag, "#网络工程师成长").findViewById(R.id.tv_attention).getVisibility());
    }

    @Test
    public void followedTopicsListAndUnfollow() {
        CircleAttentionTopic followed = launch(CircleAttentionTopic.class, null);
        // The stub has one followed topic for this user.
        waitUntil(() -> followed.topics.size() == 1);
        assertEquals("#交换机配置心得", texts(followed.recyclerView, R.id.tv_tag).get(0));
        android.view.View unfollow = row(followed.recyclerView, R.id.tv_tag, "#交换机配置心得").findViewById(R.id.tv_attention);
        // In the followed list the same button is VISIBLE and acts as unfollow.
        assertEquals(android.view.View.VISIBLE, unfollow.getVisibility());
        unfollow.performClick();
        // Unfollowing removes the row from the list, which becomes empty, and shows the success
        // toast.
        waitUntil(() -> followed.topics.isEmpty());
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
    }

    /** A recreated screen (a rotation) restores its label pages: a label's page lists that label's topics again. */
    @Test
    public void theRecreatedPageListsEachLabelsTopicsAgain() {
        ActivityController<CircleFindActivity> controller = Robolectric.buildActivity(CircleFindActivity.class).setup();
        waitUntil(() -> controller.get().getMList().size() == 3);
        controller.recreate();
        // After recreation, index 1 of the manager's fragment list is taken as the label-1 page.
        CircleFindHotNewFragment technology = (CircleFindHotNewFragment) controller.get().getSupportFragmentManager().getFragments().get(1);
        CircleFindTopicFragment restored = fragment(technology, CircleFindTopicFragment.class, 0);
        // The child page held in the pager adapter's fragment list is checked alongside the child
        // found in the fragment manager. Both must reach two topics.
        CircleFindTopicFragment shown = (CircleFindTopicFragment) ((BaseTitleFragmentAdapter) technology.viewPager.getAdapter()).fragments.get(0);
        waitUntil(() -> restored.topicList.size() == 2 && shown.topicList.size() == 2);
        assertEquals("网络工程师成长", shown.topicList.get(0).getTitle());
    }
}
