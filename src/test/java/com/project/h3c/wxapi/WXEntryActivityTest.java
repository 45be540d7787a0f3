/*
 * Simulates WeChat's login callback by having the WeChat SDK's own sender build the intent that
 * reaches WXEntryActivity. It launches that activity after a signed-out user has reached the login
 * screen. On a granted code, the login screen must start MainActivity and store user 1001. On a
 * cancel, WeChat's error text is toasted and the login screen starts nothing.
 */
package com.project.h3c.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.project.base.activity.LaunchActivity;
import com.project.base.activity.LoginActivity;
import com.project.base.activity.SplashActivity;
import com.project.h3c.activity.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.user.AppPreferences;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** WeChat hands its answer to WXEntryActivity, which passes the login code on to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** The intent WeChat sends back to the app, built by the SDK's own sender. */
    private static Intent weChatAnswer(int errCode, String code, String errStr) {
        // Fields are set on the response and then written into a Bundle with the SDK's toBundle,
        // so the activity reads them back in the SDK's own format.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.errStr = errStr;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Only the target package is set here, so where the intent goes is left to the SDK; the
        // grant test checks that it lands on WXEntryActivity.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        // Under Robolectric the started activity is recorded rather than run, so the intent is
        // taken back from the application shadow below.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // WeChat's answers carry its token key (the SDK's own sender sets only the request token)
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    /** The login screen as a signed-out user reaches it: splash, the one-click page, then login. */
    private static LoginActivity loginPage() {
        // An empty user id, a null token and false give the signed-out state the login flow starts
        // from.
        saveLogin("", null, false);
        SplashActivity splash = launch(SplashActivity.class, null);
        // LaunchActivity is opened with the intent the splash screen started, following the path a
        // real signed-out user takes.
        launch(LaunchActivity.class, next(splash));
        return launch(LoginActivity.class, null);
    }

    @Test
    public void grantedLoginCodeReachesTheLoginScreenAndOpensMain() {
        server();
        LoginActivity login = loginPage();
        Intent answer = weChatAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-1001", null);
        assertEquals(WXEntryActivity.class.getName(), className(answer));
        // The entry activity only hands the code on and finishes at once; the login screen does
        // the exchange.
        WXEntryActivity entry = launch(WXEntryActivity.class, answer);
        assertTrue(entry.isFinishing());
        assertEquals(MainActivity.class.getName(), className(waitForStart(login)));
        // The stub server maps the code "wx-code-1001" to user 1001, which the login screen saves.
        assertEquals("1001", AppPreferences.getUserId());
    }

    @Test
    public void cancelledLoginShowsWeChatsMessageAndSendsNoCode() {
        server();
        LoginActivity login = loginPage();
        WXEntryActivity entry = launch(WXEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null, "用户取消"));
        assertTrue(entry.isFinishing());
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        // The condition is already true; it is used only to let pending work run before checking
        // that the login screen started nothing.
        waitUntil(() -> true);
        assertNull(next(login));
    }
}
