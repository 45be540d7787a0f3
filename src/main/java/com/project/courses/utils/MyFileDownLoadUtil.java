/*
 * Downloads course files with FileDownloader and turns each task state change into an app-wide
 * broadcast. startDownload names the file from the caller's key plus the URL extension and
 * attaches the shared downloadListener. pending records a start time under the URL and stores the
 * task in taskMap, and blockComplete passes the finished file to FileEncryptor. The listener
 * callbacks broadcast a FileInfo snapshot, which FileDownloadReceiver forwards to onFileEvent.
 */
package com.project.courses.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.project.base.constants.ALYConstants;
import com.project.base.utils.AppUtil;
import com.project.courses.bean.FileInfo;

import app.user.AppPreferences;
import app.crypto.FileEncryptor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class MyFileDownLoadUtil {
    public static final String ACTION = "com.project.courses.utils.MyFileDownLoadUtil.action";
    public static final String INFO_KEY = "com.project.courses.utils.MyFileDownLoadUtil.info";
    /**
     * Keyed by file name and filled in pending; a later task with the same file name replaces the
     * earlier entry.
     */
    public static HashMap<String, BaseDownloadTask> taskMap = new HashMap();
    public static FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        public void blockComplete(BaseDownloadTask task) throws Throwable {
            // The prefix keeps the directory with its trailing slash: /a/b/x.pdf gives /a/b/, so
            // the second path is /a/b/encryptx.pdf. With no slash, the prefix is empty.
            int end = task.getPath().lastIndexOf("/");
            String fileName = "";
            if (end != -1)
                fileName = task.getPath().substring(0, end + 1);
            FileEncryptor.encryptFile(task.getPath(), fileName + "encrypt" + task.getFilename());

        }

        @Override
        public void completed(BaseDownloadTask task) {
            broadcastTaskInfo(task);
        }

        @Override
        public void error(BaseDownloadTask task, Throwable throwable) {
            // Broadcasting after an error still lets receivers see the task's error status.
            throwable.printStackTrace();
            broadcastTaskInfo(task);
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            broadcastTaskInfo(task);
        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // The time is saved under the task tag, which is the URL, so each URL keeps only its
            // latest start time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formdat = format.format(System.currentTimeMillis());
            AppPreferences app = new AppPreferences(FileDownloadHelper.getAppContext());
            app.saveString(task.getTag().toString(), formdat);
            taskMap.put(task.getFilename(), task);
            broadcastTaskInfo(task);
        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            broadcastTaskInfo(task);
        }

        @Override
        public void warn(BaseDownloadTask task) {
            broadcastTaskInfo(task);
        }
    };


    /**
     * 下载文件，保存到 ALYConstants.getCourseFileDir() 下的 path 目录
     */
    public static void startDownload(String url, String path, String fileType) {
        getTaskKey(url);
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        // setForceReDownload(true) fetches the file again even if it already exists at the path.
        task.setPath(buildFilePath(url, path, fileType)).setForceReDownload(true).setTag(getTaskKey(url)).setListener(downloadListener);
        task.start();
    }

    public static String getTaskKey(String url) {
        return url;
    }

    /**
     * Appends the URL text from its last dot to key: for url .../doc.pdf, path c1 and key k, the
     * result is <course dir>/c1/k.pdf. With no dot past index 0, no extension is added.
     */
    public static String buildFilePath(String url, String path, String key) {
        String newKey = key;
        int i = url.lastIndexOf(".");
        if (i > 0)
            newKey += url.substring(i);
        return ALYConstants.getCourseFileDir() + File.separator + path + File.separator + newKey;
    }

    public static String getFileNameFromUrl(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        int i = url.lastIndexOf("/");
        return url.substring(i);
    }


    public static void broadcastTaskInfo(BaseDownloadTask task) {
        Context context = FileDownloadHelper.getAppContext();
        FileInfo info = new FileInfo(task);
        info.setUrl(task.getUrl());
        info.setId(task.getId());
        info.setStatus(task.getStatus());
        info.setSoFarBytes(task.getSoFarBytes());
        info.setTotalBytes(task.getTotalBytes());
        Intent intent = new Intent(ACTION);
        Bundle bundle = new Bundle();
        // Receivers read the FileInfo back as Serializable under INFO_KEY.
        bundle.putSerializable(INFO_KEY, info);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }


    public static class FileDownloadReceiver extends BroadcastReceiver {


        public void registerReceiver(Context context) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION);
            AppUtil.registerAppReceiver(context, this, filter);
        }

        public void unregisterReceiver(Context context) {
            context.unregisterReceiver(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The base onFileEvent is empty, so only a subclass that overrides it reacts to
            // events.
            onFileEvent(context, intent);
        }

        /**
         * 抽象根据任务状态更新相关UI
         *
         * @param intent  任务携带状态
         */
        public void onFileEvent(Context context, Intent intent) {

        }
    }

}
