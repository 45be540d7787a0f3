/*
 * Exercises the settings screen and the feedback screen with a logged-in user whose user name is a
 * phone number. The SMS code the stub server sends is filed under that phone number, and the test
 * reads it back from there. The tests cover cache size and clearing, password reset by SMS code, a
 * wrong code, logout behind a confirm dialog, and sending feedback. Each flow ends by checking
 * both the server's table and the local preferences, or the screen that starts next.
 */
package com.project.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.project.base.activity.LaunchActivity;
import com.project.mine.activity.MineFanKuiActivity;
import com.project.mine.activity.MineSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AlertDialog;
import app.user.AppPreferences;
import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** Settings: cache, password change by SMS code, logout; feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingActivityTest {

    /**
     * The user name set here is the phone the SMS code is sent to, and `server.smsCodes` is keyed
     * by it.
     */
    private MineSettingActivity open() {
        saveLogin("1001", "tok-1001", true);
        AppPreferences.setUserName("13800000001");
        return launch(MineSettingActivity.class, null);
    }

    @Test
    public void cacheSizeShowsAndClears() throws Exception {
        server();
        saveLogin("1001", "tok-1001", true);
        // The file must exist before the screen opens, since the size is read when the screen
        // starts. 2048 bytes shown in KB gives "2.00KB".
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        MineSettingActivity settings = open();
        TextView size = settings.findViewById(R.id.tv_cache_size);
        assertEquals("2.00KB", size.getText().toString());

        settings.findViewById(R.id.rl_clean_cache).performClick();
        // After clearing, the label reads "0K" and the file is gone, so the clear works on the app
        // cache directory itself.
        assertEquals("0K", size.getText().toString());
        assertFalse(cached.exists());
        assertEquals("清除缓存成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChangesWithSmsCodeThenLogsOut() {
        StubServer server = server();
        MineSettingActivity settings = open();
        settings.findViewById(R.id.rl_psd_edit).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_pwdEdit).getVisibility());

        // Committing with an empty code is refused locally with a toast, before any request.
        settings.findViewById(R.id.tv_get_commit).performClick();
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());

        TextView getCode = settings.findViewById(R.id.get_code);
        getCode.performClick();
        // Asking for a code disables the button while its countdown runs.
        waitUntil(() -> !getCode.isEnabled());
        // Advancing the main looper by one second lets the countdown rewrite the label with its
        // remaining-seconds text.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(getCode.getText().toString().endsWith("s后重新获取"));

        ((EditText) settings.findViewById(R.id.ed_code)).setText(server.smsCodes.get("13800000001"));
        ((EditText) settings.findViewById(R.id.ed_pwd)).setText("new456");
        settings.findViewById(R.id.tv_get_commit).performClick();
        waitUntil(() -> "密码已经重置".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("new456", server.find("users", "id", "1001").get("password").getAsString());
        // A successful reset clears the stored user id at once, as part of logging out.
        assertEquals("", AppPreferences.getUserId());

        // LaunchActivity starts only after the main looper has run another second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent launch = waitForStart(settings);
        assertEquals(LaunchActivity.class.getName(), className(launch));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        // This test never asks for a code, so the typed "000000" cannot be one the stub server
        // sent, and the screen stays open.
        server();
        MineSettingActivity settings = open();
        ((EditText) settings.findViewById(R.id.ed_code)).setText("000000");
        ((EditText) settings.findViewById(R.id.ed_pwd)).setText("new456");
        settings.findViewById(R.id.tv_get_commit).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void logoutAfterConfirmReturnsToLaunch() {
        StubServer server = server();
        MineSettingActivity settings = open();
        settings.findViewById(R.id.tv_unlogin).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Logout happens only after the dialog's positive button, so the test takes the latest
        // dialog and presses it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent launch = waitForStart(settings);
        assertEquals(LaunchActivity.class.getName(), className(launch));
        // Logout empties the user's token on the server and clears the local login state.
        assertEquals("", server.find("users", "id", "1001").get("token").getAsString());
        assertFalse(AppPreferences.isLoginState());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackIsSentAndEmptyOneRefused() {
        StubServer server = server();
        MineSettingActivity settings = open();
        settings.findViewById(R.id.rl_fankui).performClick();
        Intent intent = next(settings);
        assertEquals(MineFanKuiActivity.class.getName(), className(intent));

        // The feedback screen is launched with the very intent the settings screen started.
        MineFanKuiActivity feedback = launch(MineFanKuiActivity.class, intent);
        feedback.findViewById(R.id.btn_commit).performClick();
        // An empty feedback is refused locally with a toast.
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("课程加载太慢");
        feedback.findViewById(R.id.btn_commit).performClick();
        // The screen finishes once the send succeeds, so waiting for that also waits for the
        // server row read below.
        waitUntil(feedback::isFinishing);
        assertEquals("反馈成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("课程加载太慢", server.table("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }
}
