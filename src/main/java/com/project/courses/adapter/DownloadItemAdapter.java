/*
 * Shows the videos of one downloaded course as DownloadedCourseItem rows whose download state is
 * looked up in infoMap by video item id as text. bind turns that state into a label through
 * stateText, and open either plays a finished file or hands the tap to the host. onDeleted keeps
 * infoMap and mediaInfos in step with the rows that deleteSelected removed and then asks
 * DownloadDataProvider to delete them. refreshData replaces the rows and the map together.
 */
package com.project.courses.adapter;

import android.content.Context;
import android.content.Intent;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.AlivcDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.project.courses.R;
import com.project.courses.activitys.MyPlayerActivity;
import com.project.courses.bean.DownloadedCourseItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已下载课程的视频列表: one row per downloaded video with its state. A finished video plays
 * offline in MyPlayerActivity; any other row goes to the item click listener (pause, resume,
 * retry). In edit mode rows are selected by video id; deleting removes the records and files.
 */
public class DownloadItemAdapter extends DownloadListAdapter<DownloadedCourseItem> {
    public AliyunDownloadManager downloadManager;
    /**
     * Holds the same info objects as infoMap; deleting a row removes its info from both.
     */
    public List<AliyunDownloadMediaInfo> mediaInfos;
    /**
     * Keyed by String.valueOf(videoItemId); an item with no entry shows an empty state and is
     * never played.
     */
    public HashMap<String, AliyunDownloadMediaInfo> infoMap;
    public int courseId;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        /**
         * viewType comes from getItemViewType, which is 0 unless a subclass overrides it, as
         * DownLiveTwoAdapter does.
         */
        void onItemClick(int position, int viewType);
    }

    public DownloadItemAdapter(Context context, AliyunDownloadManager downloadManager, List<AliyunDownloadMediaInfo> mediaInfos,
                               List<DownloadedCourseItem> items, HashMap<String, AliyunDownloadMediaInfo> infoMap, int courseId) {
        super(context, items, R.layout.course_item_file_catch);
        this.downloadManager = downloadManager;
        this.mediaInfos = mediaInfos;
        this.infoMap = infoMap;
        this.courseId = courseId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void refreshData(List<DownloadedCourseItem> items, HashMap<String, AliyunDownloadMediaInfo> infoMap) {
        this.list = items;
        this.infoMap = infoMap;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getVideoItemId();
    }

    @Override
    public String idOf(DownloadedCourseItem item) {
        return String.valueOf(item.getVideoItemId());
    }

    @Override
    public void bind(RowHolder holder, DownloadedCourseItem item) {
        holder.nameView.setText(item.getVideoname());
        holder.stateView.setText(stateText(infoMap.get(idOf(item))));
    }

    @Override
    public void open(RowHolder holder, DownloadedCourseItem item) {
        // Read when the row is tapped, so it is -1 for a row being removed.
        int pos = holder.getAdapterPosition();
        AliyunDownloadMediaInfo info = infoMap.get(idOf(item));
        // Only Complete plays; a missing entry or any other status, e.g. Stop at 40%, goes to the
        // listener instead.
        if (info != null && info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            play(item, info);
        } else if (itemClickListener != null) {
            itemClickListener.onItemClick(pos, getItemViewType(pos));
        }
    }

    /** Opens the downloaded file in the offline player. */
    public void play(DownloadedCourseItem item, AliyunDownloadMediaInfo info) {
        Intent intent = new Intent(context, MyPlayerActivity.class);
        intent.putExtra("path", info.getSavePath());
        intent.putExtra("title", item.getVideoname());
        intent.putExtra("courseId", item.getCourseID());
        intent.putExtra("type", item.getDownType());
        context.startActivity(intent);
    }

    /**
     * E.g. Stop at 40 reads 已暂停 40%, a running download at 40 reads 40%, and a null info reads as
     * an empty string.
     */
    private static String stateText(AliyunDownloadMediaInfo info) {
        if (info == null) {
            return "";
        }
        switch (info.getStatus()) {
            case Complete:
                return "已下载";
            case Stop:
                return "已暂停 " + info.getProgress() + "%";
            case Wait:
                return "等待中";
            case Error:
                return "下载失败";
            default:
                return info.getProgress() + "%";
        }
    }

    @Override
    public void onDeleted(List<DownloadedCourseItem> removed) {
        ArrayList<AlivcDownloadMediaInfo> rows = new ArrayList<>();
        for (DownloadedCourseItem item : removed) {
            // A removed row with no map entry adds nothing to the batch, but it is still gone from
            // the list.
            AliyunDownloadMediaInfo info = infoMap.remove(idOf(item));
            if (info != null) {
                mediaInfos.remove(info);
                AlivcDownloadMediaInfo row = new AlivcDownloadMediaInfo();
                row.setAliyunDownloadMediaInfo(info);
                rows.add(row);
            }
        }
        // Called even when the batch is empty.
        DownloadDataProvider.getSingleton(context.getApplicationContext()).deleteAllDownloadInfo(rows);
    }
}
