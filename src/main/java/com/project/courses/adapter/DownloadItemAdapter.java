package com.project.courses.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.AlivcDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.project.base.adapter.EditableAdapter;
import com.project.courses.R;
import com.project.courses.activitys.MyPlayerActivity;
import com.project.courses.bean.CourseDoItem1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 已下载课程的视频列表: one row per downloaded video with its state. A finished video plays
 * offline in MyPlayerActivity; any other row goes to the item click listener (pause, resume,
 * retry). In edit mode rows are selected by video id; deleting removes the records and files.
 */
public class DownloadItemAdapter extends EditableAdapter<DownloadItemAdapter.ItemViewHolder> {
    public Context context;
    public AliyunDownloadManager downloadManager;
    public List<AliyunDownloadMediaInfo> mediaInfos;
    public List<CourseDoItem1> items;
    public HashMap<String, AliyunDownloadMediaInfo> infoMap;
    public int courseId;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, int viewType);
    }

    public DownloadItemAdapter(Context context, AliyunDownloadManager downloadManager, List<AliyunDownloadMediaInfo> mediaInfos,
                               List<CourseDoItem1> items, HashMap<String, AliyunDownloadMediaInfo> infoMap, int courseId) {
        this.context = context;
        this.downloadManager = downloadManager;
        this.mediaInfos = mediaInfos;
        this.items = items;
        this.infoMap = infoMap;
        this.courseId = courseId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void refreshData(List<CourseDoItem1> items, HashMap<String, AliyunDownloadMediaInfo> infoMap) {
        this.items = items;
        this.infoMap = infoMap;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getVideoItemId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.course_item_file_catch, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        CourseDoItem1 item = items.get(position);
        String id = String.valueOf(item.getVideoItemId());
        AliyunDownloadMediaInfo info = infoMap.get(id);
        viewHolder.nameView.setText(item.getVideoname());
        viewHolder.stateView.setText(stateText(info));
        viewHolder.editIcon.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
        viewHolder.editIcon.setActivated(isSelected(id));
        viewHolder.itemView.setOnClickListener(v -> {
            int pos = viewHolder.getAdapterPosition();
            if (isEditMode()) {
                toggleSelection(id);
                if (eventListener != null) {
                    eventListener.onSelectionChanged(getSelectedCount());
                }
            } else if (info != null && info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                play(item, info);
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(pos, getItemViewType(pos));
            }
        });
    }

    /** Opens the downloaded file in the offline player. */
    public void play(CourseDoItem1 item, AliyunDownloadMediaInfo info) {
        Intent intent = new Intent(context, MyPlayerActivity.class);
        intent.putExtra("path", info.getSavePath());
        intent.putExtra("title", item.getVideoname());
        intent.putExtra("courseId", item.getCourseID());
        intent.putExtra("type", item.getDownType());
        context.startActivity(intent);
    }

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
    public void updateSelectionState() {
        if (eventListener != null) {
            if (getSelectedCount() == items.size() && !items.isEmpty()) {
                eventListener.onAllSelected();
            } else {
                eventListener.onSelectionPartial();
            }
        }
    }

    @Override
    public void selectAll() {
        for (CourseDoItem1 item : items) {
            select(String.valueOf(item.getVideoItemId()));
        }
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public void cancelAll() {
        clearSelection();
        if (eventListener != null) {
            eventListener.onSelectionChanged(getSelectedCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public void deleteSelected() {
        ArrayList<AlivcDownloadMediaInfo> removed = new ArrayList<>();
        Iterator<CourseDoItem1> iterator = items.iterator();
        while (iterator.hasNext()) {
            String id = String.valueOf(iterator.next().getVideoItemId());
            if (isSelected(id)) {
                AliyunDownloadMediaInfo info = infoMap.remove(id);
                if (info != null) {
                    mediaInfos.remove(info);
                    AlivcDownloadMediaInfo row = new AlivcDownloadMediaInfo();
                    row.setAliyunDownloadMediaInfo(info);
                    removed.add(row);
                }
                iterator.remove();
            }
        }
        DownloadDataProvider.getSingleton(context.getApplicationContext()).deleteAllDownloadInfo(removed);
        clearSelection();
        if (items.isEmpty() && eventListener != null) {
            eventListener.onDeleteAll();
        }
        notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView editIcon;
        public TextView nameView;
        public TextView stateView;

        ItemViewHolder(View itemView) {
            super(itemView);
            editIcon = itemView.findViewById(R.id.icon_edit);
            nameView = itemView.findViewById(R.id.tv_name);
            stateView = itemView.findViewById(R.id.tv_state);
        }
    }
}
