/*
 * Shows a list of study days from StudyMoreVM. The view model's LiveData feeds each result into
 * the shared days list, which StudyingAdapter displays.
 */
package com.project.h3c.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.base.base.BaseActivity;
import com.project.h3c.R;
import com.project.h3c.adapter.StudyingAdapter;
import com.project.h3c.bean.StudyingBean;
import com.project.h3c.model.StudyMoreVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习记录: the records of the last week, day by day.
 */
public class StudyingMoreActivity extends BaseActivity<StudyMoreVM> {

    public RecyclerView recyclerView;
    public StudyingAdapter adapter;
    /**
     * The same list object is handed to the adapter and refilled in place on each result.
     */
    private final List<StudyingBean.Days> days = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_studying_more;
    }

    @Override
    public void initViews() {
        setTitle("学习记录");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudyingAdapter(R.layout.item_study_day, days);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Observed with this activity as the lifecycle owner, so results arrive only while it is
        // active; each result replaces the shown days rather than adding to them.
        viewModel.liveData.observe(this, bean -> {
            refreshUI(true);
            days.clear();
            days.addAll(bean.getDaysList());
            adapter.setList(days);
        });
        viewModel.loadStudyRecord(this, "7");
    }

    @Override
    public void initListeners() {
    }
}
