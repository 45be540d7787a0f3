/*
 * Exercises the redeem-code screen. An empty code is refused, and a valid code opens a page
 * listing the courses it grants. A second valid code lists only its own courses. The records
 * screen shows five entries, with no further page. Unknown or used codes toast the server's
 * message and start nothing.
 */
package com.project.mine;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.mine.activity.CovRecordActivity;
import com.project.mine.activity.MeCovSuActivity;
import com.project.mine.activity.MineConversionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;

/** Redeem codes: a valid code gives its courses, a wrong one shows the server's message, the records list. */
@RunWith(RobolectricTestRunner.class)
public class MineConversionActivityTest {

    @Test
    public void validCodeShowsItsCoursesThenRecordsListThem() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        MineConversionActivity redeem = launch(MineConversionActivity.class, null);
        redeem.findViewById(R.id.btn_commit).performClick();
        // An empty code is checked on the screen and never sent.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());

        ((EditText) redeem.findViewById(R.id.et_search)).setText("H3C-2026-AAAA");
        redeem.findViewById(R.id.btn_commit).performClick();
        Intent shown = waitForStart(redeem);
        assertEquals(MeCovSuActivity.class.getName(), className(shown));
        MeCovSuActivity courses = launch(MeCovSuActivity.class, shown);
        RecyclerView list = courses.findViewById(R.id.recycler);
        // The granted-courses page shows the code's two courses, each level shown with a "|"
        // separator.
        assertEquals(2, rows(list));
        assertEquals("网络|入门", ((TextView) row(list, 0).findViewById(R.id.tv_level)).getText().toString());
        // The stub's stock_courses table is expected to hold three rows after this redeem.
        assertEquals(3, server.table("stock_courses").size());
        // a second code on the same screen, a while later, shows only its own courses
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        ((EditText) redeem.findViewById(R.id.et_search)).setText("BAR-7Q2K-2026");
        redeem.findViewById(R.id.btn_commit).performClick();
        Intent second = waitForStart(redeem);
        RecyclerView secondList = launch(MeCovSuActivity.class, second).findViewById(R.id.recycler);
        assertEquals(2, rows(secondList));
        // The second page lists only the courses of the second code, so its first row differs from
        // the first code's.
        assertEquals("OSPF原理", ((TextView) row(secondList, 0).findViewById(R.id.tv_name)).getText().toString());

        // The operation view in the title bar opens the redeem records.
        redeem.operationView.performClick();
        Intent recordsIntent = next(redeem);
        assertEquals(CovRecordActivity.class.getName(), className(recordsIntent));
        CovRecordActivity records = launch(CovRecordActivity.class, recordsIntent);
        RecyclerView recordList = records.findViewById(R.id.recycler);
        waitUntil(() -> rows(recordList) == 5);
        assertEquals("路由交换直播课", ((TextView) row(recordList, 0).findViewById(R.id.tv_name)).getText().toString());
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) records.findViewById(R.id.refreshLayout)).startLoadMore();
        // A load-more after five records only gives the no-more-data toast, so five is the full
        // list.
        waitUntil(() -> "暂无更多数据!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongOrUsedCodeShowsServerMessage() {
        server();
        saveLogin("1001", "tok-1001", true);
        MineConversionActivity redeem = launch(MineConversionActivity.class, null);
        ((EditText) redeem.findViewById(R.id.et_search)).setText("NOPE");
        redeem.findViewById(R.id.btn_commit).performClick();
        // The toast text is the server's own message, not one the screen makes up.
        waitUntil(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) redeem.findViewById(R.id.et_search)).setText("H3C-2026-BBBB");
        redeem.findViewById(R.id.btn_commit).performClick();
        waitUntil(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failure opens the granted-courses page.
        assertNull(next(redeem));
    }
}
