/*
 * Drives the real account screens against the StubServer returned by server(): one-click login
 * with and without a number token, registration, password reset, WeChat login for a known user and
 * for a new user who must bind a phone, and logout forced by a changed server token. Most flows
 * start from a logged-out state saved with saveLogin("", null, false). Screens are chained by
 * launching the intent that the previous screen started (next or waitForStart). click and
 * waitForToast come from LoginActivityTest, and the other helpers come from AppTestSupport.
 */
package com.project.base.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.project.base.R;
import com.project.h3c.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.user.AppPreferences;
import stubserver.StubServer;

import static com.project.base.activity.LoginActivityTest.click;
import static com.project.base.activity.LoginActivityTest.waitForToast;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** One-click login, register, reset password, WeChat login with binding, and logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Goes through the splash the way a logged-out user does, launching LaunchActivity from the
     * intent the splash started.
     */
    private static LaunchActivity launchPage() {
        saveLogin("", null, false);
        SplashActivity splash = launch(SplashActivity.class, null);
        return launch(LaunchActivity.class, next(splash));
    }

    @Test
    public void oneClickLoginWithTokenOpensMainAndWithoutFallsBackToLogin() {
        server();
        LaunchActivity launch = launchPage();
        click(launch.btnOneKeyLogin);
        // With no token available, one-click login falls back to the normal login screen.
        assertEquals(LoginActivity.class.getName(), className(waitForStart(launch)));

        // The token comes from the "numberauth.token" system property. It is cleared in finally so
        // that no later test sees it.
        System.setProperty("numberauth.token", "nt-13800000001");
        try {
            click(launch.btnOneKeyLogin);
            assertEquals(MainActivity.class.getName(), className(waitForStart(launch)));
        } finally {
            System.clearProperty("numberauth.token");
        }
        // On success the launch screen finishes, and the stub's user 1001 is stored as logged in.
        assertTrue(launch.isFinishing());
        assertEquals("1001", AppPreferences.getUserId());
    }

    @Test
    public void registerRefusesAKnownPhoneThenRegistersAndLogsIn() {
        StubServer server = server();
        saveLogin("", null, false);
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.tv_register);
        RegisterActivity register = launch(RegisterActivity.class, next(login));
        // This number already exists in the stub, so asking for a code is refused with a toast.
        register.editPhone.setText("13800000001");
        click(register.getCode);
        waitForToast("该手机号已注册");

        register.editPhone.setText("13900000002");
        click(register.getCode);
        // The get-code button turning disabled shows that a code was issued and the countdown
        // started. The stub keeps the issued code in smsCodes.
        waitUntil(() -> !register.getCode.isEnabled());
        register.editCode.setText(server.smsCodes.get("13900000002"));
        register.editNewPwd.setText("new-pw-1");
        click(register.btnSure);
        // Registration finishes and returns to the login screen still held in `login`.
        waitUntil(register::isFinishing);

        login.editPhone.setText("13900000002");
        // In the default password mode, editCode takes the password.
        login.editCode.setText("new-pw-1");
        click(login.login);
        assertEquals(MainActivity.class.getName(), className(waitForStart(login)));
    }

    @Test
    public void forgotPasswordResetsItForTheNextLogin() {
        StubServer server = server();
        saveLogin("", null, false);
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.forget_pwd);
        ForgetPassWordActivity forget = launch(ForgetPassWordActivity.class, next(login));
        ((EditText) forget.findViewById(R.id.edit_phone)).setText("13800000001");
        Button getCode = forget.findViewById(R.id.get_code);
        getCode.performClick();
        // Same code flow as registration; these views are reached by id.
        waitUntil(() -> !getCode.isEnabled());
        ((EditText) forget.findViewById(R.id.edit_code)).setText(server.smsCodes.get("13800000001"));
        ((EditText) forget.findViewById(R.id.edit_new_pwd)).setText("reset-pw");
        forget.findViewById(R.id.btn_sure).performClick();
        // A successful reset shows its toast and closes the screen, and the next login must work
        // with the new password.
        waitForToast("密码已经重置");
        assertTrue(forget.isFinishing());

        login.editPhone.setText("13800000001");
        login.editCode.setText("reset-pw");
        click(login.login);
        assertEquals(MainActivity.class.getName(), className(waitForStart(login)));
    }

    /**
     * Broadcasts the "com.project.channel.wx.login" action with the login code in the "code"
     * extra, limited to the app's own package, as the app's WeChat receiver expects.
     */
    private static void weChatAnswers(String code) {
        Intent intent = new Intent("com.project.channel.wx.login").putExtra("code", code)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    @Test
    public void weChatLoginOpensMainForAKnownUserAndBindsANewOne() {
        StubServer server = server();
        LaunchActivity launch = launchPage();
        // Built through a controller, not launch, so it can be destroyed before the second login
        // screen opens.
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = first.get();
        click(login.login_wechat);
        // Robolectric has no WeChat client, so the tap only shows this toast. The code is then
        // delivered by broadcast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        weChatAnswers("wx-code-1001");
        assertEquals(MainActivity.class.getName(), className(waitForStart(login)));
        // A successful WeChat login also finishes the launch screen opened earlier.
        assertTrue(launch.isFinishing());
        first.destroy();

        LoginActivity again = launch(LoginActivity.class, null);
        // A code the stub maps to no user leads to the bind screen.
        weChatAnswers("wx-code-new");
        Intent toBind = waitForStart(again);
        assertEquals(BindCodeActivity.class.getName(), className(toBind));
        BindCodeActivity bind = launch(BindCodeActivity.class, toBind);
        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13900000003");
        Button getCode = bind.findViewById(R.id.get_code);
        getCode.performClick();
        waitUntil(() -> !getCode.isEnabled());
        ((EditText) bind.findViewById(R.id.edit_code)).setText(server.smsCodes.get("13900000003"));
        bind.findViewById(R.id.btn_sure).performClick();
        assertEquals(MainActivity.class.getName(), className(waitForStart(bind)));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        // Binding stores, on the record for the bound phone in the stub's users table, the openid
        // the stub derived from the new code.
        assertEquals("wx-open-new", server.find("users", "phone", "13900000003").get("openid").getAsString());
    }

    @Test
    public void logoutClearsTheLoginAndReturnsToLaunch() {
        StubServer server = server();
        saveLogin("", null, false);
        LoginActivity login = launch(LoginActivity.class, null);
        login.editPhone.setText("13800000001");
        login.editCode.setText("abc123");
        click(login.login);
        waitForStart(login);

        // Replacing user 1001's token in the stub makes the token the app saved stale. Opening
        // Main then brings up a popup.
        server.find("users", "id", "1001").addProperty("token", "logged-in-elsewhere");
        MainActivity main = launch(MainActivity.class, null);
        PopupWindow[] popup = new PopupWindow[1];
        // The popup is captured in a one-element array because the lambda can only assign into an
        // effectively final holder.
        waitUntil(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        popup[0].getContentView().findViewById(R.id.tv_middle).performClick();
        // Confirming the popup returns to the launch screen and clears the saved token and login
        // state.
        assertEquals(LaunchActivity.class.getName(), className(next(main)));
        assertNull(AppPreferences.getToken());
        assertFalse(AppPreferences.isLoginState());

        SplashActivity splash = launch(SplashActivity.class, null);
        // After logout the splash leads to the launch screen again instead of into the app.
        assertEquals(LaunchActivity.class.getName(), className(next(splash)));
    }
}
