/*
 * Reports storage sizes and does simple file operations. The size helpers open a StatFs on the
 * data directory or the external storage directory and multiply block size by block count. They
 * then either format the bytes through the app context or divide them into decimal megabytes, and
 * hasEnoughExternalSpace builds on getExternalAvailableMb. The file helpers wrap java.io.File
 * checks, creation, deletion and renaming.
 */
package com.project.base.utils;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.project.base.app.MyApp;

import java.io.File;

public class SDCardUtils {

    /**
     * Captured once when an instance is created, so getExternalAvailableMbIfMounted compares
     * against the state at construction, not at call time.
     */
    public String storageState = Environment.getExternalStorageState();
    public String mountedState = android.os.Environment.MEDIA_MOUNTED;

    public static String getInternalAvailableSize() {
        File path = Environment.getDataDirectory();

        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Available blocks times block size gives free bytes, e.g. 1,000,000 blocks of 4096 bytes
        // is 4,096,000,000 bytes, which Formatter turns into a readable size string.
        String result = Formatter.formatFileSize(MyApp.getInstance(), blockSize * availableBlocks);
        return result;

    }

    public static String getInternalTotalSize() {
        File path = Environment.getDataDirectory();

        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        String result = Formatter.formatFileSize(MyApp.getInstance(), blockSize * totalBlocks);
        return result;
    }

    public static String getExternalAvailableSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        String result = Formatter.formatFileSize(MyApp.getInstance(), blockSize * availableBlocks);
        return result;
    }

    public static String getExternalTotalSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        String result = Formatter.formatFileSize(MyApp.getInstance(), blockSize * totalBlocks);
        return result;
    }

    public static float getExternalAvailableMb() {
        File path = Environment.getExternalStorageDirectory();
        long blockSize;
        long availableBlocks;
        StatFs stat = new StatFs(path.getPath());
        blockSize = stat.getBlockSize();
        availableBlocks = stat.getAvailableBlocks();
        // Uses decimal megabytes and long arithmetic: 250,000 blocks × 4096 bytes = 1,024,000,000
        // bytes, divided by 1000 twice gives 1024. Any fraction is dropped before the value
        // becomes a float.
        return (availableBlocks * blockSize / 1000L / 1000L);
    }


    public static boolean hasEnoughExternalSpace() {
        // Requires strictly more than 500 MB free, so exactly 500 returns false.
        float mb = 500.0f;
        boolean hasEnough = false;
        if (getExternalAvailableMb() > mb) {
            hasEnough = true;
        }
        return hasEnough;
    }


    private long getExternalAvailableMbIfMounted() {
        // Stays -1 unless the external storage state was mounted when this object was created.
        // StatFs is still opened before that check.
        long result = -1;
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        if (storageState.equals(mountedState)) {
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            result = (availableBlocks * blockSize / 1000L / 1000L);
        }
        return result;
    }


    public static long getFileSize(File file) {
        long size = 0;
        // A null or missing file counts as size 0.
        if (file != null && file.exists()) {
            size = file.length();
        }
        return size;
    }

    public static long getFileSizeByPath(String path) {
        long size = 0;
        File file = new File(path);
        // Directories and missing paths give 0, since only a regular file is measured.
        if (file.isFile()) {
            size = getFileSize(file);
        }
        return size;
    }


    public static void createDirectory(String path) {

        try {
            File file = new File(path);
            // mkdirs also creates any missing parent directories. Its result is not passed back,
            // so the caller learns nothing about whether creation happened.
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }
    
    public static boolean deleteFile(String path) {

        // An empty or null path returns false before touching the file system. Otherwise the
        // result is true only when the file existed and delete succeeded.
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        if (file.exists() && file.delete()) {
            return true;
        } else {
            return false;
        }
    }

    
    public static void renameFile(String oldName, String newName) {
        File oldFile = new File(oldName);
        File newFile = new File(newName);
        // The boolean from renameTo is not passed back, so callers must check the file system to
        // learn the outcome.
        oldFile.renameTo(newFile);
    }
}
