// Stand-in for the Umeng Huawei push channel (not served): register is a no-op, there is no
// vendor push service on this device.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    /**
     * The body is empty, unlike Umeng's channel, which registers the device with Huawei push.
     */
    public static void register(Application application) {
    }
}
