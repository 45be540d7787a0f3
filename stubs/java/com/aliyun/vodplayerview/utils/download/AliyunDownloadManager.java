// Stand-in for the Aliyun player view kit's VOD download manager (not served): the Aliyun VOD
// service cannot be reached here, so preparing or starting a download marks the record Error and
// reports onError (never ERROR_NETWORK_UNKNOWN, which callers answer with a retry); stopping is
// local and reports onStop. Listener calls are posted to the main thread.
package com.aliyun.vodplayerview.utils.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;

public class AliyunDownloadManager {
    private static final String UNAVAILABLE = "Aliyun VOD download service unavailable";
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

    public void setEncryptFilePath(String path) {
        encryptFilePath = path;
    }

    public void setDownloadDir(String dir) {
        downloadDir = dir;
    }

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
        reportUnavailable(info);
    }

    public void prepareDownloadByQuality(AliyunDownloadMediaInfo info, int qualityIndex, VidAuth vidAuth,
                                         int courseItemId, String courseName, int videoItemId, String title,
                                         String userId, String speakName, String lableName, String downType) {
        AliyunDownloadMediaInfo target = info != null ? info : new AliyunDownloadMediaInfo();
        target.fill(vidAuth, courseItemId, courseName, videoItemId, title, userId, speakName, lableName, downType);
        reportUnavailable(target);
    }

    public void startDownload(AliyunDownloadMediaInfo info) {
        reportUnavailable(info);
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

    private void reportUnavailable(final AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        info.setStatus(AliyunDownloadMediaInfo.Status.Error);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AliyunDownloadInfoListener l = listener;
                if (l != null) {
                    l.onError(info, ErrorCode.ERROR_UNKNOWN, UNAVAILABLE, "");
                }
            }
        });
    }
}
