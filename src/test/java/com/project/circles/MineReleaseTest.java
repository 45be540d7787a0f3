/*
 * Tests of the "my releases" screen. MineReleaseActivity holds MineReleaseFragment tabs keyed by
 * type: 1 for dynamics, 2 for topics, 3 for events. The setup adds one dynamic by user 1001, the
 * only row the dynamics tab lists. Deleting goes through a confirmation popup and removes the stub
 * row. A topic row opens MineTopicDetailsActivity, which shows edit and delete only for a rejected
 * topic.
 */
package com.project.circles;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.project.circles.fragment.MineReleaseFragment;
import com.project.circles.mine.MineEventDetailsActivity;
import com.project.circles.mine.MineReleaseActivity;
import com.project.circles.mine.MineTopicDetailsActivity;
import com.project.circles.topic.activity.CircleReleaseTopicActivity;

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

/** My releases list my dynamics, topics and events; deleting a dynamic; a topic or event not approved opens its review page. */
@RunWith(RobolectricTestRunner.class)
public class MineReleaseTest {

    @Before
    public void setUp() {
        login();
        // Dynamic 50 by user 1001 is the row the first test deletes and later finds gone from the
        // stub table.
        JsonObject mine = new JsonObject();
        mine.addProperty("id", 50);
        mine.addProperty("userId", 1001);
        mine.addProperty("dtHtDesc", "我的第一条动态");
        mine.addProperty("dtHtPic", "");
        mine.addProperty("cryptonym", 0);
        mine.addProperty("createTime", 1765600000000L);
        mine.addProperty("thumbCount", 0);
        stub.table("circle_dynamics").add(mine);
    }

    /**
     * Returns the tab whose type field matches, or null when that tab has not been created.
     */
    static MineReleaseFragment tab(MineReleaseActivity release, int type) {
        for (Fragment f : release.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineReleaseFragment && ((MineReleaseFragment) f).type == type) return (MineReleaseFragment) f;
        }
        return null;
    }

    @Test
    public void threeTabsListMyReleasesAndADynamicIsDeleted() {
        MineReleaseActivity release = launch(MineReleaseActivity.class, null);
        MineReleaseFragment dynamics = tab(release, 1);
        MineReleaseFragment topics = tab(release, 2);
        MineReleaseFragment events = tab(release, 3);
        waitUntil(() -> dynamics.dynamicList.size() == 1 && topics.topicList.size() == 3 && events.eventList.size() == 1);
        assertEquals("我的第一条动态", texts(dynamics.recyclerView, R.id.tv_comment).get(0));
        // The topics tab lists three topics. Their names and review states are read in display
        // order, one state per name.
        assertEquals("[广告招聘, 备考经验征集, 下班后的学习]", texts(topics.recyclerView, R.id.tv_name).toString());
        assertEquals("[未通过, 审核中, 已通过]", texts(topics.recyclerView, R.id.tv_state).toString());

        // Delete opens a popup, and its commit button sends the request. The row is gone from the
        // stub and, with the list empty, the recycler view becomes GONE.
        row(dynamics.recyclerView, R.id.tv_comment, "我的第一条动态").findViewById(R.id.iv_delete).performClick();
        dynamics.deletePopup.getContentView().findViewById(R.id.popupwindow_content_commit).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(stub.find("circle_dynamics", "id", "50"));
        waitUntil(() -> dynamics.recyclerView.getVisibility() == View.GONE);

        // An event row opens the event details page with a state extra of 2. The default of 0
        // would show a missing extra.
        row(events.recyclerView, R.id.tv_name, "周末读书会").performClick();
        Intent event = waitForStart(release);
        assertEquals(MineEventDetailsActivity.class.getName(), className(event));
        assertEquals(2, event.getIntExtra("state", 0));
    }

    @Test
    public void rejectedTopicOpensWithEditAndDeleteAndOneUnderReviewWithout() {
        MineReleaseActivity release = launch(MineReleaseActivity.class, null);
        MineReleaseFragment topics = tab(release, 2);
        waitUntil(() -> topics.topicList.size() == 3);

        row(topics.recyclerView, R.id.tv_name, "备考经验征集").performClick();
        // The started intent is captured, and the test launches the details activity with it.
        MineTopicDetailsActivity review = launch(MineTopicDetailsActivity.class, waitForStart(release));
        assertEquals("审核中", review.tv_state.getText().toString());
        assertEquals(View.GONE, review.ll_edit_deleted.getVisibility());

        // the screen starts the same activity again only after half a second
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        row(topics.recyclerView, R.id.tv_name, "广告招聘").performClick();
        MineTopicDetailsActivity rejected = launch(MineTopicDetailsActivity.class, waitForStart(release));
        // The rejected topic's content loads asynchronously, so the test waits for it before
        // checking state and buttons.
        waitUntil(() -> "未通过审核的话题".equals(rejected.tvContent.getText().toString()));
        assertEquals("未通过", rejected.tv_state.getText().toString());
        assertEquals(View.VISIBLE, rejected.ll_edit_deleted.getVisibility());

        rejected.iv_edit.performClick();
        Intent edit = waitForStart(rejected);
        assertEquals(CircleReleaseTopicActivity.class.getName(), className(edit));
        // The edit screen receives id 5, the rejected topic's id, which is also the stub row the
        // delete removes below.
        assertEquals(5, edit.getIntExtra("id", 0));

        // Runs the work queued by the edit click before the delete click.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        rejected.iv_delete.performClick();
        // The confirm popup's commit deletes the topic; the details activity then finishes and
        // shows the success toast.
        MineTopicDetailsActivity.getConfirmDialog(rejected).getContentView().findViewById(R.id.popupwindow_content_commit).performClick();
        waitUntil(rejected::isFinishing);
        assertEquals("删除话题成功", ShadowToast.getTextOfLatestToast());
        assertNull(stub.find("circle_topics", "id", "5"));
    }

    @Test
    public void theRecreatedPageListsMyDynamicsAgain() {
        ActivityController<MineReleaseActivity> controller = Robolectric.buildActivity(MineReleaseActivity.class).setup();
        controller.recreate();
        // After recreation, index 0 of the manager's fragment list is the dynamics tab, which must
        // list the one seeded dynamic again.
        MineReleaseFragment restored = (MineReleaseFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> restored.dynamicList.size() == 1);
    }
}
