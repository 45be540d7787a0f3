/*
 * Binds live-course sessions to the same course_item_section rows used for recorded sections. Each
 * row shows the session title, a state text chosen from the session's status and a download ring
 * that is visible only when the session is downloadable. The ring state comes from mediaInfoMap
 * under the session id as text, and setData or refreshData replace the list and the map together
 * and redraw every row. A tap on the row reports the session's channel id to OnItemClickListener,
 * while a tap on the ring reports the session id, status and video id to OnLiveEventListener; the
 * two listeners are independent and either may be unset.
 */
package com.project.courses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.project.base.bean.CourseLiveSectionBean;
import com.project.base.view.CircleProgressBar;
import com.project.courses.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播课程目录: one row per live session with its state; an ended session (status 4) can be
 * downloaded by its ring, except by the course's own lecturer.
 */
public class CourseLiveDownloadAdapter extends RecyclerView.Adapter<CourseLiveDownloadAdapter.LiveHolder> {
    /**
     * Receives the session's channel id as text rather than the session id.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String channelId, int position);
    }

    public interface OnLiveEventListener {
        /**
         * type is the session status as text, e.g. "4" for an ended session; videoItemId is the
         * key into mediaInfoMap.
         */
        void onLiveEvent(CircleProgressBar view, String videoItemId, int position, String type, String videoId);
    }

    public Context context;
    public List<CourseLiveSectionBean> sections = new ArrayList<>();
    public Map<String, AliyunDownloadMediaInfo> mediaInfoMap = new HashMap<>();
    public String login;
    /**
     * When true, the ring is hidden on every row, whatever the status.
     */
    public boolean isMe;
    public OnItemClickListener itemClickListener;
    public OnLiveEventListener liveEventListener;

    public CourseLiveDownloadAdapter(Context context, List<CourseLiveSectionBean> sections, Map<String, AliyunDownloadMediaInfo> mediaInfoMap, String login, boolean isMe) {
        this.context = context;
        this.sections = sections;
        this.mediaInfoMap = mediaInfoMap;
        this.login = login;
        this.isMe = isMe;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnLiveEventListener(OnLiveEventListener listener) {
        this.liveEventListener = listener;
    }

    public void setData(List<CourseLiveSectionBean> sections, Map<String, AliyunDownloadMediaInfo> mediaInfoMap) {
        this.sections = sections;
        this.mediaInfoMap = mediaInfoMap;
        notifyDataSetChanged();
    }

    public void refreshData(List<CourseLiveSectionBean> sections, Map<String, AliyunDownloadMediaInfo> mediaInfoMap) {
        setData(sections, mediaInfoMap);
    }

    @Override
    public long getItemId(int position) {
        return sections.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @NonNull
    @Override
    public LiveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveHolder(LayoutInflater.from(context).inflate(R.layout.course_item_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveHolder holder, int position) {
        CourseLiveSectionBean section = sections.get(position);
        String videoItemId = String.valueOf(section.getId());
        holder.tvName.setText("第" + section.getIndex() + "节  " + section.getName());
        String state;
        // Status 1 reads 直播中, and 2 reads 未开始 followed by the live time (nothing when that is
        // null); every other status, 4 included, reads 已结束.
        switch (section.getStatus()) {
            case 1:
                state = "直播中";
                break;
            case 2:
                state = "未开始 " + (section.getLiveTime() == null ? "" : section.getLiveTime());
                break;
            default:
                state = "已结束";
                break;
        }
        holder.tvPercent.setText(state);
        // Only status 4 gets a visible ring; e.g. status 3 shows 已结束 but no ring. The ring state
        // below is set even when the ring is hidden.
        boolean downloadable = section.getStatus() == 4 && !isMe;
        holder.cpProgress.setVisibility(downloadable ? View.VISIBLE : View.GONE);
        AliyunDownloadMediaInfo info = mediaInfoMap.get(videoItemId);
        // Error and Stop are not told apart here: any entry that is not Complete shows Loading
        // with its progress.
        if (info == null) {
            holder.cpProgress.setStatus(CircleProgressBar.ProgressState.Waiting);
            holder.cpProgress.setProgress(0);
        } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            holder.cpProgress.setStatus(CircleProgressBar.ProgressState.Finish);
        } else {
            holder.cpProgress.setStatus(CircleProgressBar.ProgressState.Loading);
            holder.cpProgress.setProgress(info.getProgress());
        }
        holder.itemView.setOnClickListener(v -> {
            // The section is captured at bind time, but the position is read at click time.
            if (itemClickListener != null) itemClickListener.onItemClick(v, String.valueOf(section.getChannelid()), holder.getAdapterPosition());
        });
        holder.cpProgress.setOnClickListener(v -> {
            if (liveEventListener != null) {
                // Reached only while the ring is visible, since a GONE view receives no clicks.
                liveEventListener.onLiveEvent(holder.cpProgress, videoItemId, holder.getAdapterPosition(), String.valueOf(section.getStatus()), section.getVideoId());
            }
        });
    }

    public static class LiveHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvPercent;
        public CircleProgressBar cpProgress;

        public LiveHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPercent = itemView.findViewById(R.id.tv_percent);
            cpProgress = itemView.findViewById(R.id.cp_progress);
        }
    }
}
