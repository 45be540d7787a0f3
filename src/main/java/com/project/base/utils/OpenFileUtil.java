package com.project.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 打开 / 删除本地文件
 */
public class OpenFileUtil {

    /** Opens the file with an app that views its type; a missing file or no such app gives a toast. */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.showText("文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A content link through the app's FileProVider: a plain file link given to another app throws.
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.project.h3c.fileprovider", file), getMimeType(file.getName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showText("没有可以打开该文件的应用");
        }
    }

    /** The MIME type of a file name's extension, or any type. */
    public static String getMimeType(String name) {
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }

    /** Deletes the file; returns whether it is gone. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
