/*
 * Lists downloaded courses, where each row is the list of download infos that share one course.
 * Every course-level field is read from the first entry, so inner lists must not be empty.
 * Selection ids are course item ids, and a tap opens the course's second-level page with the
 * course's name, its id and a DownloadedCourse model. deleteSelected in the base class hands the
 * removed courses to onDeleted, which deletes every contained download through
 * DownloadDataProvider.
 */
package com.project.courses.adapter;

import android.content.Context;
import android.content.Intent;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.AlivcDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.project.courses.R;
import com.project.courses.activitys.DownCourseTwoActivity;
import com.project.courses.activitys.DownLiveTwoActivity;
import com.project.courses.bean.DownloadedCourse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的下载 - 课程 rows: a course with its downloaded videos; a tap opens them. In edit mode rows
 * are selected by course id; deleting removes the course's download records and video files.
 */
public class DownloadCourseAdapter extends DownloadListAdapter<List<AliyunDownloadMediaInfo>> {

    public DownloadCourseAdapter(Context context, List<List<AliyunDownloadMediaInfo>> list) {
        super(context, list, R.layout.course_item_download);
    }

    @Override
    public String idOf(List<AliyunDownloadMediaInfo> course) {
        // Two rows with the same course id are selected and deleted together.
        return String.valueOf(course.get(0).getCourseItemId());
    }

    @Override
    public void bind(RowHolder holder, List<AliyunDownloadMediaInfo> course) {
        holder.nameView.setText(course.get(0).getCourseName());
        // E.g. a course with 3 infos shows 已下载3个视频.
        holder.stateView.setText("已下载" + course.size() + "个视频");
    }

    /** Opens the course's downloads: a course's videos (downType "1") or a live's. */
    @Override
    public void open(RowHolder holder, List<AliyunDownloadMediaInfo> course) {
        AliyunDownloadMediaInfo info = course.get(0);
        DownloadedCourse model = new DownloadedCourse();
        model.setCourseId(info.getCourseItemId());
        model.setCourseName(info.getCourseName());
        model.setSpeakName(info.getSpeakName());
        model.setLableName(info.getLableName());
        // Any downType other than "1", including null, opens the live page.
        Intent intent = new Intent(context, "1".equals(info.getDownType()) ? DownCourseTwoActivity.class : DownLiveTwoActivity.class);
        intent.putExtra("name", info.getCourseName());
        intent.putExtra("courseId", info.getCourseItemId());
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    public void onDeleted(List<List<AliyunDownloadMediaInfo>> removed) {
        // Flattens all removed courses into one batch; e.g. two courses of 2 and 3 videos give 5
        // rows in a single delete call.
        ArrayList<AlivcDownloadMediaInfo> rows = new ArrayList<>();
        for (List<AliyunDownloadMediaInfo> course : removed) {
            for (AliyunDownloadMediaInfo info : course) {
                AlivcDownloadMediaInfo row = new AlivcDownloadMediaInfo();
                row.setAliyunDownloadMediaInfo(info);
                rows.add(row);
            }
        }
        DownloadDataProvider.getSingleton(context.getApplicationContext()).deleteAllDownloadInfo(rows);
    }
}
