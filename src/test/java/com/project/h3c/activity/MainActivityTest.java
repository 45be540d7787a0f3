/*
 * Covers MainActivity against the stub server. Before each test the static exit flag is cleared
 * and a student login is saved. The tests check that the screen opens on home with five tabs and
 * that each tab click moves the pager and the selection. They check that the first back press only
 * toasts and the second finishes. A newer version row on the server must raise the update popup,
 * whose commit button starts a market intent. compareVersion is checked separately, and inWindows
 * searches every window root because popups sit in windows of their own.
 */
package com.project.h3c.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.project.base.utils.AppUtil;
import com.project.h3c.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** The main screen: its tabs, leaving with two back presses, and the version check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // The exit flag is static and survives between tests; clearing it makes the first back
        // press toast instead of finishing.
        MainActivity.setExit(false);
        saveLogin("1001", "tok-1001", true);
    }

    @Test
    public void opensOnHomeAndEachTabSwitches() {
        server();
        MainActivity main = launch(MainActivity.class, null);
        assertEquals(5, main.adapter.getCount());
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.tabViews.get(0).isSelected());
        // Tabs 1 to 4 in turn: each click moves the pager to i, selects tab i and deselects home.
        for (int i = 1; i < 5; i++) {
            main.tabViews.get(i).performClick();
            assertEquals(i, main.viewPager.getCurrentItem());
            assertTrue(main.tabViews.get(i).isSelected());
            assertFalse(main.tabViews.get(0).isSelected());
        }
        assertEquals("我的", ((TextView) main.tabViews.get(4).findViewById(R.id.tv_tab)).getText().toString());
        // After the last tab, clicking ll_home must bring the pager back to page 0.
        main.ll_home.performClick();
        // ButterKnife's debounced click turns clicks back on through the main looper.
        ShadowLooper.idleMainLooper();
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        server();
        MainActivity main = launch(MainActivity.class, null);
        // The first press shows the toast and leaves the screen running; only the second finishes
        // it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOnServerShowsUpdatePrompt() {
        JsonObject newer = new JsonObject();
        newer.addProperty("id", 2);
        newer.addProperty("versionsNo", "1.2.0");
        newer.addProperty("versionsDesc", "修复已知问题");
        // The 1.2.0 row is added before launch, so the version check made at start already sees
        // it.
        server().table("versions").add(newer);
        MainActivity main = launch(MainActivity.class, null);
        // The popup lives in its own window, outside the activity's view tree, so the lookup goes
        // through all window roots.
        waitUntil(() -> inWindows(com.project.base.R.id.popup_1) != null);
        TextView title = (TextView) inWindows(com.project.base.R.id.popup_1);
        assertEquals("发现新版本：1.2.0", title.getText().toString());
        inWindows(com.project.base.R.id.popupwindow_content_commit).performClick();
        Intent market = waitForStart(main);
        // The market link names the app's package as its id.
        assertEquals("market://details?id=com.project.h3c", market.getDataString());
    }

    @Test
    public void versionsCompareByNumberPerPart() {
        // Parts are compared as numbers, left to right. 1.1.10 beats 1.1.9 though "10" sorts
        // before "9" as text, and 1.1 is lower than 1.1.1.
        assertEquals(1, AppUtil.compareVersion("1.2.0", "1.1.5"));
        assertEquals(1, AppUtil.compareVersion("1.1.10", "1.1.9"));
        assertEquals(0, AppUtil.compareVersion("1.1.5", "1.1.5"));
        assertEquals(-1, AppUtil.compareVersion("1.1", "1.1.1"));
    }

    /** A view shown in any window (popups have their own), or null. */
    static View inWindows(int id) {
        // Each root name stands for one window, the activity's or a popup's; the first root
        // holding the id wins.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View view = WindowManagerGlobal.getInstance().getRootView(name).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
