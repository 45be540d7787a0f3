/*
 * Drives LoginActivity against the StubServer. It covers password login, including a wrong
 * password and the saved login being seen by the next splash, phone checks that stop before any
 * request, SMS-code login with its countdown, and the agreement and privacy links opening
 * WebViewActivity with the server's text. click, waitForToast and webText are package-level
 * helpers that AccountScreensTest reuses.
 */
package com.project.base.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;

import com.project.h3c.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.user.AppPreferences;
import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The login screen: password and SMS-code login, their checks, and the agreement links. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Runs the click, then drains the main looper, so that work the click posts has run before the
     * caller asserts.
     */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls until the most recent toast carries exactly this text.
     */
    static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordLoginOpensMainAndIsSavedForTheNextLaunch() {
        server();
        saveLogin("", null, false);
        LoginActivity login = launch(LoginActivity.class, null);
        login.editPhone.setText("13800000001");
        login.editCode.setText("wrong-pw");
        click(login.login);
        // A wrong password is answered by the stub with a toast, and the login button is usable
        // again afterwards.
        waitForToast("密码错误");
        assertTrue(login.login.isEnabled());

        login.editCode.setText("abc123");
        click(login.login);
        assertEquals(MainActivity.class.getName(), className(waitForStart(login)));
        assertTrue(login.isFinishing());
        assertEquals("1001", AppPreferences.getUserId());
        assertTrue(AppPreferences.isLoginState());

        // With the saved login, the splash shows tv_tiaozhuan.
        SplashActivity splash = launch(SplashActivity.class, null);
        waitUntil(() -> splash.tv_tiaozhuan.getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyOrShortPhoneIsRefusedBeforeAnyRequest() {
        // No server() here: both refusals must happen locally. The null request helper shows that
        // no request object was ever created.
        saveLogin("", null, false);
        LoginActivity login = launch(LoginActivity.class, null);
        login.editCode.setText("abc123");
        click(login.login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Seven digits is a non-empty but too-short number, which gets the second message.
        login.editPhone.setText("1380000");
        click(login.login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.login.isEnabled());
        assertNull(LoginActivity.getRequestHelper(login));
    }

    @Test
    public void smsCodeLoginCountsDownThenLogsIn() {
        StubServer server = server();
        saveLogin("", null, false);
        LoginActivity login = launch(LoginActivity.class, null);
        // Switches to SMS-code mode, which relabels the type and shows the get-code button.
        click(login.login_type_btn);
        assertEquals("验证码登录", login.tv_type.getText().toString());
        assertEquals(View.VISIBLE, login.getCode.getVisibility());

        login.editPhone.setText("13800000001");
        click(login.getCode);
        // While counting down, the button reads "…s后重新获取" and stays disabled.
        waitUntil(() -> login.getCode.getText().toString().endsWith("s后重新获取"));
        assertFalse(login.getCode.isEnabled());
        // 61 seconds of looper time run the countdown out, and the button re-enables as "重新获取".
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(login.getCode.isEnabled());
        assertEquals("重新获取", login.getCode.getText().toString());

        login.editCode.setText("000000");
        click(login.login);
        waitForToast("验证码错误");
        // The code the stub actually issued for this phone logs the user in.
        login.editCode.setText(server.smsCodes.get("13800000001"));
        click(login.login);
        assertEquals(MainActivity.class.getName(), className(waitForStart(login)));
        assertEquals("1001", AppPreferences.getUserId());
    }

    @Test
    public void agreementAndPrivacyLinksShowTheServersText() {
        server();
        saveLogin("", null, false);
        LoginActivity login = launch(LoginActivity.class, null);
        // The protocol text carries two clickable spans: the first opens the agreement, the second
        // the privacy policy.
        Spanned text = (Spanned) login.tvProtocol.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(login.tvProtocol);
        assertTrue(webText(next(login)).contains("使用协议: 欢迎使用"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        links[1].onClick(login.tvProtocol);
        assertTrue(webText(next(login)).contains("隐私政策: 我们只为提供学习服务"));
        // Type 3 is opened directly, with no link, and shows a third text.
        assertTrue(webText(new Intent().putExtra("type", 3)).contains("企业员工的在线学习平台"));
    }

    static String webText(Intent intent) {
        // Reuses the intent's extras, but retargets it at WebViewActivity in the test application.
        WebViewActivity page = launch(WebViewActivity.class, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), WebViewActivity.class));
        WebView web = page.webView;
        // Waits until the page has loaded HTML through loadDataWithBaseURL, then returns that
        // HTML.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
