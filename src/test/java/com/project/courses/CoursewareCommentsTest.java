/*
 * Drives the courseware and homework comment screens under Robolectric against a StubServer. Each
 * test seeds or reuses server tables, logs in with loginAs, launches a screen or tab, and polls
 * with waitUntil until the comment list reaches an expected size. The tests cover opening comments
 * from a course message, paging ten rows at a time with load-more, and posting a comment,
 * including the empty-input toast and the anonymous toggle. They also follow the first author
 * while page two is loaded and check which pages come back. addComments and followFirstAuthor are
 * static so HomeworkTest reuses them.
 */
package com.project.courses;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.project.courses.student.activity.file.StudentFileCommentActivity;
import com.project.courses.student.activity.job.CourseJobActivity;
import com.project.courses.student.bean.FileComment;
import com.project.courses.student.fragment.FileCommentFragment;
import com.project.mine.activity.MineMsgActivity;
import com.project.mine.fragment.MineMsgFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static com.project.courses.MapDetailsTest.loginAs;
import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;

/** Courseware comments load, page and take a new comment. */
@RunWith(RobolectricTestRunner.class)
public class CoursewareCommentsTest {

    @Test
    public void aCommentMessageOpensTheCoursewareCommentsWhichPageAndTakeANewOne() {
        // The message row is added to the server before the messages screen is launched, so its
        // first fetch already contains it.
        StubServer server = server();
        // a course message telling 李四 of a new comment on the courseware he commented on
        server.table("messages").add(com.google.gson.JsonParser.parseString("{\"typeId\": 0, \"userid\": \"1002\", "
                + "\"coursewareType\": \"2-\", \"courseId\": \"107\", \"coursewareId\": \"303\", \"livebroadcastId\": \"\", "
                + "\"channelId\": \"\", \"lecturerId\": \"7\", \"circleId\": \"\", \"activityLectureId\": \"\", \"graoupId\": \"\", "
                + "\"liveBroadcastStatus\": \"\", \"id\": 7, \"msgType\": 1, \"isRead\": 0, "
                + "\"content\": \"您评论的课件《WLAN原理讲解》有新评论\", \"createTime\": 1765782000000, \"type\": \"10-7\", \"url\": \"\"}"));
        // User 1002 is the userid the message row is addressed to, so the course list is expected
        // to hold exactly that one row.
        loginAs("1002", "1");
        MineMsgActivity messages = launch(MineMsgActivity.class, null);
        // The first fragment of the messages screen holds the course messages; its recycler is
        // polled until the seeded message appears.
        RecyclerView courses = ((MineMsgFragment) messages.getMFragments().get(0)).rootView.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(courses) == 1);
        tapRow(courses, 0);
        // Tapping the message only starts an intent; waitForStart returns it so its target can be
        // checked and the screen launched with the same extras.
        Intent opened = waitForStart(messages);
        assertEquals(StudentFileCommentActivity.class.getName(), className(opened));

        StudentFileCommentActivity comments = launch(StudentFileCommentActivity.class, opened);
        // Page one holds ten rows with 第12条评论 first, and one load-more brings the list to the
        // twelve comments courseware 303 has on the server.
        waitUntil(() -> comments.comments.size() == 10);
        assertEquals("第12条评论", comments.comments.get(0).getDiscuss());
        comments.refreshLayout.startLoadMore();
        waitUntil(() -> comments.comments.size() == 12);

