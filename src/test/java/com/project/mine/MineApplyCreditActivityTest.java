/*
 * Covers the learn-point purchase screen. It checks the missing-amount and missing-custom-amount
 * toasts, and an Alipay-default order of 2000 points stored as unpaid. For WeChat Pay it checks
 * the not-installed toast, a custom 1500-point order, and the pay result broadcast. A cancel only
 * toasts, while success opens PaySuccessActivity, whose back-home button starts MainActivity.
 */
package com.project.mine;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.google.gson.JsonObject;
import com.project.h3c.activity.MainActivity;
import com.project.mine.activity.MineApplyCreditActivity;
import com.project.mine.activity.PaySuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Buying learn points: the order is sent, the pay services answer unpaid, a paid answer ends on the success page. */
@RunWith(RobolectricTestRunner.class)
public class MineApplyCreditActivityTest {

    /**
     * Each test must call server() before this, since the login and screen load go to the stub.
     */
    private MineApplyCreditActivity open() {
        saveLogin("1001", "tok-1001", true);
        return launch(MineApplyCreditActivity.class, null);
    }

    @Test
    public void alipayOrderIsSentAndAnswersUnpaid() {
        StubServer server = server();
        MineApplyCreditActivity apply = open();
        click(apply.btnApply);
        // Nothing is selected yet, so the apply button only shows the choose-an-amount toast.
        assertEquals("请选择申请的学点数", ShadowToast.getTextOfLatestToast());

        // Row 5 is the custom-amount entry, which shows the amount field and needs typed input
        // before applying.
        tapRow(apply.recyclerView, 5);
        assertEquals(View.VISIBLE, apply.ll_credit.getVisibility());
        click(apply.btnApply);
        assertEquals("请输入您要申请的学点数", ShadowToast.getTextOfLatestToast());

        tapRow(apply.recyclerView, 1);
        // Picking a fixed amount hides the custom field again and marks that row's price selected.
        assertEquals(View.GONE, apply.ll_credit.getVisibility());
        assertTrue(row(apply.recyclerView, 1).findViewById(R.id.tv_price).isSelected());
        click(apply.btnApply);
        // The button is disabled as soon as the request starts, which stops a second order while
        // the first is pending.
        assertFalse(apply.btnApply.isEnabled());
        waitUntil(() -> server.table("pay_orders").size() == 1 && apply.btnApply.isEnabled());
        JsonObject order = server.table("pay_orders").get(0).getAsJsonObject();
        assertEquals(2000, order.get("learnPoint").getAsInt());
        // No pay method was chosen, so the order goes out with payType "2", the default.
        assertEquals("2", order.get("payType").getAsString());
        assertEquals("unpaid", order.get("state").getAsString());
        assertFalse(apply.isFinishing());
        // The order is created but stays unpaid, so the screen stays open and starts nothing.
        assertNull(next(apply));
    }

    @Test
    public void wechatPayNeedsWechatAndReportsItsAnswer() {
        StubServer server = server();
        MineApplyCreditActivity apply = open();
        click(apply.wechatpayButton);
        // The two pay-method checks are exclusive: choosing WeChat deactivates Alipay.
        assertTrue(apply.wechatpayCheck.isActivated());
        assertFalse(apply.alipayCheck.isActivated());
        tapRow(apply.recyclerView, 5);
        apply.etSearch.setText("1500");
        click(apply.btnApply);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // Without WeChat installed, the screen stops before any order reaches the server.
        assertEquals(0, server.table("pay_orders").size());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        click(apply.btnApply);
        waitUntil(() -> server.table("pay_orders").size() == 1 && apply.btnApply.isEnabled());
        assertEquals(1500, server.table("pay_orders").get(0).getAsJsonObject().get("learnPoint").getAsInt());

        // WeChat's answer comes back as the broadcast its pay entry screen sends
        apply.sendBroadcast(new Intent("com.project.channel.wx.pay.result").setPackage(apply.getPackageName()).putExtra("resultCode", -2));
        waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(apply));

        // Result code 0 is success: the screen opens the success page and finishes itself.
        apply.sendBroadcast(new Intent("com.project.channel.wx.pay.result").setPackage(apply.getPackageName()).putExtra("resultCode", 0));
        waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent success = next(apply);
        assertEquals(PaySuccessActivity.class.getName(), className(success));
        assertTrue(apply.isFinishing());

        PaySuccessActivity page = launch(PaySuccessActivity.class, success);
        click(page.backHome);
        // The success page's back-home button starts MainActivity and closes the success page.
        assertEquals(MainActivity.class.getName(), className(waitForStart(page)));
        assertTrue(page.isFinishing());
    }
}
