/*
 * Reuses DownloadItemAdapter for a live's downloads and adds only a split of the rows by position:
 * positions below videoCount report view type 0 and the rest report 1. The type reaches the host
 * through the item click listener when a row that is not finished is tapped, and the parent gets a
 * courseId of 0.
 */
package com.project.courses.adapter;

import android.content.Context;
import android.view.View;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.project.courses.bean.DownloadedCourseItem;

import java.util.HashMap;
import java.util.List;

/**
 * 直播下载的二级列表: the first videoCount rows are the live's videos, the rest its attachments
 * (view type 1, the courseware videos given with it); rows behave as in DownloadItemAdapter.
 */
public class DownLiveTwoAdapter extends DownloadItemAdapter {
    public int videoCount;

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }

    public DownLiveTwoAdapter(Context context, AliyunDownloadManager downloadManager, List<AliyunDownloadMediaInfo> mediaInfos,
                              List<DownloadedCourseItem> items, HashMap<String, AliyunDownloadMediaInfo> infoMap, int videoCount) {
        super(context, downloadManager, mediaInfos, items, infoMap, 0);
        this.videoCount = videoCount;
    }

    public void setOnItemClickCallback(OnItemClickCallback callback) {
        // Adapts the callback to the parent's listener; the view argument is always null, and the
        // view type is dropped.
        setOnItemClickListener((position, viewType) -> callback.onItemClick(position, null));
    }

    public void updateData(List<DownloadedCourseItem> items, HashMap<String, AliyunDownloadMediaInfo> infoMap) {
        refreshData(items, infoMap);
    }

    @Override
    public int getItemViewType(int position) {
        // E.g. videoCount 3 with 5 rows gives types 0, 0, 0, 1, 1, so the items must be ordered
        // with the videos first.
        return position < videoCount ? 0 : 1;
    }
}