        // Sending with an empty edit box is refused with the 请输入内容! toast.
        comments.barBtnSend.performClick();
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());
        comments.barEditText.setText("讲得很清楚");
        // Idling the main looper lets the text change be processed before the send button is
        // tapped.
        ShadowLooper.idleMainLooper();
        comments.barBtnSend.performClick();
        // A successful post reloads from page one, so the list drops from 12 back to 10 with the
        // new comment first.
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && comments.comments.size() == 10);
        assertEquals("讲得很清楚", comments.comments.get(0).getDiscuss());
        // The stored row carries coursewareType 2-, the same type as the message that opened the
        // screen.
        assertEquals("2-", server.find("courseware_discussions", "discuss", "讲得很清楚").get("coursewareType").getAsString());
    }

    @Test
    public void theHomeworkCommentsTabListsAndTakesAnAnonymousComment() {
        StubServer server = server();
        loginAs("1001", "1");
        CourseJobActivity job = launch(CourseJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseJobActivity.class).putExtra("courseId", 107).putExtra("id", 302));
        // The comments tab is looked for only after commentFragment is set, and only then is the
        // pager switched to it.
        waitUntil(() -> job.commentFragment != null);
        job.viewPager.setCurrentItem(1);
        FileCommentFragment tab = HomeworkTest.shown(job, FileCommentFragment.class);
        waitUntil(() -> tab.commentList.size() == 1);
        assertEquals("作业要求清楚", tab.commentList.get(0).getDiscuss());

        // The anonymous icon is toggled before sending; the stored cryptonym of 1 shows the flag
        // reached the server.
        job.iv_niming.performClick();
        assertEquals("匿名发布", ShadowToast.getTextOfLatestToast());
        job.barEditText.setText("已提交，请老师批改");
        job.barBtnSend.performClick();
        // Here the list grows from 1 to 2 instead of being cut back, since one page of ten holds
        // both.
        waitUntil(() -> tab.commentList.size() == 2);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.find("courseware_discussions", "discuss", "已提交，请老师批改").get("cryptonym").getAsInt());
    }

    @Test
    public void aFollowOnPageTwoReloadsBothPagesOfTheCoursewareComments() {
        StubServer server = server();
        // Twelve seeded rows plus the twelve already stored for courseware 303 give 24, so two
        // loads fill exactly 20.
        addComments(server, "courseware_discussions", "coursewareId", "303", "2-", 12);
        loginAs("1001", "1");
        StudentFileCommentActivity comments = launch(StudentFileCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentFileCommentActivity.class)
                        .putExtra("coursewareId", 303).putExtra("coursewareType", "2-").putExtra("courseid", 107));
        waitUntil(() -> comments.comments.size() == 10);
        comments.refreshLayout.startLoadMore();
        waitUntil(() -> comments.comments.size() == 20);

        // The follow must reload both loaded pages: the count stays 20 and the newest comment is
        // still first.
        followFirstAuthor(comments.rv_comment, comments.comments);
        assertEquals(20, comments.comments.size());
        assertEquals("第12条评论", comments.comments.get(0).getDiscuss());
    }

    @Test
    public void aFollowOnPageTwoOfTheHomeworkCommentsTabLetsTheNextLoadMoreGoOnAfterIt() {
        StubServer server = server();
        // Eleven seeded rows plus the one comment already on homework 302 make 12, so page one has
        // 10 and page two the last 2.
        addComments(server, "courseware_discussions", "coursewareId", "302", "1-", 11);
        loginAs("1001", "1");
        CourseJobActivity job = launch(CourseJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseJobActivity.class).putExtra("courseId", 107).putExtra("id", 302));
        waitUntil(() -> job.commentFragment != null);
        job.viewPager.setCurrentItem(1);
        FileCommentFragment tab = HomeworkTest.shown(job, FileCommentFragment.class);
        waitUntil(() -> tab.commentList.size() == 10);
        tab.refreshLayout.startLoadMore();
        waitUntil(() -> tab.commentList.size() == 12);

        followFirstAuthor(tab.rv_comment, tab.commentList);
        tab.refreshLayout.startLoadMore();
        // The wait ends on the no-more-data toast or on growth past 12, so a repeated page two
        // fails on the assert below instead of timing out.
        waitUntil(() -> "暂无更多数据!".equals(ShadowToast.getTextOfLatestToast()) || tab.commentList.size() > 12);
        assertEquals(12, tab.commentList.size());
    }

    /** Adds older comments by 李四 ("评论1" newest) to a comment table, on the row given by field and value. */
    public static void addComments(StubServer server, String table, String field, String value, String type, int count) {
        // Each id is the table size plus one at insert time, so new ids follow the existing rows
        // only while those run from 1 to size.
        for (int i = 1; i <= count; i++) {
            // A fresh object is parsed for each row so properties set below are not shared between
            // rows.
            JsonObject row = com.google.gson.JsonParser.parseString("{\"userId\": 1002, \"userid\": 1002, \"nickname\": \"李四\", "
                    + "\"headimg\": \"\", \"cryptonym\": 0, \"userStatus\": 1, \"status\": 1}").getAsJsonObject();
            row.addProperty("id", server.table(table).size() + 1);
            row.addProperty(field, value);
            // Homework discussion tables are seeded with a null type, which leaves coursewareType
            // out.
            if (type != null) row.addProperty("coursewareType", type);
            row.addProperty("discuss", "评论" + i);
            // createTime falls by one per row: 评论1 gets 1765000000000 - 1 and 评论12 gets
            // 1765000000000 - 12, so 评论1 is the newest seeded comment.
            row.addProperty("createTime", 1765000000000L - i);
            server.table(table).add(row);
        }
    }

    /** Follows (or unfollows) the first comment's author from its more dialog; waits for the list to be reloaded. */
    public static void followFirstAuthor(RecyclerView list, List<FileComment.ListBean> comments) {
        // Row 0 is kept by identity; the wait below ends only once the first element is a
        // different object, which signals a reload.
        FileComment.ListBean first = comments.get(0);
        row(list, 0).findViewById(R.id.iv_more).performClick();
        // The tv_follow item of the more dialog follows or unfollows, depending on the current
        // state.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_follow).performClick();
        waitUntil(() -> !comments.isEmpty() && comments.get(0) != first);
    }
}
