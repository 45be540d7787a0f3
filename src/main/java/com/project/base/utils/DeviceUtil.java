/*
 * Reports whether one fixed package is installed: getPackageInfo succeeding means yes, and its
 * not-found exception means no.
 */
package com.project.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备相关工具.
 */
public class DeviceUtil {

    /**
     * 是否安装了微信.
     */
    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
