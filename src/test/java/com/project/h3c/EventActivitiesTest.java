/*
 * Covers the lecture screens against the stub server. CourseEventActivity shows 10 lectures and
 * grows to 12 on load-more, and its first row starts EventDetailsActivity with eventId 801. On the
 * details page the sign-up dialog is filled with name, phone and ID card but no email; submit must
 * toast the email prompt, keep the dialog open and write nothing to the lectureUsers table. With
 * the email added, submit reaches the server, shows the success toast, finishes the page and
 * stores the row with that email.
 */
package com.project.h3c;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.activity.CourseEventActivity;
import com.project.h3c.activity.EventDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.h3c.FragmentHost.row;
import static org.junit.Assert.*;

/** Lectures: the list pages, a lecture opens, sign-up sends all four fields and refuses a missing one. */
@RunWith(RobolectricTestRunner.class)
public class EventActivitiesTest {

    @Test
    public void lecturesPageOpenAndSignUp() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        CourseEventActivity list = launch(CourseEventActivity.class, null);
        // The lectures arrive from the server: a first page of 10, then 2 more after load-more.
        waitUntil(() -> list.getMList().size() == 10);
        ((TwinklingRefreshLayout) list.findViewById(R.id.refreshLayout)).startLoadMore();
        waitUntil(() -> list.getMList().size() == 12);

        // FragmentHost.row lays the list out 8000 px tall, so the first row has a bound view to
        // click.
        row((RecyclerView) list.findViewById(R.id.recycler_view), 0).performClick();
        Intent open = waitForStart(list);
        assertEquals(EventDetailsActivity.class.getName(), className(open));
        assertEquals(801, open.getIntExtra("eventId", 0));

        EventDetailsActivity page = launch(EventDetailsActivity.class, open);
        waitUntil(() -> "技术讲座第1期".equals(page.tvTitle.getText().toString()));
        assertEquals("立即报名", page.tvComment.getText().toString());
        page.tvComment.performClick();
        // getLatestDialog returns the most recently shown dialog, here the sign-up form.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.et_tel)).setText("13800000001");
        ((EditText) dialog.findViewById(R.id.et_idcard)).setText("110101199001011234");
        dialog.findViewById(R.id.tv_submit).performClick();
        // The missing email is caught before any request: the server table is still empty and the
        // dialog still showing.
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, server.table("lectureUsers").size());

        ((EditText) dialog.findViewById(R.id.et_email)).setText("zs@example.com");
        dialog.findViewById(R.id.tv_submit).performClick();
        // The success answer comes back on OkHttp's threads, so the toast is awaited, not read at
        // once.
        waitUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        // After sign-up succeeds the details page finishes itself.
        assertTrue(page.isFinishing());
        assertEquals("zs@example.com", server.table("lectureUsers").get(0).getAsJsonObject().get("email").getAsString());
    }
}
