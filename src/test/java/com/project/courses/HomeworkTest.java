/*
 * Exercises the student and lecturer homework screens under Robolectric against a StubServer. The
 * tests cover submitting a document or video, opening a submission's details, posting and paging
 * comments, scoring, and restoring tabs after recreation. Static helpers reach a homework through
 * course details or by launching CourseJobActivity with permissions granted. Others write files to
 * external storage for picking, find the added fragment of a given type, and run an upload while
 * an endpoint is made to refuse it. Tests check stored rows with server.find. The refusal helper
 * puts the replaced endpoint back in a finally block, so later steps in the same test reach the
 * normal handler.
 */
package com.project.courses;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.student.activity.CoursejobFileDetailsActivity;
import com.project.courses.student.activity.CoursejobVideoDetailsActivity;
import com.project.courses.student.activity.file.SelectFileListActivity;
import com.project.courses.student.activity.job.CourseJobActivity;
import com.project.courses.student.activity.job.FileDetailsCommentActivity;
import com.project.courses.student.bean.FileComment;
import com.project.courses.student.fragment.CourseJobFragment;
import com.project.courses.student.fragment.FileCommentFragment;
import com.project.courses.student.fragment.JobDetailsComFragment;
import com.project.courses.teacher.activity.job.CourseTeacherJobActivity;
import com.project.courses.teacher.fragment.TeacherCourseJobFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.user.AppPreferences;
import stubserver.StubServer;

