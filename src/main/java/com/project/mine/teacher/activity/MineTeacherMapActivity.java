/*
 * Shows, page by page, the knowledge maps of the lecturer whose id arrives in the "speakId" intent
 * extra. initViews reads that id and builds the adapter over the shared `videos` list, and
 * initData then asks the server for the current page. The static accessors let the refresh
 * listener and the load callbacks, which live in another package, read and change `page`, `videos`
 * and `adapter` and start new requests. requestVideos loads the page held in `page` through
 * MineTeacherMapLoadCallback. requestPage loads an explicit page through
 * MineTeacherMapMoreCallback. Tapping a row routes to the details screen with that row's course
 * id.
 */
package com.project.mine.teacher.activity;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.mine.R;
import com.project.mine.bean.MineVideoBean;
import com.project.mine.teacher.adapter.TeacherMapAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mine.teacher.callback.MineTeacherMapLoadCallback;
import mine.teacher.callback.MineTeacherMapMoreCallback;
import mine.teacher.callback.MineTeacherMapRefreshListener;

/**
 * 我的地图: the knowledge maps of the lecturer given by "speakId", paged, pull to refresh.
 */
public class MineTeacherMapActivity extends BaseActivity {
    public LinearLayout ll_recycler;
    public TwinklingRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TeacherMapAdapter adapter;
    /**
     * The adapter is built over this list instance, so the callbacks that change it through
     * getVideos change what the adapter shows once they notify it.
     */
    public List<MineVideoBean> videos = new ArrayList<>();
    public String speakId;
    /**
     * Page numbers start at 1 and go out as the "page" parameter. pageSize goes out as "num".
     */
    public int page = 1;
    public int pageSize = 10;

    // 供回调类访问的方法
    public static int getPage(MineTeacherMapActivity activity) {
        return activity.page;
    }

    /**
     * Returns the value it stored, so a callback can set the page and use it in one expression.
     */
    public static int setPage(MineTeacherMapActivity activity, int page) {
        activity.page = page;
        return page;
    }

    /**
     * Pre-increments: with page 1 the field becomes 2 and 2 is returned, ready to pass to
     * callRequestPage.
     */
    public static int incrementPage(MineTeacherMapActivity activity) {
        return ++activity.page;
    }

    public static List<MineVideoBean> getVideos(MineTeacherMapActivity activity) {
        return activity.videos;
    }

    public static TeacherMapAdapter getAdapter(MineTeacherMapActivity activity) {
        return activity.adapter;
    }

    public static void callRequestVideos(MineTeacherMapActivity activity) {
        activity.requestVideos();
    }

    public static void callRequestPage(MineTeacherMapActivity activity, int page) {
        activity.requestPage(page);
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_teacher_map;
    }

    @Override
    public void initViews() {
        setTitle("我的地图");
        // Read once here. If the extra is absent this stays null and is still put into every
        // request's parameters.
        speakId = getIntent().getStringExtra("speakId");
        ll_recycler = findViewById(R.id.ll_recycler);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout.setHeaderView(new SinaRefreshHeader(this));
        adapter = new TeacherMapAdapter(R.layout.item_vido_more, videos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        requestVideos();
    }

    @Override
    public void initListeners() {
        // The listener gets the activity itself and drives loading through the static accessors
        // above.
        refreshLayout.setOnRefreshListener(new MineTeacherMapRefreshListener(this));
        // a row opens that map's lecturer details
        adapter.setOnItemClickListener((a, view, position) -> ARouter.getInstance()
                .build("/courses/teacher/activity/TeacherMapDetailsActivity")
                .withInt("courseId", videos.get(position).getCouresId())
                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .navigation());
    }

    /**
     * A fresh map per call. For example, page 2 gives {lecturerid: speakId, page: "2", num: "10"}.
     */
    private Map<String, String> params(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("lecturerid", speakId);
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(pageSize));
        return map;
    }

    private void requestVideos() {
        // Uses the `page` field, so a callback that wants a reload from the start must reset it
        // with setPage first.
        HttpManager.getInstance().getRequest(UrlPaths.getLecturerMapList, this, params(page), new MineTeacherMapLoadCallback(this, this));
    }

    private void requestPage(int page) {
        // The page is passed both into the parameters and into the callback, and the `page` field
        // is neither read nor changed here.
        HttpManager.getInstance().getRequest(UrlPaths.getLecturerMapList, this, params(page), new MineTeacherMapMoreCallback(this, this, page));
    }
}
