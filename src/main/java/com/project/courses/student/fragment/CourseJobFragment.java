/*
 * Shows the submissions to one piece of coursework as a pull-to-refresh list and opens a
 * submission's detail page when it is tapped. The courseware id and homework type arrive through
 * the constructor and are restored from the arguments in initView. Each onResume resets to page 1
 * and posts a JSON request. The request carries a callback object that holds this fragment, so the
 * results are handled outside this class. The public static accessors let code that holds only a
 * fragment reference read and change the page, list and adapter, and start either kind of load.
 */
package com.project.courses.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseFragment;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.courses.R;
import com.project.courses.student.activity.CoursejobFileDetailsActivity;
import com.project.courses.student.activity.CoursejobVideoDetailsActivity;
import com.project.courses.student.adapter.CourseJobtAdapter;
import com.project.courses.student.bean.CourseGroupBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.user.AppPreferences;
import courses.student.callback.CourseJobLoadCallback;
import courses.student.callback.CourseJobMoreCallback;
import courses.student.callback.CourseJobRefreshListener;

/**
 * 学员作业: the submissions to one homework, as a student sees them
 */
public class CourseJobFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public TwinklingRefreshLayout refreshLayout;

    /**
     * Next page to request, starting at 1; loadJobs sends this value, and nextPage advances it
     * before a load-more.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Backing list shared with the adapter, so changes to it show up in the adapter without
     * replacing the list.
     */
    public List<CourseGroupBean.CourseJobListItem> jobList = new ArrayList<>();
    public CourseJobtAdapter adapter;
    //课件id
    public int coursewareId;
    //作业类型: 1-1 视频作业, 其他 文件作业
    public String homeworkType;

    public CourseJobFragment() {
    }

    /**
     * The values are written to the fields and also into the arguments Bundle, so a copy rebuilt
     * through the empty constructor gets them back in initView.
     */
    public CourseJobFragment(int coursewareId, String homeworkType) {
        this.coursewareId = coursewareId;
        this.homeworkType = homeworkType;
        Bundle args = new Bundle();
        args.putInt("coursewareId", coursewareId);
        args.putString("homeworkType", homeworkType);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_course_job;
    }

    @Override
    public void initView(View view) {
        // Arguments take precedence over anything set directly on the fields; with no arguments,
        // coursewareId stays 0 and homeworkType stays null.
        if (getArguments() != null) {
            coursewareId = getArguments().getInt("coursewareId");
            homeworkType = getArguments().getString("homeworkType");
        }
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        // The adapter must exist before addListener, which sets its item click listener.
        adapter = new CourseJobtAdapter(R.layout.course_item_job_text, jobList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        //回到页面时刷新, 自己刚提交的作业也在列表里
        page = 1;
        loadJobs();
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new CourseJobRefreshListener(this));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The position indexes straight into jobList, so the list and the adapter must hold
            // the same rows in the same order.
            CourseGroupBean.CourseJobListItem item = jobList.get(position);
            //已注销的学员不能查看
            if (item.getUserStatus() != 1) {
                return;
            }
            // Only the exact string "1-1" opens the video detail page; any other type, null
            // included, opens the file detail page, which receives the head image in place of the
            // name.
            if ("1-1".equals(homeworkType)) {
                startActivity(new Intent(getActivity(), CoursejobVideoDetailsActivity.class)
                        .putExtra("jobId", item.getId()).putExtra("name", item.getNickname()).putExtra("type", "0"));
            } else {
                startActivity(new Intent(getActivity(), CoursejobFileDetailsActivity.class)
                        .putExtra("jobId", item.getId()).putExtra("url", item.getHeadimg()).putExtra("type", "0"));
            }
        });
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    /**
     * Builds the request body from the courseware id, the given page, pageSize as "num" and the
     * stored user id; for example page 2 gives coursewareId, page "2", num "10" and the userId.
     */
    private HashMap<String, String> params(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coursewareId", String.valueOf(coursewareId));
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(pageSize));
        map.put("userId", AppPreferences.getUserId());
        return map;
    }

    public void loadJobs() {
        // Uses the page field, while loadMoreJobs takes its page as a parameter, so the caller
        // decides which page to fetch next.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareHomeworkCommitList, this,
                new JSONObject(params(page)).toString(), new CourseJobLoadCallback(this));
    }

    public void loadMoreJobs(int page) {
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareHomeworkCommitList, this,
                new JSONObject(params(page)).toString(), new CourseJobMoreCallback(this));
    }

    public void setDataLoaded(boolean loaded) {
        setLoadingState(loaded);
    }

    public static int getPage(CourseJobFragment fragment) {
        return fragment.page;
    }

    public static void setPage(CourseJobFragment fragment, int page) {
        fragment.page = page;
    }

    public static int nextPage(CourseJobFragment fragment) {
        // Pre-increments, so it returns the page after the one requested last, and that page is
        // now stored; from 1 it returns 2.
        return ++fragment.page;
    }

    public static List<CourseGroupBean.CourseJobListItem> getJobList(CourseJobFragment fragment) {
        return fragment.jobList;
    }

    public static CourseJobtAdapter getAdapter(CourseJobFragment fragment) {
        return fragment.adapter;
    }

    public static void loadJobs(CourseJobFragment fragment) {
        fragment.loadJobs();
    }

    public static void loadMoreJobs(CourseJobFragment fragment, int page) {
        fragment.loadMoreJobs(page);
    }
}
