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

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.AlivcDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.project.base.adapter.EditableAdapter;
import com.project.courses.R;
import com.project.courses.activitys.DownCourseTwoActivity;
import com.project.courses.activitys.DownLiveTwoActivity;
import com.project.courses.bean.CourseDoItem0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的下载 - 课程 rows: a course with its downloaded videos; a tap opens them. In edit mode rows
 * are selected by course id; deleting removes the course's download records and video files.
 */
public class DownloadCourseAdapter extends EditableAdapter<DownloadCourseAdapter.CourseViewHolder> {
    public Context context;
    public List<List<AliyunDownloadMediaInfo>> list;

    public DownloadCourseAdapter(Context context, List<List<AliyunDownloadMediaInfo>> list) {
        this.context = context;
        this.list = list;
    }

    private static String idOf(List<AliyunDownloadMediaInfo> course) {
        return String.valueOf(course.get(0).getCourseItemId());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(context).inflate(R.layout.course_item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder viewHolder = (CourseViewHolder) holder;
        List<AliyunDownloadMediaInfo> course = list.get(position);
        viewHolder.nameView.setText(course.get(0).getCourseName());
        viewHolder.countView.setText("已下载" + course.size() + "个视频");
        viewHolder.editIcon.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
        viewHolder.editIcon.setActivated(isSelected(idOf(course)));
        viewHolder.itemView.setOnClickListener(v -> {
            if (isEditMode()) {
                toggleSelection(idOf(course));
                if (eventListener != null) {
                    eventListener.onSelectionChanged(getSelectedCount());
                }
            } else {
                open(course.get(0));
            }
        });
    }

    /** Opens the course's downloads: a course's videos (downType "1") or a live's. */
    private void open(AliyunDownloadMediaInfo info) {
        CourseDoItem0 model = new CourseDoItem0();
        model.setCourseId(info.getCourseItemId());
        model.setCourseName(info.getCourseName());
        model.setSpeakName(info.getSpeakName());
        model.setLableName(info.getLableName());
        Intent intent = new Intent(context, "1".equals(info.getDownType()) ? DownCourseTwoActivity.class : DownLiveTwoActivity.class);
        intent.putExtra("name", info.getCourseName());
        intent.putExtra("courseId", info.getCourseItemId());
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    public void updateSelectionState() {
        if (eventListener != null) {
            if (getSelectedCount() == list.size() && !list.isEmpty()) {
                eventListener.onAllSelected();
            } else {
                eventListener.onSelectionPartial();
            }
        }
    }

    @Override
    public void selectAll() {
        for (List<AliyunDownloadMediaInfo> course : list) {
            select(idOf(course));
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
        Iterator<List<AliyunDownloadMediaInfo>> iterator = list.iterator();
        while (iterator.hasNext()) {
            List<AliyunDownloadMediaInfo> course = iterator.next();
            if (isSelected(idOf(course))) {
                for (AliyunDownloadMediaInfo info : course) {
                    AlivcDownloadMediaInfo row = new AlivcDownloadMediaInfo();
                    row.setAliyunDownloadMediaInfo(info);
                    removed.add(row);
                }
                iterator.remove();
            }
        }
        DownloadDataProvider.getSingleton(context.getApplicationContext()).deleteAllDownloadInfo(removed);
        clearSelection();
        if (list.isEmpty() && eventListener != null) {
            eventListener.onDeleteAll();
        }
        notifyDataSetChanged();
    }

    static class CourseViewHolder extends RecyclerView.ViewHolder {
        public ImageView editIcon;
        public TextView nameView;
        public TextView countView;

        CourseViewHolder(View itemView) {
            super(itemView);
            editIcon = itemView.findViewById(R.id.icon_edit);
            nameView = itemView.findViewById(R.id.tv_name);
            countView = itemView.findViewById(R.id.tv_state);
        }
    }
}
