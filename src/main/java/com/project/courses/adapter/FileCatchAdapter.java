/*
 * Lists the files of one cached course folder as FileCatchBean rows keyed by file name. bind shows
 * 已下载 for status -3 and the percent otherwise. A tap outside edit mode reports the position and
 * the row view to the callback, and deleted rows have their two files under savePath removed.
 */
package com.project.courses.adapter;

import android.content.Context;
import android.view.View;

import com.project.base.utils.OpenFileUtil;
import com.project.courses.R;
import com.project.courses.bean.FileCatchBean;

import java.io.File;
import java.util.List;

/**
 * 文件缓存列表: the files of one course folder. In edit mode rows are selected by name; deleting
 * removes the file and its encrypted copy from the folder.
 */
public class FileCatchAdapter extends DownloadListAdapter<FileCatchBean> {
    public String savePath;
    public OnItemClickCallback itemClickCallback;

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }

    public FileCatchAdapter(Context context, List<FileCatchBean> list, String savePath) {
        super(context, list, R.layout.course_item_file_catch);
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
    public String idOf(FileCatchBean bean) {
        // Names are the selection ids, so two rows with the same name are selected together.
        return bean.getName();
    }

    @Override
    public void bind(RowHolder holder, FileCatchBean bean) {
        holder.nameView.setText(bean.getName());
        // Only status -3 counts as finished; any other status shows the percent, e.g. 35%.
        holder.stateView.setText(bean.getStatus() == -3 ? "已下载" : bean.getPercent() + "%");
    }

    @Override
    public void open(RowHolder holder, FileCatchBean bean) {
        if (itemClickCallback != null) {
            itemClickCallback.onItemClick(holder.getAdapterPosition(), holder.itemView);
        }
    }

    @Override
    public void onDeleted(List<FileCatchBean> removed) {
        for (FileCatchBean bean : removed) {
            OpenFileUtil.deleteFile(savePath + File.separator + bean.getName());
            // The second file name is the plain name prefixed with encrypt, e.g. a.pdf and
            // encrypta.pdf.
            OpenFileUtil.deleteFile(savePath + File.separator + "encrypt" + bean.getName());
        }
    }
}
