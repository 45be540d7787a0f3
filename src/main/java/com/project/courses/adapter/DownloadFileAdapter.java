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

import com.project.base.adapter.EditableAdapter;
import com.project.base.bean.FileBean;
import com.project.base.constants.ALYConstants;
import com.project.base.utils.AppUtil;
import com.project.courses.R;
import com.project.courses.activitys.FileCatchActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

/**
 * 我的下载 - 文件 rows: a course whose files were downloaded. A tap opens its file cache; deleting
 * removes the course's folder and its record.
 */
public class DownloadFileAdapter extends EditableAdapter<DownloadFileAdapter.FileViewHolder> {
    public Context context;
    public List<FileBean> list;

    public DownloadFileAdapter(Context context, List<FileBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.course_item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        FileBean bean = list.get(position);
        viewHolder.nameView.setText(bean.courseName);
        viewHolder.countView.setText(bean.speakName);
        viewHolder.editIcon.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
        viewHolder.editIcon.setActivated(isSelected(String.valueOf(bean.getId())));
        viewHolder.itemView.setOnClickListener(v -> {
            if (isEditMode()) {
                toggleSelection(String.valueOf(bean.getId()));
                if (eventListener != null) {
                    eventListener.onSelectionChanged(getSelectedCount());
                }
            } else {
                context.startActivity(new Intent(context, FileCatchActivity.class)
                        .putExtra("name", bean.courseName)
                        .putExtra("id", String.valueOf(bean.getId())));
            }
        });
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
        for (FileBean bean : list) {
            select(String.valueOf(bean.getId()));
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
        Iterator<FileBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            FileBean bean = iterator.next();
            if (isSelected(String.valueOf(bean.getId()))) {
                AppUtil.deleteFile(new File(ALYConstants.COURSE_FILE_DIR + File.separator + bean.courseName));
                LitePal.delete(FileBean.class, bean.getId());
                iterator.remove();
            }
        }
        clearSelection();
        if (list.isEmpty() && eventListener != null) {
            eventListener.onDeleteAll();
        }
        notifyDataSetChanged();
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView editIcon;
        public TextView nameView;
        public TextView countView;

        FileViewHolder(View itemView) {
            super(itemView);
            editIcon = itemView.findViewById(R.id.icon_edit);
            nameView = itemView.findViewById(R.id.tv_name);
            countView = itemView.findViewById(R.id.tv_state);
        }
    }
}
