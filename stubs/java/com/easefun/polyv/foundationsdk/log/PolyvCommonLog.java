// Stand-in for the Polyv foundation SDK log (not served): called members only; writes to logcat.
package com.easefun.polyv.foundationsdk.log;

import android.util.Log;

public class PolyvCommonLog {
    private static final String TAG = "PolyvCommonLog";
    private static boolean debug;

    public static void setDebug(boolean debug) {
        PolyvCommonLog.debug = debug;
    }

    public static void exception(Throwable e) {
        Log.e(TAG, String.valueOf(e), debug ? e : null);
    }
}
