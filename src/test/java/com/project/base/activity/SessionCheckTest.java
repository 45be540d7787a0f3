/*
 * Checks that MainActivity, opened with a saved login, asks the server whether that login still
 * holds. A token the server does not accept brings up a popup showing how and on which device the
 * other login happened, and the popup's button logs out and goes back to LaunchActivity. The token
 * the server does accept leaves no popup. Both tests start the server before saving the login and
 * launching.
 */
package com.project.base.activity;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.project.base.R;
import com.project.h3c.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.AppPreferences;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in screen asks the server whether its login still holds. */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckTest {

    @Test
    public void loginElsewhereShowsForcedLogoutAndReturnsToLaunch() {
        server();
        // The token differs from tok-1001, which the second test saves and which raises no popup,
        // so this mismatch is what brings the forced logout.
        saveLogin("1001", "stale-token", true);
        MainActivity main = launch(MainActivity.class, null);
        PopupWindow[] popup = new PopupWindow[1];
        // The result lives in a one-element array because the lambda may only capture effectively
        // final locals, yet it has to hand the found popup back.
        waitUntil(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        View content = popup[0].getContentView();
        assertEquals("手机号密码", ((TextView) content.findViewById(R.id.tv_pop_login_fangshi)).getText().toString());
        assertEquals("Pixel 8", ((TextView) content.findViewById(R.id.tv_pop_login_deveice)).getText().toString());

        content.findViewById(R.id.tv_middle).performClick();
        assertEquals(LaunchActivity.class.getName(), className(next(main)));
        assertFalse(AppPreferences.isLoginState());
    }

    @Test
    public void currentLoginShowsNoDialog() {
        server();
        saveLogin("1001", "tok-1001", true);
        launch(MainActivity.class, null);
        int[] answered = new int[1];
        // The counter makes this condition true on its 51st evaluation, which gives the session
        // check time to answer before the test asserts that no popup appeared.
        waitUntil(() -> ++answered[0] > 50);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
