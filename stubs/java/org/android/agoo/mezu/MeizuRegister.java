// Stand-in for the Umeng Meizu push channel (not served): register is a no-op, there is no
// vendor push service on this device.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    /**
     * The body is empty, unlike Umeng's channel, which registers the device with Meizu push.
     */
    public static void register(Context context, String appId, String appKey) {
    }
}
