/*
 * Lists the knowledge maps of one column, page by page, from getKnowledgeMapList. initData and
 * pull-to-refresh load page 1 with TagMapCallback, and load-more raises page and uses
 * TagMapLoadMoreCallback. Both paths go through load, which clears loaded; finishLoading stores
 * the flag the caller passes. Tapping a map routes through ARouter to the course map details with
 * that map's id.
 */
package com.project.circles.map.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.base.base.BaseFragment;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.widgets.refreshrecyclerview.FooterView;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.adapter.CircleMapAdapter;
import com.project.circles.bean.CircleMapBean;

import app.modules.base.prefs.PrefUtil;
import app.user.AppPreferences;
import circles.map.callback.TagMapCallback;
import circles.map.callback.TagMapLoadMoreCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 知识地图栏目的一页：这一栏目的地图，分页，点开地图详情
 */
public class CircleTagMapFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    public IRecyclerView recyclerView;

    //栏目id
    public int columnId;
    /**
     * prefUtil is not saved in the arguments, so a fragment recreated through the empty
     * constructor has it null; load uses the static PrefUtil call and does not depend on it.
     */
    public PrefUtil prefUtil;
    public int page = 1;
    public List<CircleMapBean> tagMapList = new ArrayList<>();
    public CircleMapAdapter tagMapAdapter;
    //加载是否结束
    public boolean loaded;

    public CircleTagMapFragment() {
    }

    /**
     * Only columnId goes into the Bundle, for initView to restore.
     */
    public CircleTagMapFragment(int columnId, PrefUtil prefUtil) {
        this.columnId = columnId;
        this.prefUtil = prefUtil;
        Bundle args = new Bundle();
        args.putInt("columnId", columnId);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_fragment_tag_map;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            columnId = getArguments().getInt("columnId");
        }
    }

    @Override
    public void initData() {
        tagMapAdapter = new CircleMapAdapter(R.layout.circle_item_map, tagMapList);
        recyclerView.setIAdapter(tagMapAdapter);
        // page is reset here as well, so a rebuilt view always starts again from the first page.
        page = 1;
        load(new TagMapCallback(this));
    }

    @Override
    public void addListener() {
        recyclerView.setOnRefreshListener(() -> {
            page = 1;
            load(new TagMapCallback(this));
        });
        recyclerView.setOnLoadMoreListener(() -> {
            // The page advances only when the footer allows another page.
            if (((FooterView) recyclerView.getLoadMoreFooterView()).canLoadMore()) {
                page++;
                load(new TagMapLoadMoreCallback(this));
            }
        });
        // The position is two ahead of the list index, so position 2 opens tagMapList[0]; the
        // details screen slides in from the bottom.
        tagMapAdapter.setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance().build("/courses/student/activity/CourseMapDetailsActivity")
                        .withInt("courseId", tagMapList.get(position - 2).getId())
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation(getActivity()));
    }

    private void load(com.lzy.okgo.callback.Callback<?> callback) {
        // Each request starts as not finished; the flag changes only when finishLoading is called.
        loaded = false;
        Map<String, String> map = new HashMap<>();
        map.put("columnId", String.valueOf(columnId));
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(Constant.PageSize));
        map.put("userId", AppPreferences.getUserId());
        // The root company comes from the static PrefUtil method, not from the prefUtil field.
        map.put("rootcompanyid", PrefUtil.getRootcompanyid());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getKnowledgeMapList, this, new JSONObject(map).toString(), callback);
    }

    /**
     * 一次加载结束
     */
    public void finishLoading(boolean loaded) {
        // Stores the flag as given; the next call to load sets it back to false.
        this.loaded = loaded;
    }

    public static int getPage(CircleTagMapFragment fragment) {
        return fragment.page;
    }

    public static List<CircleMapBean> getTagMapList(CircleTagMapFragment fragment) {
        return fragment.tagMapList;
    }

    public static CircleMapAdapter getTagMapAdapter(CircleTagMapFragment fragment) {
        return fragment.tagMapAdapter;
    }
}
