// Stand-in for the Umeng vivo push channel (not served): register is a no-op, there is no vendor
// push service on this device.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    /**
     * The body is empty, unlike Umeng's channel, which registers the device with vivo push.
     */
    public static void register(Context context) {
    }
}
