package com.project.circles.event.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.base.base.BaseFragment;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.R2;

/**
 * 圈子----活动（列表和入口随活动的界面一起补上，这里先是页面本身）
 */
public class CircleEventFragment extends BaseFragment {

    //列表
    @BindView(R2.id.recyclerView)
    public IRecyclerView recyclerView;
    //全部活动
    @BindView(R2.id.tv_all)
    public TextView tvAll;
    //发起活动
    @BindView(R2.id.tv_start)
    public TextView tvStart;

    public int type;

    public static CircleEventFragment newInstance(int type) {
        CircleEventFragment fragment = new CircleEventFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_fragment_event;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListener() {
    }

    @OnClick({R2.id.tv_all, R2.id.tv_start})
    public void onClick(View view) {
    }
}
