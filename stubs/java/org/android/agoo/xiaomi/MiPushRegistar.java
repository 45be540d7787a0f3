// Stand-in for the Umeng Xiaomi push channel (not served): register is a no-op, there is no
// vendor push service on this device.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    /**
     * The body is empty, unlike Umeng's channel, which registers the device with Xiaomi push.
     */
    public static void register(Context context, String appId, String appKey) {
    }
}
