// Stand-in for the Aliyun player view kit's download list store (not served): keeps download
// records in DatabaseManager's table and gives them back on restore.
package com.aliyun.vodplayerview.view.download;

import android.content.Context;
import android.util.Log;

import com.aliyun.vodplayerview.utils.database.DatabaseManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;

import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadDataProvider {
    public interface RestoreListener {
        void onRestored(List<AliyunDownloadMediaInfo> infos);
    }

    private static DownloadDataProvider instance;

    private DownloadDataProvider() {
    }

    public static synchronized DownloadDataProvider getSingleton(Context context) {
        if (instance == null) {
            instance = new DownloadDataProvider();
        }
        DatabaseManager.getInstance().createDataBase(context);
        return instance;
    }

    /** Reads the stored records and hands them to the listener at once, on the calling thread. */
    public void restoreMediaInfo(RestoreListener listener) {
        List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
        for (String json : DatabaseManager.getInstance().selectAll()) {
            try {
                infos.add(AliyunDownloadMediaInfo.fromJson(json));
            } catch (JSONException | IllegalArgumentException e) {
                Log.w("DownloadDataProvider", "skipping unreadable download record", e);
            }
        }
        if (listener != null) {
            listener.onRestored(infos);
        }
    }

    /** Stores the record; one with the same video item, vid and quality is replaced. */
    public void addDownloadMediaInfo(AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        DatabaseManager.getInstance().insertOrReplace(key(info), info.toJson());
    }

    /** Removes these records and their downloaded files. */
    public void deleteAllDownloadInfo(ArrayList<AlivcDownloadMediaInfo> infos) {
        for (AlivcDownloadMediaInfo row : infos) {
            AliyunDownloadMediaInfo info = row.getAliyunDownloadMediaInfo();
            DatabaseManager.getInstance().delete(key(info));
            if (info.getSavePath() != null) {
                new File(info.getSavePath()).delete();
            }
        }
    }

    private static String key(AliyunDownloadMediaInfo info) {
        return info.getVideoItemId() + "|" + info.getVid() + "|" + info.getQuality();
    }
}
