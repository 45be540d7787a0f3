package com.project.h3c;

import com.alibaba.android.arouter.core.RobolectricRoutes;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.base.app.MyApp;

/**
 * The app under Robolectric: MyApp, with ARouter's route tables loaded as a device's dex scan
 * would load them (ARouter's, the activity stack's and the click guards' statics outlive one test, so they are reset first).
 */
public class TestApp extends MyApp {
    @Override
    public void onCreate() {
        try {
            ARouter.getInstance().destroy();
        } catch (InitException first) {
            // not initialised yet
        }
        MyApp.App = null;
        com.project.base.utils.AppManager.activities.clear();
        com.project.base.utils.AppUtil.lastClickTime = 0;
        com.project.base.utils.AppUtil.lastDoubleClickTime = 0;
        butterknife.internal.ClickDebounceReset.reset();
        RobolectricRoutes.load();
        super.onCreate();
    }
}
