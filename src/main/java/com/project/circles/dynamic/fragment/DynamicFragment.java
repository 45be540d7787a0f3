package com.project.circles.dynamic.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.base.base.BaseFragment;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.R2;

/**
 * 圈子----动态（列表和发布随动态的界面一起补上，这里先是页面本身）
 */
public class DynamicFragment extends BaseFragment {

    //列表
    @BindView(R2.id.recyclerView)
    public IRecyclerView recyclerView;
    //发布动态
    @BindView(R2.id.iv_release)
    public ImageView ivRelease;

    public int type;

    public static DynamicFragment newInstance(int type) {
        DynamicFragment fragment = new DynamicFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_fragment_dynamic_list;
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

    @OnClick({R2.id.iv_release})
    public void onClick() {
    }
}
