/*
 * Reuses MineTeacherVideoAdapter's row binding to show knowledge maps, and adds setList, which
 * replaces the whole data set through setNewData instead of appending.
 */
package com.project.mine.teacher.adapter;

import com.project.mine.bean.MineVideoBean;
import com.project.mine.student.adapter.MineTeacherVideoAdapter;

import java.util.List;

/**
 * 讲师的知识地图: shown like the lecturer's courses (cover, name, labels, update time, learners).
 */
public class TeacherMapAdapter extends MineTeacherVideoAdapter {

    public TeacherMapAdapter(int layoutResId, List<MineVideoBean> data) {
        super(layoutResId, data);
    }

    public void setList(List<MineVideoBean> list) {
        setNewData(list);
    }
}
