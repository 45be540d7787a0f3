/*
 * Tests the mine tab of the main screen against the stub server's data. The first test checks the
 * user header, follow counts, unread badge, level and credits for a student. It then taps every
 * menu row and header entry and checks which screen each starts and with which extras. The second
 * test logs a lecturer in through the login screen to show the teaching block and its entries. The
 * third caps the unread badge at "99+".
 */
package com.project.mine;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.project.base.activity.BigImageActivity;
import com.project.base.activity.LoginActivity;
import com.project.circles.mine.MineReleaseActivity;
import com.project.courses.activitys.MyDownloadActivity;
import com.project.h3c.fragment.MineFragment;
import com.project.h3c.student.activity.StudentLiveActivity;
import com.project.h3c.student.activity.StudentVideoActivity;
import com.project.h3c.teacher.activity.TeacherHistoryActivity;
import com.project.h3c.teacher.activity.TeacherLiveActivity;
import com.project.h3c.teacher.activity.TeacherVideoActivity;
import com.project.mine.activity.MineConversionActivity;
import com.project.mine.activity.MineCreditActivity;
import com.project.mine.activity.MineJobActivity;
import com.project.mine.activity.MineMsgActivity;
import com.project.mine.activity.MineSettingActivity;
import com.project.mine.activity.MineShareActivity;
import com.project.mine.activity.MyCollectionActivity;
import com.project.mine.activity.MyEventTopicActivity;
import com.project.mine.activity.PlatformStudentCourseActivity;
import com.project.mine.activity.shop.CreditShopActivity;
import com.project.mine.student.activity.MineKnowMapActivity;
import com.project.mine.student.activity.MineStudentATActivity;
import com.project.mine.student.activity.StudentPersonActivity;
import com.project.mine.teacher.activity.MineTeacherMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.AppPreferences;
import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;

