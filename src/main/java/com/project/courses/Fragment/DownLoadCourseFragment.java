/*
 * Fills the course tab of the download list. It reads every stored video download, keeps the
 * current user's, and groups them into one list per course for DownloadCourseAdapter.
 * DownloadListFragment drives it by calling createAdapter and createEditListener, and showList
 * picks the list or the empty view after each load.
 */
package com.project.courses.Fragment;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.project.base.adapter.EditableAdapter;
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
public class DownLoadCourseFragment extends DownloadListFragment {

    public DownloadCourseAdapter adapter;
    public List<List<AliyunDownloadMediaInfo>> courses = new ArrayList<>();

    @Override
    public EditableAdapter createAdapter() {
        // The same instance is kept here and also returned, where the base class stores it as
        // listAdapter.
        return adapter = new DownloadCourseAdapter(getActivity(), courses);
    }

    @Override
    public EditableAdapter.OnEventListener createEditListener() {
        return new CourseDownloadEditListener(this);
    }

    @Override
    public void initData() {
        loadCourses();
    }

    /** Reads the stored downloads again and groups this user's by course. */
    public void loadCourses() {
        DownloadDataProvider.getSingleton(getActivity().getApplicationContext()).restoreMediaInfo(infos -> {
            // A LinkedHashMap keeps courses in the order first seen. Infos for course ids 5, 3, 5
            // give two rows: course 5 with the first and third, then course 3 with the second.
            Map<Integer, List<AliyunDownloadMediaInfo>> byCourse = new LinkedHashMap<>();
            for (AliyunDownloadMediaInfo info : infos) {
                if (AppPreferences.getUserId().equals(info.getUserId())) {
                    // (Map.computeIfAbsent needs API 24; the app runs from 21)
                    List<AliyunDownloadMediaInfo> course = byCourse.get(info.getCourseItemId());
                    if (course == null) {
                        course = new ArrayList<>();
                        byCourse.put(info.getCourseItemId(), course);
                    }
                    course.add(info);
                }
            }
            // The list is replaced only after grouping, inside the callback. The adapter is
            // notified before showList checks its item count.
            courses.clear();
            courses.addAll(byCourse.values());
            adapter.notifyDataSetChanged();
            showList();
        });
    }

    public static EditableAdapter getAdapter(DownLoadCourseFragment fragment) {
        return fragment.adapter;
    }
}
