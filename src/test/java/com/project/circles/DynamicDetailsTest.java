/*
 * Tests dynamics in the circles tab through DynamicDetailsActivity and DynamicReleaseActivity. A
 * dynamic opened from the list shows its author and comment count and hides delete on another
 * user's post. It supports praise, commenting, unfollowing its author and reporting it, each
 * checked on screen and, where data changes, in the server's tables. A dynamic released with a
 * picked photo appears at the top of the list and can be deleted by its author. Empty content and
 * empty comments are refused with toasts.
 */
package com.project.circles;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.circles.dynamic.activity.DynamicDetailsActivity;
import com.project.circles.dynamic.activity.DynamicReleaseActivity;
import com.project.circles.dynamic.fragment.DynamicFragment;
import com.project.circles.fragment.CirclesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.project.circles.CirclesTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A dynamic opens from the list; praise, comment, follow, report, deleting one's own; releasing one. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailsTest {

    @Before
    public void setUp() {
        login();
    }

    /**
     * Launches the details screen and waits until its data has loaded, because the fields that
     * callers check are only filled after that.
     */
    static DynamicDetailsActivity open(Intent intent) {
        DynamicDetailsActivity details = launch(DynamicDetailsActivity.class, intent);
        waitUntil(() -> details.detailsData != null);
        return details;
    }

    @Test
    public void dynamicOpensFromTheListAndPraiseCommentFollowAndReportWork() {
        CirclesFragment circles = openCircles();
        DynamicFragment dynamics = fragment(circles, DynamicFragment.class, 0);
        waitUntil(() -> dynamics.dynamics.size() == 10);
        // Finds the row by its text rather than by position, then taps its details area.
        row(dynamics.recyclerView, R.id.tv_comment, "动态内容12").findViewById(R.id.ll_details).performClick();
        Intent started = waitForStart(circles.getActivity());
        assertEquals(DynamicDetailsActivity.class.getName(), className(started));

        DynamicDetailsActivity details = open(started);
        assertEquals("动态内容12", details.tvComment.getText().toString());
        assertEquals("王五", details.tvPeopleName.getText().toString());
        assertEquals("全部评论1", details.tvPinglunCount.getText().toString());
        // Delete stays hidden because this dynamic's author is not the logged-in user 1001.
        assertEquals(View.GONE, details.iv_delete.getVisibility());

        details.llPrise.performClick();
        waitUntil(() -> "1".equals(details.tvPraiseCount.getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        details.barEditText.setText("学习了");
        details.tvSend.performClick();
        // The list grows from one comment to two with the new comment first, and the count label
        // follows.
        waitUntil(() -> details.commentList.size() == 2);
        assertEquals("学习了", details.commentList.get(0).getDtHtPlDesc());
        assertEquals("全部评论2", details.tvPinglunCount.getText().toString());

        // 王五 (1003) is followed already: the tap unfollows
        assertEquals("已关注", details.tvAttention.getText().toString());
        details.tvAttention.performClick();
        waitUntil(() -> "关注".equals(details.tvAttention.getText().toString()));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        // Unfollowing removes the follow row on the server, not only the label on screen.
        assertNull(stub.find("user_follows", "followUserid", "1003"));

        details.ivMore.performClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        actions.findViewById(R.id.tv_report).performClick();
        // The first dialog offers report, and the second dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", stub.find("accusations", "typeId", "12").get("type").getAsString());
    }

    @Test
    public void releasedDynamicShowsAndCanBeDeletedByItsAuthor() throws Exception {
        CirclesFragment circles = openCircles();
        DynamicFragment dynamics = fragment(circles, DynamicFragment.class, 0);
        waitUntil(() -> dynamics.dynamics.size() == 10);
        dynamics.ivRelease.performClick();
        Intent started = waitForStart(circles.getActivity());
        DynamicReleaseActivity release = launch(DynamicReleaseActivity.class, started);

        File photo = File.createTempFile("dynamic", ".jpg");
        // A real file on disk, because the released dynamic's picture path later carries this
        // file's name.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Hands the picked media to the release screen as the result of request 188, as a picker
        // returning to it would.
        shadowOf(release).callOnActivityResult(188, Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked));
        release.edittext_content.setText("今天完成了认证考试");
        release.operationView.performClick();
        waitUntil(release::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());

        // Calling onResume reloads the first page, which now has ten rows with the new dynamic on
        // top.
        dynamics.onResume();
        waitUntil(() -> dynamics.dynamics.size() == 10 && "今天完成了认证考试".equals(dynamics.dynamics.get(0).getDtHtDesc()));
        assertTrue(dynamics.dynamics.get(0).getDtHtPic().endsWith(photo.getName()));

        JsonObject mine = stub.find("circle_dynamics", "dtHtDesc", "今天完成了认证考试");
        // Opened directly with userId 1001, the logged-in user, so the delete icon shows.
        DynamicDetailsActivity details = open(new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class)
                .putExtra("id", mine.get("id").getAsInt()).putExtra("userId", 1001));
        assertEquals(View.VISIBLE, details.iv_delete.getVisibility());
        details.iv_delete.performClick();
        // Confirms through the popup's commit view; the screen then finishes and the row is gone
        // from the server.
        details.deleteDialog.getContentView().findViewById(R.id.popupwindow_content_commit).performClick();
        waitUntil(details::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(stub.find("circle_dynamics", "dtHtDesc", "今天完成了认证考试"));
    }

    @Test
    public void emptyDynamicAndEmptyCommentAreRefused() {
        DynamicReleaseActivity release = launch(DynamicReleaseActivity.class, null);
        release.operationView.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());

        // Dynamic 1 by user 1002, opened directly; tapping send with an empty box is refused, and
        // the empty view stays visible because no comment was added.
        DynamicDetailsActivity details = open(new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class)
                .putExtra("id", 1).putExtra("userId", 1002));
        details.tvSend.performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, details.emptyView.getVisibility());
    }
}
