package com.project.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备信息.
 */
public class DeviceUtil {

    /** Whether the WeChat app is installed on this device. */
    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
