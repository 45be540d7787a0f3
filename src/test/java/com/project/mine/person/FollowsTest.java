/*
 * Exercises user 1001's two follow lists against a stub server. The follows screen holds two
 * fragments of one type, users first and lecturers second. Unfollowing a user passes through a
 * confirm popup and removes both the row and the server record, while a lecturer row opens the
 * lecturer page with the lecturer id as a string extra. The followers screen shows a follow-back
 * button on each row; tapping it records the follow on the server and relabels the row as a mutual
 * follow.
 */
package com.project.mine.person;

import android.content.Intent;
import android.widget.TextView;

import com.project.mine.R;
import com.project.mine.student.activity.ExternalTeacherActivity;
import com.project.mine.student.activity.MineStudentATActivity;
import com.project.mine.student.fragment.MineStudentFragment;
import com.project.mine.teacher.activity.TeacherFollowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My follows (users and lecturers, unfollow, a lecturer's page) and my followers (follow back). */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    @Test
    public void myFollowsListUsersAndLecturersAndUnfollow() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        Intent intent = new Intent().putExtra("userId", "1001").putExtra("userName", "张三");
        MineStudentATActivity follows = launch(MineStudentATActivity.class, intent);
        assertEquals("我的关注", follows.titleView.getText().toString());
        MineStudentFragment users = (MineStudentFragment) follows.mFragments.get(0);
        MineStudentFragment lecturers = (MineStudentFragment) follows.mFragments.get(1);
        // Both fragments load separately, so both sizes are awaited together before either list is
        // read.
        waitUntil(() -> users.teacherList.size() == 1 && lecturers.teacherList.size() == 2);
        assertEquals("王五", name(users, 0));
        assertEquals("李老师", name(lecturers, 0));
        assertEquals("赵讲师", name(lecturers, 1));

        // Unfollow asks first: it goes through only once the commit view is clicked in the popup,
        // which is reached through the application's latest popup window.
        row(users.recycler_view, 0).findViewById(R.id.tv_attention).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popupwindow_content_commit).performClick();
        // The user list reaches empty only after the server answers the unfollow, and the stub
        // record for 1003 is then checked to be gone.
        waitUntil(() -> users.teacherList.isEmpty());
        assertNull(server.find("user_follows", "followUserid", "1003"));

        // The lecturer row is clicked on its rl_layout view rather than on the row itself, and the
        // lecturer id travels as a string extra.
        row(lecturers.recycler_view, 1).findViewById(R.id.rl_layout).performClick();
        Intent page = waitForStart(follows);
        assertEquals(ExternalTeacherActivity.class.getName(), className(page));
        assertEquals("3001", page.getStringExtra("lecturerid"));
    }

    @Test
    public void followersCanBeFollowedBack() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        TeacherFollowActivity followers = launch(TeacherFollowActivity.class,
                new Intent().putExtra("userId", "1001").putExtra("userName", "张三"));
        waitUntil(() -> followers.followList.size() == 1);
        assertEquals("我的粉丝", followers.titleView.getText().toString());
        TextView button = row(followers.recyclerView, 0).findViewById(R.id.tv_attention);
        assertEquals("回关", button.getText().toString());

        button.performClick();
        // Waiting for both the toast and a follow flag of 1 on the row's model ensures the label
        // is read after the model has changed.
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()) && followers.followList.get(0).getIsFollow() == 1);
        assertEquals("相互关注", ((TextView) row(followers.recyclerView, 0).findViewById(R.id.tv_attention)).getText().toString());
        assertNotNull(server.find("user_follows", "followUserid", "1004"));
    }

    private static String name(MineStudentFragment list, int position) {
        return ((TextView) row(list.recycler_view, position).findViewById(R.id.tv_name)).getText().toString();
    }
}
