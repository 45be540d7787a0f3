/*
 * Fills the file tab of the download list with every FileBean row stored through LitePal, one per
 * course, and then lets DownloadListFragment show the list or the empty view.
 */
package com.project.courses.Fragment;

import com.project.base.adapter.EditableAdapter;
import com.project.base.bean.FileBean;
import com.project.courses.adapter.DownloadFileAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import app.courses.callback.FileDownloadEditListener;

/**
 * 我的下载 - 文件: the courses whose courseware files were downloaded; a row opens the course's
 * file cache.
 */
public class DownLoadFileFragment extends DownloadListFragment {

    public DownloadFileAdapter adapter;
    public List<FileBean> courses = new ArrayList<>();

    @Override
    public EditableAdapter createAdapter() {
        return adapter = new DownloadFileAdapter(getActivity(), courses);
    }

    @Override
    public EditableAdapter.OnEventListener createEditListener() {
        return new FileDownloadEditListener(this);
    }

    @Override
    public void initData() {
        loadFiles();
    }

    /** Reads the courses with downloaded files again. */
    public void loadFiles() {
        // Clearing first stops repeated reloads from doubling rows; every stored FileBean is
        // shown, with no filter by user.
        courses.clear();
        courses.addAll(LitePal.findAll(FileBean.class));
        adapter.notifyDataSetChanged();
        showList();
    }

    public static EditableAdapter getAdapter(DownLoadFileFragment fragment) {
        return fragment.adapter;
    }
}
