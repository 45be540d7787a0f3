package com.project.courses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.base.adapter.EditableAdapter;
import com.project.base.utils.OpenFileUtil;
import com.project.courses.R;
import com.project.courses.bean.FileCatchBean;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * 文件缓存列表: the files of one course folder. In edit mode rows are selected by name; deleting
 * removes the file and its encrypted copy from the folder.
 */
public class FileCatchAdapter extends EditableAdapter<FileCatchAdapter.FileViewHolder> {
    public Context context;
    public List<FileCatchBean> list;
    public String savePath;
    public OnItemClickCallback itemClickCallback;

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }

    public FileCatchAdapter(Context context, List<FileCatchBean> list, String savePath) {
        this.context = context;
        this.list = list;
        this.savePath = savePath;
    }

    public void setOnItemClickCallback(OnItemClickCallback callback) {
        this.itemClickCallback = callback;
    }

    public void setList(List<FileCatchBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.course_item_file_catch, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        FileCatchBean bean = list.get(position);
        viewHolder.nameView.setText(bean.getName());
        viewHolder.stateView.setText(bean.getStatus() == -3 ? "已下载" : bean.getPercent() + "%");
        if (isEditMode()) {
            viewHolder.editIcon.setVisibility(View.VISIBLE);
            viewHolder.editIcon.setActivated(isSelected(bean.getName()));
        } else {
            viewHolder.editIcon.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(v -> {
            if (isEditMode()) {
                toggleSelection(bean.getName());
                if (eventListener != null) {
                    eventListener.onSelectionChanged(getSelectedCount());
                }
            } else if (itemClickCallback != null) {
                itemClickCallback.onItemClick(viewHolder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public void updateSelectionState() {
        if (eventListener != null) {
            if (getSelectedCount() == list.size()) {
                eventListener.onAllSelected();
            } else {
                eventListener.onSelectionPartial();
            }
        }
    }

    @Override
    public void selectAll() {
        for (FileCatchBean bean : list) {
            select(bean.getName());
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
        Iterator<FileCatchBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            FileCatchBean bean = iterator.next();
            if (isSelected(bean.getName())) {
                OpenFileUtil.deleteFile(savePath + File.separator + bean.getName());
                OpenFileUtil.deleteFile(savePath + File.separator + "encrypt" + bean.getName());
                iterator.remove();
            }
        }
        clearSelection();
        if (list.size() == 0 && eventListener != null) {
            eventListener.onDeleteAll();
        }
        notifyDataSetChanged();
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView editIcon;
        public TextView nameView;
        public TextView stateView;

        FileViewHolder(View itemView) {
            super(itemView);
            editIcon = itemView.findViewById(R.id.icon_edit);
            nameView = itemView.findViewById(R.id.tv_name);
            stateView = itemView.findViewById(R.id.tv_state);
        }
    }
}
