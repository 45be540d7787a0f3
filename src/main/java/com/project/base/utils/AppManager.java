/*
 * Tracks open activities in one static list so finishAll can close them all together.
 */
package com.project.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** 界面栈管理 */
public class AppManager {
    public static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Loops over a copy so removeActivity calls made during finishing can't disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
