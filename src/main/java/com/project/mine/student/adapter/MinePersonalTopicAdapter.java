/*
 * Draws every row as PersonalBeanAdapter does, then adds a visible report button whose listener
 * gets this adapter and the row's item. getHostContext exposes the adapter's context to other
 * classes, such as that listener.
 */
package com.project.mine.student.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.project.mine.R;
import com.project.mine.bean.MineBean;

import java.util.List;

import app.adapter.touch.ReportClickListener;

/**
 * 个人主页的话题: the topic rows of PersonalBeanAdapter, each with 举报.
 */
public class MinePersonalTopicAdapter extends PersonalBeanAdapter {

    public MinePersonalTopicAdapter(int layoutResId, List<MineBean> data) {
        super(layoutResId, data);
    }

    public static Context getHostContext(MinePersonalTopicAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, MineBean item) {
        super.convert(helper, item);
        View report = helper.getView(R.id.tv_report);
        report.setVisibility(View.VISIBLE);
        // A new listener is set on each bind, so a recycled row reports the item it now shows.
        report.setOnClickListener(new ReportClickListener(this, item));
    }
}
