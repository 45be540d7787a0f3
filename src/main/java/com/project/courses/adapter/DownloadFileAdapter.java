/*
 * Supplies DownloadListAdapter with rows for courses whose files were downloaded. idOf gives each
 * row's key, and bind shows the course name and the speakName text. open starts FileCatchActivity
 * with the course name and id. onDeleted removes each course's folder under the course file
 * directory and then its LitePal record.
 */
package com.project.courses.adapter;

import android.content.Context;
import android.content.Intent;

import com.project.base.bean.FileBean;
import com.project.base.constants.ALYConstants;
import com.project.base.utils.AppUtil;
import com.project.courses.R;
import com.project.courses.activitys.FileCatchActivity;

import java.io.File;
import java.util.List;

import org.litepal.LitePal;

/**
 * 我的下载 - 文件 rows: a course whose files were downloaded. A tap opens its file cache; deleting
 * removes the course's folder and its record.
 */
public class DownloadFileAdapter extends DownloadListAdapter<FileBean> {

    public DownloadFileAdapter(Context context, List<FileBean> list) {
        super(context, list, R.layout.course_item_download);
    }

    @Override
    public String idOf(FileBean bean) {
        // The id is also passed as a string to FileCatchActivity in open.
        return String.valueOf(bean.getId());
    }

    @Override
    public void bind(RowHolder holder, FileBean bean) {
        holder.nameView.setText(bean.courseName);
        holder.stateView.setText(bean.speakName);
    }

    @Override
    public void open(RowHolder holder, FileBean bean) {
        context.startActivity(new Intent(context, FileCatchActivity.class)
                .putExtra("name", bean.courseName)
                .putExtra("id", String.valueOf(bean.getId())));
    }

    @Override
    public void onDeleted(List<FileBean> removed) {
        for (FileBean bean : removed) {
            // The folder is found by course name alone, so two records with the same courseName
            // point at one folder.
            AppUtil.deleteFile(new File(ALYConstants.getCourseFileDir() + File.separator + bean.courseName));
            // The record is deleted whatever the result of the folder deletion.
            LitePal.delete(FileBean.class, bean.getId());
        }
    }
}