/** The mine tab: the user, counts, credits and unread messages from the server; each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void theTabShowsTheUserAndEachEntryOpensItsScreen() {
        StubServer server = server();
        // The follow counts are computed from the stub table before the tab opens, so the expected
        // text follows the data instead of fixed numbers.
        String following = String.valueOf(rowsWith(server, "userid", 1001));
        String followedBy = String.valueOf(rowsWith(server, "followUserid", 1001));
        saveLogin("1001", "tok-1001", true);
        AppPreferences.setUserName("张三");
        AppPreferences.setUserIcon("http://127.0.0.1:18089/upload/head1001.png");
        AppPreferences.setRoleLabel("2");
        MineFragment mine = mineTab();
        assertEquals("张三", mine.tvName.getText().toString());
        waitUntil(() -> following.equals(mine.tvAttentionCount.getText().toString()));
        assertEquals(followedBy, mine.tvLikeCount.getText().toString());
        // The badge count is read from its content description. With the seeded data, user 1001
        // has 4 unread messages.
        waitUntil(() -> "4".equals(String.valueOf(MineFragment.getMsgBadge(mine).getContentDescription())));
        waitUntil(() -> "学员".equals(mine.tvLevel.getText().toString()));
        // The 120 credits shown here are what the credit shop later receives as its myXueFen
        // extra.
        waitUntil(() -> mine.credits == 120);
        assertEquals(View.GONE, mine.ll_teacher_manager.getVisibility());
        assertEquals(View.GONE, mine.ll_teacher_history.getVisibility());

        // Each class is the screen expected from the menu row at the same index, so this order
        // must match the menu's row order.
        Class<?>[] menu = {StudentLiveActivity.class, StudentVideoActivity.class, MineJobActivity.class,
                PlatformStudentCourseActivity.class, MyDownloadActivity.class, MyCollectionActivity.class, MyEventTopicActivity.class,
                com.project.mine.student.activity.MineKnowMapActivity.class};
        assertEquals(menu.length, rows(mine.rcvMenu));
        for (int i = 0; i < menu.length; i++) {
            tapRow(mine.rcvMenu, i);
            // Each tap is checked by the next started intent, so every row's start is consumed
            // before the next tap.
            assertEquals(menu[i].getName(), className(waitForStart(mine.getActivity())));
        }

        // `opens` goes through `click`, so the debounce left by the previous tap does not swallow
        // this one.
        Intent shop = opens(mine, mine.ll_credit_shop);
        assertEquals(CreditShopActivity.class.getName(), className(shop));
        assertEquals(120, shop.getIntExtra("myXueFen", 0));
        assertEquals(MineCreditActivity.class.getName(), className(opens(mine, mine.ll_credit)));
        assertEquals(MineMsgActivity.class.getName(), className(opens(mine, mine.imgMsg)));
        assertEquals(MineSettingActivity.class.getName(), className(opens(mine, mine.imgSetting)));
        assertEquals(MineConversionActivity.class.getName(), className(opens(mine, view(mine, R.id.ll_conversion))));
        Intent share = opens(mine, view(mine, R.id.ll_share));
        assertEquals(MineShareActivity.class.getName(), className(share));
        // The share screen is launched with its own intent, and its banner must be on screen.
        assertTrue(launch(MineShareActivity.class, share).banner.isShown());
        assertEquals(MineReleaseActivity.class.getName(), className(opens(mine, mine.llRelease)));
        Intent follows = opens(mine, mine.llAttention);
        assertEquals(MineStudentATActivity.class.getName(), className(follows));
        assertEquals("1001", follows.getStringExtra("userId"));
        Intent header = opens(mine, mine.ivHeaderImage);
        assertEquals(BigImageActivity.class.getName(), className(header));

        // The profile-edit and follower screens open through routes. Each path is probed just
        // before its tap so the start lands on RouteProbeActivity.
        probeRoute("/mine/activity/PersonMsgActivity");
        assertEquals(RouteProbeActivity.class.getName(), className(opens(mine, mine.ll_edit)));
        probeRoute("/mine/teacher/activity/TeacherFollowActivity");
        Intent followers = opens(mine, mine.llLike);
        assertEquals(RouteProbeActivity.class.getName(), className(followers));
        assertEquals("1001", followers.getStringExtra("userId"));
    }

    @Test
    public void aLecturerSeesTheTeachingBlockAndItsEntriesOpen() {
        server();
        // the lecturer logs in with his phone and password; the login stores his role and lecturer id
        saveLogin("", null, false);
        LoginActivity login = launch(LoginActivity.class, null);
        login.editPhone.setText("13800002001");
        login.editCode.setText("abc123");
        login.login.performClick();
        // Waiting for the login's next screen ensures the login result is stored before the tab is
        // built.
        waitForStart(login);
        MineFragment mine = mineTab();
        assertEquals(View.VISIBLE, mine.ll_teacher_manager.getVisibility());
        // The three teaching figures load from the server after the block shows, so the first is
        // waited for.
        waitUntil(() -> "12.5".equals(mine.tv1.getText().toString()));
        assertEquals("4", mine.tv2.getText().toString());
        assertEquals("36", mine.tv3.getText().toString());

        Intent maps = opens(mine, mine.llMap);
        assertEquals(MineTeacherMapActivity.class.getName(), className(maps));
        // 2001 is the lecturer id the login stored. The map, job and personal-page entries all
        // pass it.
        assertEquals("2001", maps.getStringExtra("speakId"));
        Intent jobs = opens(mine, mine.llJob);
        assertEquals(MineJobActivity.class.getName(), className(jobs));
        assertEquals(1, jobs.getIntExtra("jobType", 0));
        assertEquals("2001", jobs.getStringExtra("speakId"));
        assertEquals(TeacherVideoActivity.class.getName(), className(opens(mine, mine.llVideo)));
        assertEquals(TeacherLiveActivity.class.getName(), className(opens(mine, mine.llLive)));
        Intent page = opens(mine, mine.llPersonTeacher);
        assertEquals(StudentPersonActivity.class.getName(), className(page));
        assertEquals("2001", page.getStringExtra("userId"));
        assertEquals(TeacherHistoryActivity.class.getName(), className(opens(mine, mine.llMoreTeacherHistory)));
    }

    @Test
    public void moreThanNinetyNineUnreadShowAsNinetyNinePlus() {
        StubServer server = server();
        // Adds 100 unread messages for user 1001 on top of the seeded ones, so the count is
        // certainly over 99.
        for (int i = 0; i < 100; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("id", 9000 + i);
            message.addProperty("userid", "1001");
            message.addProperty("msgType", 3);
            message.addProperty("isRead", 0);
            server.table("messages").add(message);
        }
        saveLogin("1001", "tok-1001", true);
        MineFragment mine = mineTab();
        waitUntil(() -> "99+".equals(String.valueOf(MineFragment.getMsgBadge(mine).getContentDescription())));
    }

    /** How many follow rows have the user in the field. */
    private static int rowsWith(StubServer server, String field, int userId) {
        // Counts rows in user_follows whose field equals the id. With "userid" that is who the
        // user follows, and with "followUserid" who follows the user.
        int n = 0;
        for (com.google.gson.JsonElement row : server.table("user_follows")) {
            if (row.getAsJsonObject().get(field).getAsInt() == userId) n++;
        }
        return n;
    }

    private static View view(MineFragment mine, int id) {
        return mine.getView().findViewById(id);
    }

    /** Taps the view and answers the screen it started. */
    private static Intent opens(MineFragment mine, View view) {
        // The tap goes through `click` so that a debounce left by an earlier tap cannot block it.
        click(view);
        return waitForStart(mine.getActivity());
    }
}
