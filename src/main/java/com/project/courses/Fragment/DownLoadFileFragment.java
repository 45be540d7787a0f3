package com.project.courses.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.base.adapter.EditableAdapter;
import com.project.base.base.BaseFragment;
import com.project.base.bean.FileBean;
import com.project.courses.R;
import com.project.courses.adapter.DownloadFileAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import app.courses.callback.FileDownloadEditListener;

/**
 * 我的下载 - 文件: the courses whose courseware files were downloaded; a row opens the course's
 * file cache.
 */
public class DownLoadFileFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public View emptyView;
    public View editLayout;
    public TextView select_all_button;
    public TextView delete_count;
    public boolean allSelected;
    public DownloadFileAdapter adapter;
    public List<FileBean> courses = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.course_fragment_download;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);
        editLayout = view.findViewById(R.id.edit_layout);
        select_all_button = view.findViewById(R.id.select_all_button);
        delete_count = view.findViewById(R.id.delete_count);
        adapter = new DownloadFileAdapter(getActivity(), courses);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadFiles();
    }

    @Override
    public void addListener() {
        adapter.setOnEventListener(new FileDownloadEditListener(this));
        select_all_button.setOnClickListener(v -> {
            if (allSelected) {
                adapter.cancelAll();
            } else {
                adapter.selectAll();
            }
            adapter.updateSelectionState();
        });
        view(R.id.delete_button).setOnClickListener(v -> {
            if (adapter.getSelectedCount() > 0) {
                adapter.deleteSelected();
                delete_count.setText("");
                showList();
            }
        });
    }

    private View view(int id) {
        return getView() != null ? getView().findViewById(id) : rootView.findViewById(id);
    }

    /** Reads the courses with downloaded files again. */
    public void loadFiles() {
        courses.clear();
        courses.addAll(LitePal.findAll(FileBean.class));
        adapter.notifyDataSetChanged();
        showList();
    }

    private void showList() {
        recyclerView.setVisibility(courses.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public View getEditLayout() {
        return editLayout;
    }

    /** Shows or hides the edit bar and the rows' check marks. */
    public void setEditing(boolean editing) {
        editLayout.setVisibility(editing ? View.VISIBLE : View.GONE);
        if (!editing) {
            adapter.cancelAll();
            adapter.updateSelectionState();
        }
        adapter.setEditMode(editing);
    }

    public static EditableAdapter getAdapter(DownLoadFileFragment fragment) {
        return fragment.adapter;
    }
}
