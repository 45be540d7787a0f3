/*
 * Drives SplashActivity through its start paths and checks where each one leads. Fresh preferences
 * go to the guide and then to LaunchActivity, and the first-launch flag is cleared so the next
 * start skips the guide. No saved login goes straight to LaunchActivity. A saved login shows the
 * splash ad with a skip label and reaches MainActivity either by a tap or when the countdown ends.
 * A refused user or an unreachable server shows a toast. The cases with a login start the server
 * before saving it.
 */
package com.project.base.activity;

import android.content.Intent;
import android.view.View;

import com.project.base.R;
import com.project.h3c.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.user.AppPreferences;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** The start: first launch, a launch with no login, with a saved login, and a refusal. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchShowsGuideThenLaunchPageAndIsNotFirstAgain() {
        // Nothing is saved yet, so this start counts as the first launch.
        SplashActivity splash = launch(SplashActivity.class, null);
        Intent guide = next(splash);
        assertEquals(GuidepageActivity.class.getName(), className(guide));
        assertTrue(splash.isFinishing());

        GuidepageActivity page = launch(GuidepageActivity.class, guide);
        page.findViewById(R.id.btn_guide_enter).performClick();
        assertEquals(LaunchActivity.class.getName(), className(next(page)));
        assertFalse(new AppPreferences(page).isFirstApp());

        // The guide's enter button cleared isFirstApp, so this start skips the guide and goes
        // straight to LaunchActivity.
        SplashActivity again = launch(SplashActivity.class, null);
        assertEquals(LaunchActivity.class.getName(), className(next(again)));
    }

    @Test
    public void laterLaunchWithoutLoginGoesToLaunchPage() {
        saveLogin("", null, false);
        SplashActivity splash = launch(SplashActivity.class, null);
        assertEquals(LaunchActivity.class.getName(), className(next(splash)));
    }

    @Test
    public void savedLoginShowsSplashAdThenMain() {
        server();
        saveLogin("1001", "tok-1001", false);
        SplashActivity splash = launch(SplashActivity.class, null);
        // The skip label only becomes visible once the server has answered, so the test waits for
        // it instead of asserting right away.
        waitUntil(() -> splash.tv_tiaozhuan.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.iv_back.getVisibility());
        assertEquals(View.GONE, splash.iv_back2.getVisibility());
        assertTrue(splash.tv_tiaozhuan.getText().toString().contains("跳过"));

        splash.tv_tiaozhuan.performClick();
        assertEquals(MainActivity.class.getName(), className(waitForStart(splash)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdCountsDownToMain() {
        server();
        saveLogin("1001", "tok-1001", false);
        SplashActivity splash = launch(SplashActivity.class, null);
        // skipTimer is only set once the ad is showing; advancing the clock before that would run
        // no countdown.
        waitUntil(() -> splash.skipTimer != null);
        // Moves the main looper's clock forward four seconds and runs what was posted in that
        // time, which has to be enough for the countdown to finish and start MainActivity.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), className(waitForStart(splash)));
    }

    @Test
    public void refusedOrUnreachableServerShowsToastAndGoesOn() {
        server();
        // User 9999 does not exist on the server, so the refusal toast appears; two seconds later
        // the splash still moves on to MainActivity.
        saveLogin("9999", "tok-x", false);
        SplashActivity splash = launch(SplashActivity.class, null);
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), className(waitForStart(splash)));

        // With the server stopped the request fails, and the network-interrupted toast appears
        // instead.
        server().stop();
        SplashActivity offline = launch(SplashActivity.class, null);
        waitUntil(() -> "网络中断,请稍后重试。".equals(ShadowToast.getTextOfLatestToast()));
        server();
    }
}
