// Stand-in for the Aliyun player view kit's asset helper (not served): copies an asset folder to
// external storage for real, on a background thread, and reports the result on the main thread.
package com.aliyun.vodplayerview.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Common {
    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }

    private final Context context;
    private volatile FileOperateCallback callback;

    private Common(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Each call gives a new helper, so one screen's onDestroy does not drop another's callback. */
    public static Common getInstance(Context context) {
        return new Common(context);
    }

    /**
     * Starts copying assets/srcDir into the external storage folder destDir. The result goes to
     * the callback set when the copy ends, so it may be set after this call.
     */
    public Common copyAssetsToSD(final String srcDir, final String destDir) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    File dest = new File(Environment.getExternalStorageDirectory(), destDir);
                    if (copyAssets(context.getAssets(), srcDir, dest) == 0) {
                        error = "no asset files under " + srcDir;
                    }
                } catch (IOException e) {
                    error = String.valueOf(e.getMessage());
                }
                final String result = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        FileOperateCallback cb = callback;
                        if (cb == null) {
                            return;
                        }
                        if (result == null) {
                            cb.onSuccess();
                        } else {
                            cb.onFailed(result);
                        }
                    }
                });
            }
        }, "asset-copy").start();
        return this;
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    /** Drops the callback, so a copy still running reports to no one. */
    public void onDestroy() {
        callback = null;
    }

    /** Copies the asset path into dest, returns the number of files copied. */
    private static int copyAssets(AssetManager assets, String path, File dest) throws IOException {
        String[] names = assets.list(path);
        if (names == null || names.length == 0) {
            return 0;
        }
        if (!dest.isDirectory() && !dest.mkdirs()) {
            throw new IOException("cannot create " + dest);
        }
        int copied = 0;
        for (String name : names) {
            String child = path + "/" + name;
            String[] grandChildren = assets.list(child);
            if (grandChildren != null && grandChildren.length > 0) {
                copied += copyAssets(assets, child, new File(dest, name));
            } else {
                copyFile(assets, child, new File(dest, name));
                copied++;
            }
        }
        return copied;
    }

    private static void copyFile(AssetManager assets, String assetPath, File target) throws IOException {
        InputStream in = assets.open(assetPath);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
