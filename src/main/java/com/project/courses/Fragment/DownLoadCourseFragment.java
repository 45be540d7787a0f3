package com.project.courses.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.project.base.adapter.EditableAdapter;
import com.project.base.base.BaseFragment;
import com.project.courses.R;
import com.project.courses.adapter.DownloadCourseAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.courses.callback.CourseDownloadEditListener;
import app.user.AppPreferences;

/**
 * 我的下载 - 课程: this user's downloaded videos, one row per course.
 */
public class DownLoadCourseFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public View emptyView;
    public View editLayout;
    public TextView select_all_button;
    public TextView delete_count;
    public boolean allSelected;
    public DownloadCourseAdapter adapter;
    public List<List<AliyunDownloadMediaInfo>> courses = new ArrayList<>();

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
        adapter = new DownloadCourseAdapter(getActivity(), courses);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadCourses();
    }

    @Override
    public void addListener() {
        adapter.setOnEventListener(new CourseDownloadEditListener(this));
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

    /** Reads the stored downloads again and groups this user's by course. */
    public void loadCourses() {
        DownloadDataProvider.getSingleton(getActivity().getApplicationContext()).restoreMediaInfo(infos -> {
            Map<Integer, List<AliyunDownloadMediaInfo>> byCourse = new LinkedHashMap<>();
            for (AliyunDownloadMediaInfo info : infos) {
                if (AppPreferences.getUserId().equals(info.getUserId())) {
                    byCourse.computeIfAbsent(info.getCourseItemId(), k -> new ArrayList<>()).add(info);
                }
            }
            courses.clear();
            courses.addAll(byCourse.values());
            adapter.notifyDataSetChanged();
            showList();
        });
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

    public static EditableAdapter getAdapter(DownLoadCourseFragment fragment) {
        return fragment.adapter;
    }
}
