// Stand-in for the Aliyun player SDK log (not served): called members only; writes to logcat.
package com.aliyun.utils;

import android.util.Log;

public class VcPlayerLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
