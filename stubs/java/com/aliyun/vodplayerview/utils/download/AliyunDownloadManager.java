// Stand-in for the Aliyun player view kit's VOD download manager (not served): the Aliyun VOD
// service cannot be reached here, so a download stores what it is given (the record: video id,
// quality, course and title) as the video file under the download folder and reports it prepared,
// started, at 100% and complete; without a download folder it reports an error. Stopping is
// local and reports onStop. Listener calls are posted to the main thread.
package com.aliyun.vodplayerview.utils.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;

public class AliyunDownloadManager {
    private static final String NO_FOLDER = "no download folder set";
    private static AliyunDownloadManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String encryptFilePath;
    private String downloadDir;
    private int maxNum;
    private volatile AliyunDownloadInfoListener listener;

    private AliyunDownloadManager() {
    }

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunDownloadManager();
        }
        return instance;
    }

    /**
     * The path is only kept and nothing here encrypts the written file, unlike the Aliyun manager,
     * which needs it for encrypted downloads.
     */
    public void setEncryptFilePath(String path) {
        encryptFilePath = path;
    }

    public void setDownloadDir(String dir) {
        downloadDir = dir;
    }

    /**
     * maxNum is only kept and there is no queue, so onWait is never called; the Aliyun manager
     * runs at most maxNum downloads at once and makes the rest wait.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setDownloadInfoListener(AliyunDownloadInfoListener listener) {
        this.listener = listener;
    }

    public void prepareDownload(VidAuth vidAuth, int courseItemId, String courseName, int videoItemId,
                                String title, String userId, String speakName, String lableName,
                                String downType, String groupType, int itemPos) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.fill(vidAuth, courseItemId, courseName, videoItemId, title, userId, speakName, lableName, downType);
        info.setGroupType(groupType);
        info.setItemPos(itemPos);
        reportPrepared(info);
    }

    public void prepareDownloadByQuality(AliyunDownloadMediaInfo info, int qualityIndex, VidAuth vidAuth,
                                         int courseItemId, String courseName, int videoItemId, String title,
                                         String userId, String speakName, String lableName, String downType) {
        AliyunDownloadMediaInfo target = info != null ? info : new AliyunDownloadMediaInfo();
        target.fill(vidAuth, courseItemId, courseName, videoItemId, title, userId, speakName, lableName, downType);
        reportPrepared(target);
    }

    /** Writes the record to the download folder, then reports start, 100% and completion. */
    public void startDownload(final AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        File file = new File(downloadDir == null ? "" : downloadDir, info.getVid() + "_" + info.getQuality() + ".mp4");
        try {
            if (downloadDir == null) {
                throw new IOException(NO_FOLDER);
            }
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(info.toJson().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            reportError(info, e.getMessage());
            return;
        }
        info.setStatus(AliyunDownloadMediaInfo.Status.Start);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AliyunDownloadInfoListener l = listener;
                if (l == null) {
                    return;
                }
                l.onStart(info);
                info.setProgress(100);
                l.onProgress(info, 100);
                info.setSavePath(file.getAbsolutePath());
                info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                l.onCompletion(info);
            }
        });
    }

    public void stopDownload(final AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        info.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AliyunDownloadInfoListener l = listener;
                if (l != null) {
                    l.onStop(info);
                }
            }
        });
    }

    private void reportPrepared(final AliyunDownloadMediaInfo info) {
        info.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AliyunDownloadInfoListener l = listener;
                if (l != null) {
                    // The list always holds this single record, while the Aliyun manager asks the
                    // VOD service and lists one entry per available quality.
                    l.onPrepared(new ArrayList<>(Collections.singletonList(info)));
                }
            }
        });
    }

    private void reportError(final AliyunDownloadMediaInfo info, final String message) {
        info.setStatus(AliyunDownloadMediaInfo.Status.Error);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AliyunDownloadInfoListener l = listener;
                if (l != null) {
                    l.onError(info, ErrorCode.ERROR_UNKNOWN, message, "");
                }
            }
        });
    }
}