import static com.project.courses.CoursewareCommentsTest.addComments;
import static com.project.courses.CoursewareCommentsTest.followFirstAuthor;
import static com.project.courses.MapDetailsTest.clickRow;
import static com.project.courses.MapDetailsTest.loginAs;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Homework submitted, its details, its comments, and scoring by the lecturer. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    /** Course details of course 101, joined, and its files tab's homework tapped. */
    static Intent homeworkFromCourseDetails() {
        // The files tab must list its three entries before the join button is tapped, since the
        // waits and the row search read that fragment's state.
        CourseDetailsActivity details = launch(CourseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("courseId", 101));
        waitUntil(() -> details.fileFragment != null && details.fileFragment.fileList.size() == 3);
        // The wait for joinStatus 1 confirms the join before any file row is tapped.
        details.circle_button.performClick();
        waitUntil(() -> details.fileFragment.joinStatus == 1);
        // The row is found by homework id 305 instead of position; if no row has that id, get
        // throws once row passes the end.
        int row = 0;
        while (details.fileFragment.fileList.get(row).getId() != 305) row++;
        clickRow(details.fileFragment.recyclerView, row);
        // The tap can start more than one intent; next is called until one targets
        // CourseJobActivity, and the loop stops at null.
        Intent homework = next(details);
        while (homework != null && !CourseJobActivity.class.getName().equals(className(homework))) homework = next(details);
        return homework;
    }

    static CourseJobActivity openHomework(Intent intent) {
        // Camera, audio and storage permissions are granted before launch so the homework screen's
        // permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CourseJobActivity job = launch(CourseJobActivity.class, intent);
        // The screen is ready once the course group has loaded and the button text contains 上传,
        // which both the upload and the re-upload labels contain.
        waitUntil(() -> job.courseGroup != null && job.btn_commit.getText().toString().contains("上传"));
        return job;
    }

    static File document(String name, String text) throws Exception {
        // Files are written to the external storage root, where SelectFileListActivity finds them.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as UTF-8; an empty text gives a zero-length file, which the empty-document
            // test relies on.
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    static String repeat(String text, int times) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < times; i++) out.append(text);
        return out.toString();
    }

    /**
     * Returns the first added fragment of the type and null when none is added, so callers poll it
     * inside waitUntil.
     */
    static <T extends Fragment> T shown(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        }
        return null;
    }

    @Test
    public void studentSubmitsADocumentAndSeesItAsSubmitted() throws Exception {
        StubServer server = server();
        loginAs("1001", "1");
        Intent intent = homeworkFromCourseDetails();
        assertEquals(305, intent.getIntExtra("id", 0));
        CourseJobActivity job = openHomework(intent);
        assertEquals("文件作业", job.tv_title.getText().toString());
        assertEquals("上传文件作业", job.btn_commit.getText().toString());

        // One hundred repeated lines give the document nonzero content to upload.
        document("路由配置.docx", repeat("interface GigabitEthernet0/1\n", 100));
        job.btn_commit.performClick();
        // Tapping submit starts the file picker; the test launches the picker itself and hands its
        // result back with receiveResult.
        Intent pick = next(job);
        assertEquals(SelectFileListActivity.class.getName(), className(pick));
        SelectFileListActivity files = launch(SelectFileListActivity.class, pick);
        waitUntil(() -> files.fileList.size() == 1);
        clickRow(files.recycler, 0);
        // Tapping a row finishes the picker with RESULT_FILE; that code and the result intent are
        // passed back to the homework screen, which uploads and submits.
        assertEquals(SelectFileListActivity.RESULT_FILE, shadowOf(files).getResultCode());
        shadowOf(job).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

        waitUntil(() -> "作业提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("重新上传文件作业", job.btn_commit.getText().toString());
        assertTrue(job.mFragments.get(0).isAdded() && job.commentFragment.isAdded()); // the rebuilt pager shows its new pages
        JsonObject commit = server.find("homework_commits", "userId", "1001");
        // The stored homeworkUrl ends with upload/ and the file name, so the uploaded path is what
        // was submitted.
        assertTrue(commit.get("homeworkUrl").getAsString().endsWith("upload/路由配置.docx"));

        // Opening the same intent again checks that the submitted state is read back from the
        // server.
        CourseJobActivity again = openHomework(intent);
        assertEquals("重新上传文件作业", again.btn_commit.getText().toString());
        CourseJobFragment submissions = shown(again, CourseJobFragment.class);
        // Two submissions are listed, and row 0 is the user's own, as the 我的作业 title on its
        // details shows.
        waitUntil(() -> submissions.jobList.size() == 2);
        clickRow(submissions.recyclerView, 0);
        Intent detailsIntent = next(again);
        assertEquals(CoursejobFileDetailsActivity.class.getName(), className(detailsIntent));

        CoursejobFileDetailsActivity details = launch(CoursejobFileDetailsActivity.class, detailsIntent);
        waitUntil(() -> details.details != null);
        assertEquals("我的作业", details.alivcTitleTitle.getText().toString());
        // An unscored submission shows 讲师暂未评分, and the scoring button stays hidden for this
        // student.
        assertEquals("讲师暂未评分", details.tvTeacherFenshu.getText().toString());
        assertEquals(View.GONE, details.tv_pingfen.getVisibility());
    }

    @Test
    public void anEmptyDocumentIsNotUploadedAndAFailedUploadIsNotSubmitted() throws Exception {
        StubServer server = server();
        loginAs("1001", "1");
        CourseJobActivity job = openHomework(homeworkFromCourseDetails());
        File empty = document("空白.docx", "");
        job.btn_commit.performClick();
        Intent pick = next(job);
        // The empty file's path comes back as a picked file; no progress dialog is opened and no
        // commit row is stored.
        shadowOf(job).receiveResult(pick, SelectFileListActivity.RESULT_FILE, new Intent().putExtra("path", empty.getAbsolutePath()));
        assertNull(job.dialog);
        assertNull(server.find("homework_commits", "userId", "1001"));

        // the server refuses the upload: it is told as failed and nothing is submitted
        File document = document("路由配置.docx", repeat("interface GigabitEthernet0/1\n", 100));
        // The second, non-empty document is fed through onActivityResult while uploadFileConvert
        // is refused.
        refusedUpload(server, "uploadFileConvert", () -> job.onActivityResult(900, SelectFileListActivity.RESULT_FILE,
                new Intent().putExtra("path", document.getAbsolutePath())));
    }

    /** Runs the upload while the server refuses it, and checks that only the refusal is told. */
    static void refusedUpload(StubServer server, String endpoint, Runnable upload) {
        // put returns the handler it replaces; it is kept in served so the finally block restores
        // it even if a wait fails.
        java.util.function.Function<StubServer.Req, Object> served = server.endpoints.put(endpoint, req -> {
            throw new StubServer.Refusal(500, "存储空间不足");
        });
        try {
            upload.run();
            // Idling the main looper for a second lets work delayed by the upload run before the
            // toast is polled.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            // The Refusal's message is expected as the latest toast.
            waitUntil(() -> "存储空间不足".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.endpoints.put(endpoint, served);
        }
    }

    @Test
    public void aVideoHomeworkIsPickedUploadedAndPlays() {
        StubServer server = server();
        loginAs("1001", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseJobActivity.class)
                .putExtra("courseId", 107).putExtra("id", 301);
        // Homework 301 is a video homework, as its title and button text show.
        CourseJobActivity job = openHomework(intent);
        assertEquals("视频作业", job.tv_title.getText().toString());
        assertEquals("上传视频作业", job.btn_commit.getText().toString());

        job.btn_commit.performClick();
        // The picked media is a file with an .mp4 name written to storage and sent in the
        // selection extra.
        LocalMedia video = new LocalMedia();
        // document throws a checked exception that this test does not declare, so it is rethrown
        // unchecked.
        try {
            video.setPath(document("ap.mp4", repeat("video-bytes", 200)).getAbsolutePath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(video);
        // The first delivery meets a refused video endpoint, so no commit row is stored.
        refusedUpload(server, "video", () -> job.onActivityResult(188, android.app.Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked)));
        assertNull(server.find("homework_commits", "userId", "1001"));
        // the gallery stand-in opens nothing: its answer comes back as the gallery would send it
        job.onActivityResult(188, android.app.Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked));
        // With the endpoint restored, the same result uploads and submits.
        waitUntil(() -> "作业提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject commit = server.find("homework_commits", "userId", "1001");
        // The stored homeworkUrl is the video id the server returned, vid- followed by the file
        // name, not a file path.
        assertEquals("vid-ap.mp4", commit.get("homeworkUrl").getAsString());

        CoursejobVideoDetailsActivity details = launch(CoursejobVideoDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoursejobVideoDetailsActivity.class)
                        .putExtra("jobId", commit.get("id").getAsInt()).putExtra("type", "0"));
        // The player's auth info appears once the details load, and its vid matches the stored
        // homeworkUrl.
        waitUntil(() -> details.mAliyunVodPlayerView.getAuthInfo() != null);
        assertEquals("vid-ap.mp4", details.mAliyunVodPlayerView.getAuthInfo().getVid());
        assertEquals("讲师暂未评分", details.tvFenshu.getText().toString());

        // the author is followed from the more menu, which then offers the unfollow
        details.findViewById(R.id.alivc_title_small_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_follow).performClick();
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        details.findViewById(R.id.alivc_title_small_more).performClick();
        // After the follow, the same menu item reads 已关注, and tapping it unfollows.
        TextView follow = ShadowDialog.getLatestDialog().findViewById(R.id.tv_follow);
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        waitUntil(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCommentIsPostedOnASubmissionAndAnEmptyOneIsRefused() {
        server();
        loginAs("1001", "1");
        CoursejobFileDetailsActivity details = launch(CoursejobFileDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoursejobFileDetailsActivity.class)
                        .putExtra("jobId", 401).putExtra("type", "0"));
        waitUntil(() -> details.details != null);
        // Submission 401 is shown with another user's name in its title, not as 我的作业.
        assertEquals("李四的作业", details.alivcTitleTitle.getText().toString());
        details.findViewById(R.id.tv_pinglun).performClick();
        Intent commentsIntent = next(details);
        assertEquals(FileDetailsCommentActivity.class.getName(), className(commentsIntent));

        FileDetailsCommentActivity comments = launch(FileDetailsCommentActivity.class, commentsIntent);
        // One comment is already stored for submission 401.
        waitUntil(() -> comments.commentList.size() == 1);
        comments.barBtnSend.performClick();
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());

        comments.barEditText.setText("覆盖分析可以再细一些");
        ShadowLooper.idleMainLooper();
        comments.barBtnSend.performClick();
        // The post grows the list from 1 to 2 and puts the new comment first.
        waitUntil(() -> comments.commentList.size() == 2);
        assertEquals("覆盖分析可以再细一些", comments.commentList.get(0).getDiscuss());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFollowOnPageTwoOfTheSubmissionCommentsReloadsBothPages() {
        StubServer server = server();
        // Twenty-three seeded comments on commit 401 span more than two pages, so the second load
        // stops at 20 with rows left over.
        addComments(server, "homework_discussions", "commitId", "401", null, 23);
        loginAs("1001", "1");
        CoursejobFileDetailsActivity details = launch(CoursejobFileDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoursejobFileDetailsActivity.class)
                        .putExtra("jobId", 401).putExtra("type", "0"));
        waitUntil(() -> details.details != null);
        details.findViewById(R.id.tv_pinglun).performClick();
        FileDetailsCommentActivity comments = launch(FileDetailsCommentActivity.class, next(details));
        waitUntil(() -> comments.commentList.size() == 10);
        comments.refreshLayout.startLoadMore();
        waitUntil(() -> comments.commentList.size() == 20);

        // The follow reloads both pages: still 20 rows, with 规划很详细 first, which sorts ahead of all
        // the seeded comments.
        followFirstAuthor(comments.rv_comment, comments.commentList);
        assertEquals(20, comments.commentList.size());
        assertEquals("规划很详细", comments.commentList.get(0).getDiscuss());
    }

    /** The comments tab of 王五's video homework (402), with twelve comments by 李四, seen by 张三. */
    static CoursejobVideoDetailsActivity videoHomeworkComments() {
        // Twelve rows seeded on commit 402 give 10 on page one and 2 on page two.
        addComments(server(), "homework_discussions", "commitId", "402", null, 12);
        loginAs("1001", "1");
        CoursejobVideoDetailsActivity details = launch(CoursejobVideoDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoursejobVideoDetailsActivity.class)
                        .putExtra("jobId", 402).putExtra("type", "0"));
        // The wait covers both the creation of the comment fragment and its first page.
        waitUntil(() -> details.commentFragment != null && details.commentFragment.commentList.size() == 10);
        return details;
    }

    @Test
    public void aPullToRefreshAfterAFollowOnPageTwoShowsTheFirstPageOfTen() {
        JobDetailsComFragment tab = videoHomeworkComments().commentFragment;
        tab.refreshLayout.startLoadMore();
        waitUntil(() -> tab.commentList.size() == 12);
        followFirstAuthor(tab.rv_comment, tab.commentList);

        // Row 0 is kept so the refresh can be detected by a new object at the top.
        FileComment.ListBean first = tab.commentList.get(0);
        tab.refreshLayout.startRefresh();
        waitUntil(() -> tab.commentList.get(0) != first);
        // A refresh returns to page one with 10 rows, and the load-more that follows again reaches
        // 12, so the page counter was reset too.
        assertEquals(10, tab.commentList.size());
        tab.refreshLayout.startLoadMore();
        waitUntil(() -> tab.commentList.size() == 12);
    }

    @Test
    public void aCommentPostedOnPageTwoOfAVideoHomeworkShowsFirstWithTheFirstPage() {
        CoursejobVideoDetailsActivity details = videoHomeworkComments();
        JobDetailsComFragment tab = details.commentFragment;
        tab.refreshLayout.startLoadMore();
        waitUntil(() -> tab.commentList.size() == 12);

        details.barEditText.setText("节奏可以再慢一点");
        // Idling lets the typed text be processed before sending.
        ShadowLooper.idleMainLooper();
        details.barBtnSend.performClick();
        // Both the success toast and a filled list are awaited before row 0 is read.
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && !tab.commentList.isEmpty());
        assertEquals("节奏可以再慢一点", tab.commentList.get(0).getDiscuss());
        // Posting after page two leaves only the first page: 10 rows with the new comment on top.
        assertEquals(10, tab.commentList.size());
    }

    @Test
    public void theLecturerScoresASubmissionFromTheList() {
        StubServer server = server();
        loginAs("2001", "2");
        // The lecturer id is set to the logged-in user 2001 for the lecturer screen.
        AppPreferences.setLecturerId("2001");
        CourseTeacherJobActivity job = launch(CourseTeacherJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseTeacherJobActivity.class)
                        .putExtra("courseId", 107).putExtra("id", 302));
        // shown returns null until the fragment is added, so the null check comes before reading
        // jobList.
        waitUntil(() -> shown(job, TeacherCourseJobFragment.class) != null
                && shown(job, TeacherCourseJobFragment.class).jobList.size() == 1);
        assertEquals("文件作业", job.tv_title.getText().toString());
        TeacherCourseJobFragment list = shown(job, TeacherCourseJobFragment.class);
        RecyclerView rows = list.recyclerView;
        clickRow(rows, 0);
        Intent detailsIntent = next(job);
        assertEquals(CoursejobFileDetailsActivity.class.getName(), className(detailsIntent));
        // From the lecturer list, the details intent carries type "1", and with it the scoring
        // button is visible.
        assertEquals("1", detailsIntent.getStringExtra("type"));

        CoursejobFileDetailsActivity details = launch(CoursejobFileDetailsActivity.class, detailsIntent);
        waitUntil(() -> details.details != null);
        assertEquals(View.VISIBLE, details.tv_pingfen.getVisibility());

        details.tv_pingfen.performClick();
        // A blank score is refused with 请输入分数, and 120 lies outside 0-100 and is refused with
        // 请输入0-100的分数; the stored score stays JSON null after both.
        score(" ");
        assertEquals("请输入分数", ShadowToast.getTextOfLatestToast());
        score("120");
        waitUntil(() -> "请输入0-100的分数".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.find("homework_commits", "id", "401").get("homeworkScore").isJsonNull());

        details.tv_pingfen.performClick();
        // A valid 95 is stored and shown as 讲师评分：95分.
        score("95");
        waitUntil(() -> "讲师评分：95分".equals(details.tvTeacherFenshu.getText().toString()));
        assertEquals("评分成功", ShadowToast.getTextOfLatestToast());
        assertEquals(95, server.find("homework_commits", "id", "401").get("homeworkScore").getAsInt());
    }

    /** A recreated homework screen (a rotation) restores its homework tab, which lists the homework again. */
    @Test
    public void theRecreatedHomeworkListsItAgain() {
        server();
        loginAs("1001", "1");
        // setup drives the activity to resumed so the controller can recreate it, as a rotation
        // would.
        ActivityController<CourseJobActivity> controller = Robolectric.buildActivity(CourseJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseJobActivity.class).putExtra("courseId", 107).putExtra("id", 301)).setup();
        waitUntil(() -> shown(controller.get(), CourseJobFragment.class) != null && shown(controller.get(), CourseJobFragment.class).jobList.size() == 1);
        // After recreate, controller.get() returns the new instance, so the fragment is looked up
        // again and not reused from before.
        controller.recreate();
        CourseJobFragment restored = shown(controller.get(), CourseJobFragment.class);
        waitUntil(() -> restored.jobList.size() == 1);
    }

    /** A recreated lecturer's homework screen restores its submissions and comments tabs, which list them again. */
    @Test
    public void theRecreatedLecturerHomeworkListsItsSubmissionsAndCommentsAgain() {
        server();
        loginAs("2001", "2");
        AppPreferences.setLecturerId("2001");
        ActivityController<CourseTeacherJobActivity> controller = Robolectric.buildActivity(CourseTeacherJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseTeacherJobActivity.class).putExtra("courseId", 107).putExtra("id", 302)).setup();
        waitUntil(() -> shown(controller.get(), TeacherCourseJobFragment.class) != null && shown(controller.get(), TeacherCourseJobFragment.class).jobList.size() == 1);
        controller.recreate();
        TeacherCourseJobFragment submissions = shown(controller.get(), TeacherCourseJobFragment.class);
        // Both the submissions tab and the comments tab are expected to be restored and to reload
        // their single rows.
        FileCommentFragment comments = shown(controller.get(), FileCommentFragment.class);
        waitUntil(() -> submissions.jobList.size() == 1 && comments.commentList.size() == 1);
    }

    /** A recreated submission screen restores its comments tab, which lists the submission's comments again. */
    @Test
    public void theRecreatedSubmissionListsItsCommentsAgain() {
        server();
        loginAs("1001", "1");
        // Submission 401 opened on the video details screen lists its one comment, before and
        // after recreation.
        ActivityController<CoursejobVideoDetailsActivity> controller = Robolectric.buildActivity(CoursejobVideoDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoursejobVideoDetailsActivity.class).putExtra("jobId", 401).putExtra("type", "0")).setup();
        waitUntil(() -> controller.get().commentFragment != null && controller.get().commentFragment.commentList.size() == 1);
        controller.recreate();
        JobDetailsComFragment restored = shown(controller.get(), JobDetailsComFragment.class);
        waitUntil(() -> restored.commentList.size() == 1);
    }

    /** Types the score into the open score dialog and confirms it. */
    private static void score(String text) {
        // The latest alert dialog is the score dialog; its view is cast to EditText, and the
        // positive button confirms it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
