/*
 * Writes warning-level messages to the Android log, always under the one shared tag.
 */
package com.project.base.utils;

import android.util.Log;

/** 日志 */
public class LogUtils {
    public static final String TAG = "h3c";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
