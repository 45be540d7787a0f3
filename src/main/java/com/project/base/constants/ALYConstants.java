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
     * Evaluated once when the class loads, so it keeps the user name read at that moment even
     * after a different user logs in.
     */
    public static final String COURSE_FILE_DIR = LocalFileConstans.APP_DIR + "course_file" + File.separator + AppPreferences.getUserName();
    public static final String COURSE_DIR = LocalFileConstans.APP_DIR + "course";
}
