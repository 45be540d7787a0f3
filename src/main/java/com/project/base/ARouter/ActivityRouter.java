/*
 * Starts an activity named by a class string, without a compile-time reference, inside this app's
 * own package. startActivityByName and startByClassName both end in startActivity with no extras
 * and no extra flags.
 */
package com.project.base.ARouter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/** 按类名打开界面 (跨模块, 不直接引用类) */
public class ActivityRouter {
    public static void startActivity(Context context, String className, Bundle bundle, int flags) {
        Intent intent = new Intent();
        // The component uses the app's own package name, so className must be the fully qualified
        // name of an activity this app declares.
        intent.setComponent(new ComponentName(context.getPackageName(), className));
        if (bundle != null) intent.putExtras(bundle);
        intent.addFlags(flags);
        // Starting from a non-Activity context, such as the application, requires a new task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A name that resolves to no activity is logged and ignored, so no
        // ActivityNotFoundException is thrown.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Log.w("ActivityRouter", "no activity " + className);
            return;
        }
        context.startActivity(intent);
    }

    public static void startByClassName(Context context, String className) {
        startActivity(context, className, null, 0);
    }

    /** The same start under the name the mine tab calls it by. */
    public static void startActivityByName(Context context, String className) {
        startByClassName(context, className);
    }
}
