/*
 * Runs MyApp under Robolectric after clearing static state that a previous test in the same JVM
 * leaves behind: the ARouter instance, MyApp.App, AppManager's activity list, AppUtil's click
 * times and ButterKnife's click debounce. It then loads the route tables through RobolectricRoutes
 * before MyApp's own onCreate runs. onTerminate waits up to 5 seconds for OkGo's calls in flight
 * and delivers their answers on the main looper.
 */
package com.project.h3c;

import com.alibaba.android.arouter.core.RobolectricRoutes;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.project.base.app.MyApp;

import org.robolectric.shadows.ShadowLooper;

import okhttp3.Dispatcher;

/**
 * The app under Robolectric: MyApp, with ARouter's route tables loaded as a device's dex scan
 * would load them (ARouter's, the activity stack's and the click guards' statics outlive one test, so they are reset first).
 */
public class TestApp extends MyApp {
    @Override
    public void onCreate() {
        try {
            // destroy throws InitException when ARouter was never initialised, as in the JVM's
            // first test; that case is ignored.
            ARouter.getInstance().destroy();
        } catch (InitException first) {
            // not initialised yet
        }
        MyApp.App = null;
        com.project.base.utils.AppManager.activities.clear();
        com.project.base.utils.AppUtil.lastClickTime = 0;
        com.project.base.utils.AppUtil.lastDoubleClickTime = 0;
        butterknife.internal.ClickDebounceReset.reset();
        // Loaded before super.onCreate, so the route tables are present when MyApp's setup runs.
        RobolectricRoutes.load();
        super.onCreate();
    }

    /**
     * Robolectric ends each test with onTerminate. Answers still on their way land now, on this
     * test's screens, and not in the next test's start, before its application exists.
     */
    @Override
    public void onTerminate() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        // Stops when no call is running or after 5 seconds; each pass delivers posted answers and
        // yields so OkHttp's threads can run.
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        // A last idle delivers what the final call posted as it finished.
        ShadowLooper.idleMainLooper();
        super.onTerminate();
    }
}
