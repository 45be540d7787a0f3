/*
 * Shows the knowledge-map page: a three-column grid of columns on top and a paged list of maps
 * below. initData sets up both adapters, asks once for the first five columns and loads map page
 * 1. These two requests run independently, so their results can arrive in either order. Refresh
 * reloads maps from page 1, and load-more asks for the next page while the footer allows it. A
 * column tap opens that column's page by id, and a map tap routes to the map details screen. The
 * static getters expose the lists and adapters to other classes, and finishLoading records whether
 * column loading has ended.
 */
package com.project.circles.map.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.base.base.BaseFragment;
import com.project.base.bean.NameIdBean;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.widgets.refreshrecyclerview.FooterView;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.adapter.CircleMapAdapter;
import com.project.circles.adapter.MapTagAdapter;
import com.project.circles.bean.CircleMapBean;
import com.project.circles.map.activity.CircleTagMapActivity;

import app.modules.base.prefs.PrefUtil;
import app.user.AppPreferences;
import circles.map.callback.MapListCallback;
import circles.map.callback.MapLoadMoreCallback;
import circles.map.callback.MapNameListCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 知识地图：前五个栏目（多于五个时有“更多”）打开栏目页，下面是最新的地图，分页，点开地图详情
 */
public class CircleMapFragment extends BaseFragment {

    @BindView(R2.id.rv_tag)
    public RecyclerView rvTag;
    @BindView(R2.id.recyclerView)
    public IRecyclerView recyclerView;

    public int page = 1;
    public List<CircleMapBean> mapList = new ArrayList<>();
    public CircleMapAdapter mapAdapter;
    public List<NameIdBean> nameList = new ArrayList<>();
    public MapTagAdapter nameAdapter;
    //栏目加载是否结束
    public boolean loaded;

    @Override
    public int getLayoutId() {
        return R.layout.circle_fragment_map;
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
        nameAdapter = new MapTagAdapter(R.layout.circle_tag_layout, nameList);
        // Three names fit per row; for example, five names fill two rows, three and then two.
        rvTag.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvTag.setAdapter(nameAdapter);
        mapAdapter = new CircleMapAdapter(R.layout.circle_item_map, mapList);
        recyclerView.setIAdapter(mapAdapter);
        Map<String, String> map = new HashMap<>();
        // The column request takes the root company id from PrefUtil, as loadMaps also does, while
        // the user id comes from AppPreferences.
        map.put("rootcompanyid", PrefUtil.getRootcompanyid());
        map.put("page", "1");
        // The column request is fixed at page 1 with 5 entries, and it is never paged or refreshed
        // here.
        map.put("num", "5");
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getKnowledgeMapColumn, this, new JSONObject(map).toString(),
                new MapNameListCallback(this));
        page = 1;
        // page is set before loadMaps because the request body reads it.
        loadMaps(new MapListCallback(this));
    }

    @Override
    public void addListener() {
        recyclerView.setOnRefreshListener(() -> {
            page = 1;
            loadMaps(new MapListCallback(this));
        });
        recyclerView.setOnLoadMoreListener(() -> {
            // Runs only while the footer reports more. page rises first, so after page 1 the
            // request sends page 2 with the load-more callback.
            if (((FooterView) recyclerView.getLoadMoreFooterView()).canLoadMore()) {
                page++;
                loadMaps(new MapLoadMoreCallback(this));
            }
        });
        //“更多”的id为0，打开第一个栏目
        nameAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(
                new Intent(getActivity(), CircleTagMapActivity.class).putExtra("id", nameList.get(position).getId())));
        // The column grid is a plain RecyclerView and uses the position directly, but this list
        // runs two ahead, so position 2 opens mapList index 0.
        mapAdapter.setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance().build("/courses/student/activity/CourseMapDetailsActivity")
                        .withInt("courseId", mapList.get(position - 2).getId())
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation(getActivity()));
    }

    /**
     * The same body serves the first page and later pages, differing only in page; the callback
     * passed in decides how the response is applied.
     */
    private void loadMaps(com.lzy.okgo.callback.Callback<?> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(Constant.PageSize));
        map.put("userId", AppPreferences.getUserId());
        map.put("rootcompanyid", PrefUtil.getRootcompanyid());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getKnowledgeMapList, this, new JSONObject(map).toString(), callback);
    }

    /**
     * 栏目加载结束
     */
    public void finishLoading(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * These static getters expose live state, not copies, so other classes that change the lists
     * change what the adapters show.
     */
    public static int getPage(CircleMapFragment fragment) {
        return fragment.page;
    }

    public static List<CircleMapBean> getMapList(CircleMapFragment fragment) {
        return fragment.mapList;
    }

    public static CircleMapAdapter getMapAdapter(CircleMapFragment fragment) {
        return fragment.mapAdapter;
    }

    public static List<NameIdBean> getNameList(CircleMapFragment fragment) {
        return fragment.nameList;
    }

    public static MapTagAdapter getNameAdapter(CircleMapFragment fragment) {
        return fragment.nameAdapter;
    }
}
