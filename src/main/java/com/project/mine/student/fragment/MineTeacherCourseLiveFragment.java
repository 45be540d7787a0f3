/*
 * Shows a lecturer's live courses in a pull-to-refresh list and pages through a course list
 * endpoint ten items at a time. The lecturer id and a type code arrive in the arguments bundle.
 * Every resume resets to page 1 and reloads through the load callback. The refresh listener and
 * callback classes reach page, courses and adapter through the static helpers, and they start
 * requests through loadCourses and loadPage. The courses list is handed to the adapter and is also
 * read by the item click handler to find the clicked row's id.
 */
package com.project.mine.student.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseFragment;
import com.project.base.bean.HomeLiveBean;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.student.adapter.MineLiveMoreAdapter;

import app.user.AppPreferences;
import app.mine.student.fragment.callback.MineTeacherCourseLiveLoadCallback;
import app.mine.student.fragment.callback.MineTeacherCourseLiveMoreCallback;
import app.mine.student.fragment.callback.MineTeacherCourseLiveRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineTeacherCourseLiveFragment extends BaseFragment {

    @BindView(R2.id.tv_status)
    public TextView tv_status;
    @BindView(R2.id.empty_view)
    public LinearLayout emptyView;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;

    public int type;
    public int lecturerId;
    public int page = 1;
    public int pageSize = 10;
    public List<HomeLiveBean> courses = new ArrayList<>();
    public MineLiveMoreAdapter adapter;

    // 供回调类访问的方法
    public static int getPage(MineTeacherCourseLiveFragment fragment) {
        return fragment.page;
    }

    /**
     * Pre-increments, so with page at 1 the field becomes 2 and 2 is returned.
     */
    public static int incrementPage(MineTeacherCourseLiveFragment fragment) {
        return ++fragment.page;
    }

    /**
     * Returns the fragment's own list instance as a raw List, so anything changed through it is
     * what the item click handler later indexes.
     */
    public static List getCourses(MineTeacherCourseLiveFragment fragment) {
        return fragment.courses;
    }

    public static MineLiveMoreAdapter getAdapter(MineTeacherCourseLiveFragment fragment) {
        return fragment.adapter;
    }

    public static void loadCourses(MineTeacherCourseLiveFragment fragment) {
        fragment.requestCourses();
    }

    /**
     * Returns the value it was given, so a caller can set the page and use it in one expression.
     */
    public static int setPage(MineTeacherCourseLiveFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    /**
     * Unlike loadCourses, this requests the given page without touching the page field and routes
     * the reply to the more-loading callback along with that page number.
     */
    public static void loadPage(MineTeacherCourseLiveFragment fragment, int page) {
        fragment.requestPage(page);
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    /**
     * The id is stored under the key "speakId", which initView reads back into lecturerId; if the
     * two keys ever differ, lecturerId stays 0 and requests are still sent with "0".
     */
    public static Fragment newInstance(int type, int id) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("speakId", id);
        Fragment fragment = new MineTeacherCourseLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_tcher_live;
    }

    @Override
    public void initView(View view) {
        // With no arguments, type and lecturerId keep their default 0, so no title is set and
        // requests carry lecturer id 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            lecturerId = getArguments().getInt("speakId");
        }
        // Only type 1 replaces the status label; any other value leaves the text from the layout.
        if (type == 1) {
            tv_status.setText("直播课程");
        }
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new MineTeacherCourseLiveRefreshListener(this));
        // position indexes courses directly, so the list must still match the rows on screen when
        // the tap arrives; that row's id is passed as courseId to the live-details route.
        adapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
                .build("/courses/activitys/LiveDetailsActivity")
                .withInt("courseId", courses.get(position).getId())
                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .navigation());
    }

    @Override
    public void initData() {
        // The adapter is handed the courses field itself, so the callbacks that fill this list and
        // the click handler refer to the same instance.
        adapter = new MineLiveMoreAdapter(R.layout.item_live_more, courses);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset before requesting, so coming back to the screen always fetches the first page
        // again instead of continuing from the last page loaded.
        page = 1;
        requestCourses();
    }

    /**
     * Builds the query from the current page field, e.g. page 1 with num 10 on first load, and
     * passes the reply to the load callback together with this fragment and its activity.
     */
    private void requestCourses() {
        Map<String, String> map = new HashMap<>();
        map.put("rootcompanyid", AppPreferences.getRootCompanyId());
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(pageSize));
        map.put("lecturerid", String.valueOf(lecturerId));//讲师ID
        HttpManager.getInstance().getRequest(UrlPaths.getLiveBroadcastCourseList, this, map, new MineTeacherCourseLiveLoadCallback(this,getActivity()));
    }

    /**
     * The parameter shadows the page field, so the query uses the caller's number, e.g. 3, even
     * while the field still holds 2.
     */
    private void requestPage(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("rootcompanyid", AppPreferences.getRootCompanyId());
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(pageSize));
        map.put("lecturerid", String.valueOf(lecturerId));//讲师ID
        HttpManager.getInstance().getRequest(UrlPaths.getLiveBroadcastCourseList, this, map, new MineTeacherCourseLiveMoreCallback(this,getActivity(),page));
    }

}
