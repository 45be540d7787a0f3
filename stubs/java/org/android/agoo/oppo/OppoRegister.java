// Stand-in for the Umeng OPPO push channel (not served): register is a no-op, there is no vendor
// push service on this device.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    /**
     * The body is empty, unlike Umeng's channel, which registers the device with OPPO push.
     */
    public static void register(Context context, String appKey, String appSecret) {
    }
}
