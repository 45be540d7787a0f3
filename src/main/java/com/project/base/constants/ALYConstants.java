package com.project.base.constants;

import app.user.AppPreferences;

import java.io.File;

/**
 * 阿里云视频播放资源
 * 包含视频加密，视频下载相关的资源路径和资源文件名称。
 */
public class ALYConstants {

    public static final String APP_FOLDER = "h3c"; //app下面文件夹名称
    public static final String ENCRYPT_FOLDER = "encrypt";

    public static final String ENCRYPTED_APP_FILE
            = LocalFileConstans.EXTERNAL_ROOT_DIR + "h3c" + File.separator + "encryptedApp.dat";

    /**
     * Read on each call, so a user who logs in after another one gets a folder of their own.
     */
    public static String getCourseFileDir() {
        return LocalFileConstans.APP_DIR + "course_file" + File.separator + AppPreferences.getUserName();
    }
    public static final String COURSE_DIR = LocalFileConstans.APP_DIR + "course";
}
