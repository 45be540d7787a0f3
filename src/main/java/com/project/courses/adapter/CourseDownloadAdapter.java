/*
 * Renders the section list of a recorded course. onBindViewHolder takes the section at a position
 * and formats its title and learnt-percent text. It then looks up the section's download state in
 * mediaInfoMap under the section id as text and maps that state onto the CircleProgressBar. The
 * host swaps in new sections and download maps through setSectionData or updateDownloadInfo, which
 * redraw every row, and marks the playing row through refreshItem. Clicks on a row or on its ring
 * go to the single OnDownloadListener set by setOnEventListener, with the section id and the
 * holder's current adapter position.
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
import com.project.base.bean.CourseSectionBean;
import com.project.base.bean.PercnetBean;
import com.project.base.view.CircleProgressBar;
import com.project.courses.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 录播课程目录: one row per section with its learnt percent and its download ring. Sections and
 * download infos are matched by section id (the download's video item id).
 */
public class CourseDownloadAdapter extends RecyclerView.Adapter<CourseDownloadAdapter.SectionHolder> {
    /**
     * Callbacks for the two click targets of a row; vid is the section id as text, the same key
     * used in mediaInfoMap.
     */
    public interface OnDownloadListener {
        void onItemClick(View view, String vid, int position);

        void onDownloadClick(CircleProgressBar progressBar, String vid, int position);
    }

    public Context context;
    public List<CourseSectionBean> sections = new ArrayList<>();
    /**
     * Keyed by String.valueOf(section id); a section with no entry shows an empty Waiting ring.
     */
    public Map<String, AliyunDownloadMediaInfo> mediaInfoMap = new HashMap<>();
    public String cacheDir;
    public List<PercnetBean> percents;
    public OnDownloadListener listener;
    //正在播放的章节
    public int playingIndex = -1;

    /**
     * Keeps the given list and map by reference, so the caller's later changes to them appear on
     * the next bind.
     */
    public CourseDownloadAdapter(Context context, List<CourseSectionBean> sections, Map<String, AliyunDownloadMediaInfo> mediaInfoMap, String cacheDir, List<PercnetBean> percents) {
        this.context = context;
        this.sections = sections;
        this.mediaInfoMap = mediaInfoMap;
        this.cacheDir = cacheDir;
        this.percents = percents;
    }

    public void setOnEventListener(OnDownloadListener listener) {
        this.listener = listener;
    }

    /** Marks the section that plays now. */
    public void refreshItem(int position) {
        // Only the text colour depends on playingIndex, yet every row is redrawn so that the
        // previously playing row loses its highlight; -1 matches no position.
        playingIndex = position;
        notifyDataSetChanged();
    }

    public void setSectionData(List<CourseSectionBean> sections, Map<String, AliyunDownloadMediaInfo> mediaInfoMap, int position) {
        this.sections = sections;
        this.mediaInfoMap = mediaInfoMap;
        notifyDataSetChanged();
    }

    public void updateDownloadInfo(List<CourseSectionBean> sections, Map<String, AliyunDownloadMediaInfo> mediaInfoMap, int position) {
        setSectionData(sections, mediaInfoMap, position);
    }

    /**
     * Redraws only rows index to index+count-1, e.g. index 3 and count 2 rebind rows 3 and 4; the
     * download map stays as it was.
     */
    public void updateSectionPercent(List<CourseSectionBean> sections, int index, int count) {
        this.sections = sections;
        notifyItemRangeChanged(index, count);
    }

    @Override
    public long getItemId(int position) {
        // Returns the section id, so each row's item id is the same number that, as text, is its
        // download key.
        return sections.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionHolder(LayoutInflater.from(context).inflate(R.layout.course_item_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        CourseSectionBean section = sections.get(position);
        String vid = String.valueOf(section.getId());
        // E.g. index 3 and video name Intro give 第3节  Intro.
        holder.tvName.setText("第" + section.getIndex() + "节  " + section.getVideoName());
        holder.tvName.setTextColor(context.getResources().getColor(position == playingIndex ? R.color.ThemeColor : R.color.color_333));
        // A percent of 0 or below shows 未学习 instead of a number.
        holder.tvPercent.setText(section.getPercent() > 0 ? "已学" + section.getPercent() + "%" : "未学习");
        // Complete, Error and Stop set no progress, so the ring keeps whatever progress it last
        // had; every other status, including waiting, shows Loading with the current progress.
        AliyunDownloadMediaInfo info = mediaInfoMap.get(vid);
        if (info == null) {
            holder.cpProgress.setStatus(CircleProgressBar.ProgressState.Waiting);
            holder.cpProgress.setProgress(0);
        } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            holder.cpProgress.setStatus(CircleProgressBar.ProgressState.Finish);
        } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Error) {
            holder.cpProgress.setStatus(CircleProgressBar.ProgressState.Error);
        } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Stop) {
            holder.cpProgress.setStatus(CircleProgressBar.ProgressState.Pause);
        } else {
            holder.cpProgress.setStatus(CircleProgressBar.ProgressState.Loading);
            holder.cpProgress.setProgress(info.getProgress());
        }
        // The position is read at click time rather than captured at bind, so it follows later
        // inserts and removals; it is NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, vid, holder.getAdapterPosition());
        });
        holder.cpProgress.setOnClickListener(v -> {
            if (listener != null) listener.onDownloadClick(holder.cpProgress, vid, holder.getAdapterPosition());
        });
    }

    /**
     * Holds the three views of course_item_section, looked up once per inflated row.
     */
    public static class SectionHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvPercent;
        public CircleProgressBar cpProgress;

        public SectionHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPercent = itemView.findViewById(R.id.tv_percent);
            cpProgress = itemView.findViewById(R.id.cp_progress);
        }
    }
}
