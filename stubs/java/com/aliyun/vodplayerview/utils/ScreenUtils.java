// Stand-in for the Aliyun player view kit (not served): called members only.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class ScreenUtils {
    /** Screen width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
