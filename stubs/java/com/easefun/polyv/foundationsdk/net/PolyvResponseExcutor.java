// Stand-in for the Polyv foundation SDK (not served): the Polyv service cannot be reached here, so
// every request reports onError("Polyv service unavailable"), posted to the main thread.
package com.easefun.polyv.foundationsdk.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class PolyvResponseExcutor {
    public static <T> void excuteUndefinData(PolyvPendingRequest<T> request, PolyvrResponseCallback<T> callback) {
        reportUnavailable(request.getName(), callback);
    }

    /** Posts onError for a request that cannot reach the Polyv service. */
    public static void reportUnavailable(final String requestName, final PolyvrResponseCallback<?> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new IOException("Polyv service unavailable (" + requestName + ")"));
            }
        });
    }
}
