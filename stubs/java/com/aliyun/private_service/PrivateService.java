// Stand-in for the Aliyun player private (encryption) service (not served): keeps the key file
// path; no encrypted playback exists here.
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {
    private static String encryptFilePath;

    public static void initService(Context context, String filePath) {
        encryptFilePath = filePath;
    }
}
