/*
 * Tests the credits screen. The total and learn points show, records page from ten to twelve, and
 * a third load reports no more. A pull-to-refresh resets to page one with ten rows. The apply link
 * opens the purchase screen, and the rules link opens a three-row rule list.
 */
package com.project.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.mine.activity.CreditExplatinActivity;
import com.project.mine.activity.MineApplyCreditActivity;
import com.project.mine.activity.MineCreditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;

/** Credits: the total, learn points, the paged records, the rules (sign-in days: MainFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class MineCreditActivityTest {

    @Test
    public void creditsShowTotalsAndPagedRecords() {
        server();
        saveLogin("1001", "tok-1001", true);
        MineCreditActivity credit = launch(MineCreditActivity.class, null);
        // The total is shown with a unit suffix, while the learn-point figure is bare.
        waitUntil(() -> "120分".equals(credit.tvCredit.getText().toString()));
        waitUntil(() -> "300".equals(credit.tvZengCredit.getText().toString()));
        // Ten records form one page; the stub holds twelve in all.
        waitUntil(() -> rows(credit.recycler_view) == 10);
        TextView first = row(credit.recycler_view, 0).findViewById(R.id.item_tv_money);
        assertEquals("完成课程学习", first.getText().toString());

        credit.refreshLayout.startLoadMore();
        waitUntil(() -> rows(credit.recycler_view) == 12);
        credit.refreshLayout.startLoadMore();
        waitUntil(() -> "暂无更多数据!".equals(ShadowToast.getTextOfLatestToast()));
        // The failed third load must keep the twelve rows already shown, not clear them.
        assertEquals(12, rows(credit.recycler_view));

        credit.refreshLayout.startRefresh();
        // Refresh sets the page counter back to 1 and replaces the list with the first ten rows.
        waitUntil(() -> MineCreditActivity.getPage(credit) == 1 && rows(credit.recycler_view) == 10);

        click(credit.tvCreditShenqing);
        assertEquals(MineApplyCreditActivity.class.getName(), className(next(credit)));
    }

    @Test
    public void rulesShow() {
        server();
        saveLogin("1001", "tok-1001", true);
        // The rule list is fetched for the root company, so its id must be set before the screen
        // loads.
        app.user.AppPreferences.setRootCompanyId("1");
        MineCreditActivity credit = launch(MineCreditActivity.class, null);
        click(credit.tvExplain);
        Intent intent = next(credit);
        assertEquals(CreditExplatinActivity.class.getName(), className(intent));

        CreditExplatinActivity rules = launch(CreditExplatinActivity.class, intent);
        RecyclerView list = rules.findViewById(R.id.rv_credit_explain);
        waitUntil(() -> rows(list) == 3);
        View second = row(list, 1);
        assertEquals("完成一门课程", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // Row 1 is the second rule; its credit shows with a leading plus sign.
        assertEquals("+10", ((TextView) second.findViewById(R.id.tv_credit)).getText().toString());
    }
}
