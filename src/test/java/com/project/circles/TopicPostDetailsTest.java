/*
 * Robolectric tests of a topic post's details screen. One test drives praise, commenting,
 * following the author and reporting. The other deletes the user's own post. Each action is
 * checked by waiting for the view text or toast, and where data is stored, by looking the row up
 * in the stub tables.
 */
package com.project.circles;

import android.app.Dialog;
import android.content.Intent;

import com.project.circles.topic.activity.TopicPostDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.project.circles.CirclesTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** A post opens; praise toggles; a comment shows; following its author toggles; one's own post can be deleted; a report is sent. */
@RunWith(RobolectricTestRunner.class)
public class TopicPostDetailsTest {

    @Before
    public void setUp() {
        login();
    }

    /**
     * Opens post id under DtHtId 1 and returns once post is loaded, so the header texts can be
     * asserted at once.
     */
    static TopicPostDetailsActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicPostDetailsActivity.class)
                .putExtra("id", id).putExtra("DtHtId", 1);
        TopicPostDetailsActivity post = launch(TopicPostDetailsActivity.class, intent);
        waitUntil(() -> post.post != null);
        return post;
    }

    @Test
    public void praiseCommentFollowAndReport() {
        TopicPostDetailsActivity post = open(101);
        assertEquals("帖子内容1", post.tvContent.getText().toString());
        assertEquals("1", post.tvPraiseCount.getText().toString());

        // Praise toggles: the first click raises the count from 1 to 2, the second lowers it back
        // to 1, and each wait covers a server round trip.
        post.llPrise.performClick();
        waitUntil(() -> "2".equals(post.tvPraiseCount.getText().toString()));
        post.llPrise.performClick();
        waitUntil(() -> "1".equals(post.tvPraiseCount.getText().toString()));

        post.edittext.setText("很有帮助");
        post.tvSend.performClick();
        // One existing comment plus the new one makes two, and the new comment is placed first.
        waitUntil(() -> post.comments.size() == 2);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("很有帮助", post.comments.get(0).getDtHtPlDesc());

        assertEquals("关注", post.tvAttention.getText().toString());
        post.tvAttention.performClick();
        waitUntil(() -> "已关注".equals(post.tvAttention.getText().toString()));
        post.tvAttention.performClick();
        waitUntil(() -> "关注".equals(post.tvAttention.getText().toString()));

        // ivMore opens an actions dialog whose report entry opens a second dialog; assertNotSame
        // makes sure tv_sure is looked up in the new one.
        post.ivMore.performClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        actions.findViewById(R.id.tv_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertNotSame(actions, report);
        report.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // The accusation is stored under commentId 101, the post's id, with reason 垃圾广告, although
        // the test picks no reason.
        assertEquals("垃圾广告", stub.find("accusations", "commentId", "101").get("reason").getAsString());
    }

    @Test
    public void ownPostCanBeDeleted() {
        // Post 200's delete icon is visible; confirming through deleteDialog deletes it and
        // finishes the screen.
        TopicPostDetailsActivity post = open(200);
        assertEquals(android.view.View.VISIBLE, post.ivDelete.getVisibility());
        post.ivDelete.performClick();
        post.deleteDialog.getContentView().findViewById(R.id.popupwindow_content_commit).performClick();
        waitUntil(post::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(stub.find("circle_topic_posts", "id", "200"));
    }
}
