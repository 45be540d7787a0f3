/*
 * Simulates WeChat's payment callback after a real order has been placed from the learn-point
 * purchase screen. A cancel answer must reach WXPayEntryActivity, which finishes. The purchase
 * screen then shows the cancel toast, starts nothing and leaves the order unpaid on the server. A
 * second test checks that the app's FileProvider serves a cache file by content URI with the right
 * name and size.
 */
package com.project.h3c.wxapi;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.project.mine.activity.MineApplyCreditActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** WeChat hands its pay answer to WXPayEntryActivity, which passes it on to the paying screen. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** The intent WeChat sends back after a payment, built by the SDK's own sender. */
    private static Intent weChatPayAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // Unlike the login answer, the pay answer names its target class explicitly as the pay
        // entry activity.
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    @Test
    public void cancelledWeChatPaymentReachesTheApplyScreenUnpaid() {
        StubServer server = server();
        saveLogin("1001", "tok-1001", true);
        // The purchase screen refuses WeChat Pay when no WeChat package is installed, so a package
        // with WeChat's name is registered in the shadow package manager first.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        MineApplyCreditActivity apply = launch(MineApplyCreditActivity.class, null);
        click(apply.wechatpayButton);
        // Row 1 is a fixed amount, so no custom amount has to be typed.
        tapRow(apply.recyclerView, 1);
        click(apply.btnApply);
        // The button is disabled while the order request runs, so it being enabled again together
        // with one stored order means the request finished.
        waitUntil(() -> server.table("pay_orders").size() == 1 && apply.btnApply.isEnabled());

        Intent answer = weChatPayAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(WXPayEntryActivity.class.getName(), className(answer));
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class, answer);
        assertTrue(entry.isFinishing());
        // The entry screen only relays the result; the toast and the unpaid state come from the
        // purchase screen that receives it.
        waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(apply));
        // A cancel leaves the stored order's state untouched at "unpaid".
        assertEquals("unpaid", server.table("pay_orders").get(0).getAsJsonObject().get("state").getAsString());
    }

    @Test
    public void fileProviderSharesACacheFileByContentUri() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "shared.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("课程资料".getBytes(StandardCharsets.UTF_8));
        }
        // The authority must match the provider declared for the app; a mismatch makes
        // getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(app, "com.project.h3c.fileprovider", file);
        // The expected URI places files in the cache directory under the path segment "cache".
        assertEquals("content://com.project.h3c.fileprovider/cache/shared.txt", uri.toString());
        try (android.database.Cursor row = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            // The provider answers a query with OpenableColumns, here the file name.
            assertEquals("shared.txt", row.getString(row.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)));
            // Four CJK characters at three UTF-8 bytes each give a 12-byte file, which the size
            // column must report.
            assertEquals(file.length(), row.getLong(row.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        }
    }
}
