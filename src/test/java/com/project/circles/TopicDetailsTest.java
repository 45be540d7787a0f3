/*
 * Tests of the topic detail screen. open(id) launches CircleTopicDetailsActivity with id and name
 * extras and returns once the topic data has loaded. The follow button switches between "关注话题" and
 * "已关注", and the state persists, since a second instance reads it back as followed. Two
 * CircleTopicDetailsFragment pages list the topic's eight posts: type 1 by hot, the other by new.
 */
package com.project.circles;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.project.circles.topic.activity.CircleTopicDetailsActivity;
import com.project.circles.topic.fragment.CircleTopicDetailsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.project.circles.CirclesTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** A topic opens; following it toggles and stays; its posts list by hot and new. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailsTest {

    @Before
    public void setUp() {
        login();
    }

    static CircleTopicDetailsActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleTopicDetailsActivity.class)
                .putExtra("id", id).putExtra("name", "网络工程师成长");
        CircleTopicDetailsActivity details = launch(CircleTopicDetailsActivity.class, intent);
        // Waiting for data means callers can read the header views as soon as open returns.
        waitUntil(() -> details.data != null);
        return details;
    }

    @Test
    public void topicOpensFollowTogglesAndStaysPostsListByHotAndNew() {
        CircleTopicDetailsActivity details = open(1);
        assertEquals("李四", details.tvPeopleName.getText().toString());
        assertEquals("8篇帖子", details.tvTiezi.getText().toString());
        assertEquals("关注话题", details.tvAttention.getText().toString());

        details.tvAttention.performClick();
        waitUntil(() -> "已关注".equals(details.tvAttention.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // A new instance opened after the follow shows "已关注", so the change was stored in the stub
        // and not just in the first screen.
        assertEquals("已关注", open(1).tvAttention.getText().toString());

        CircleTopicDetailsFragment hot = null, latest = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof CircleTopicDetailsFragment)) continue;
            CircleTopicDetailsFragment page = (CircleTopicDetailsFragment) f;
            // Any page whose type is not 1 counts as latest.
            if (page.type == 1) hot = page; else latest = page;
        }
        // The lambda below may only capture effectively final variables, and hot and latest are
        // assigned inside the loop, so copies are made.
        CircleTopicDetailsFragment h = hot, l = latest;
        waitUntil(() -> h.topicList.size() == 8 && l.topicList.size() == 8);
        // By hot the first post is "帖子内容4", by new it is "帖子内容8"; the rendered first row of the
        // new list matches its data.
        assertEquals("帖子内容4", h.topicList.get(0).getDtHtPlDesc());
        assertEquals("帖子内容8", l.topicList.get(0).getDtHtPlDesc());
        assertEquals("帖子内容8", texts(l.recyclerView, R.id.tv_comment).get(0));

        // A second click unfollows and puts back the "关注话题" label.
        details.tvAttention.performClick();
        waitUntil(() -> "关注话题".equals(details.tvAttention.getText().toString()));
    }

    /** A recreated screen (a rotation) restores its hot and new pages, which list the topic's posts again. */
    @Test
    public void theRecreatedPageListsItsPostsByHotAndNewAgain() {
        ActivityController<CircleTopicDetailsActivity> controller = Robolectric.buildActivity(CircleTopicDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleTopicDetailsActivity.class).putExtra("id", 1).putExtra("name", "网络工程师成长")).setup();
        waitUntil(() -> controller.get().data != null);
        controller.recreate();
        // After recreation, index 0 of the manager's fragment list is the hot page and index 1 the
        // new page, and each loads the eight posts again.
        CircleTopicDetailsFragment hot = (CircleTopicDetailsFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        CircleTopicDetailsFragment latest = (CircleTopicDetailsFragment) controller.get().getSupportFragmentManager().getFragments().get(1);
        waitUntil(() -> hot.topicList.size() == 8 && latest.topicList.size() == 8);
        assertEquals("帖子内容4", hot.topicList.get(0).getDtHtPlDesc());
        assertEquals("帖子内容8", latest.topicList.get(0).getDtHtPlDesc());
    }
}
