// Stand-in for the toast helper bundled in the Polyv SDK (not served): shows a long toast with the
// application given to PolyvLiveSDKClient.initContext; before that it only logs.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;

public class ToastUtils {
    public static void showLong(final CharSequence text) {
        final Application app = PolyvLiveSDKClient.getInstance().getApplication();
        if (app == null) {
            Log.w("ToastUtils", String.valueOf(text));
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, text == null ? "null" : text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
