/*
 * Shows a teacher the homework submissions for one courseware as a paged list with
 * pull-to-refresh. coursewareId and type are kept in the fragment arguments and read back in
 * initView. initData builds the adapter over jobList, and addListener needs that adapter, so
 * addListener must run after initData. Each onStart resets page to 1 and requests the first page,
 * and the replies go to callback objects built with this fragment. The public static helpers let
 * any holder of the fragment read or change its page, jobList and adapter, and start requests.
 */
package com.project.courses.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

import app.user.AppPreferences;
import courses.teacher.job.callback.CourseJobListCallback;
import courses.teacher.job.callback.CourseJobRefreshListener;
import courses.teacher.job.callback.CourseJobPageCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TeacherCourseJobFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;

    /**
     * One-based page number sent as "page". onStart resets it to 1, and the static onStart and
     * nextPage helpers advance it.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Handed to the adapter in initData and indexed by position in the click listener; getJobList
     * returns this same reference.
     */
    public List<CourseGroupBean.CourseJobListItem> jobList = new ArrayList<>();
    public CourseJobtAdapter adapter;
    public String type;
    public int coursewareId;

    public TeacherCourseJobFragment() {
    }

    /**
     * Also stores both values in the arguments Bundle, so initView can restore them when the
     * system re-creates the fragment through the empty constructor.
     */
    public TeacherCourseJobFragment(int coursewareId, String type) {
        this.coursewareId = coursewareId;
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("coursewareId", coursewareId);
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void initData() {
        adapter = new CourseJobtAdapter(R.layout.course_item_job_text, jobList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.frament_course_job;
    }


    @Override
    public void initView(View view) {
        // With no arguments, the fields keep whatever the constructor set, or the defaults 0 and
        // null.
        if (getArguments() != null) {
            coursewareId = getArguments().getInt("coursewareId");
            type = getArguments().getString("type");
        }
        SinaRefreshHeader header = new SinaRefreshHeader(getActivity());
        refreshLayout.setHeaderView(header);
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new CourseJobRefreshListener(this));
        adapter.setOnItemClickListener(((adapter, view, position) -> {
            // Only entries whose userStatus is 1 open a detail screen; tapping any other entry
            // does nothing.
            if (jobList.get(position).getUserStatus() == 1) {
                // Type "1-1" opens the video screen with the nickname. Any other type, null
                // included, opens the file screen and passes headimg as "url".
                if ("1-1".equals(type)) {
                    startActivity(new Intent(getActivity(), CoursejobVideoDetailsActivity.class).putExtra("jobId", jobList.get(position).getId()).putExtra("name", jobList.get(position).getNickname()).putExtra("type", "1"));
                } else {
                    startActivity(new Intent(getActivity(), CoursejobFileDetailsActivity.class).putExtra("jobId", jobList.get(position).getId()).putExtra("url", jobList.get(position).getHeadimg()).putExtra("type", "1"));
                }

            }
        }));

    }


    @Override
    public void onStart() {
        super.onStart();
        // Resetting page before the request makes every return to the screen fetch page 1 again
        // instead of continuing from the last page.
        page = 1;
        refreshLayout.startRefresh();
        loadJobList();
    }

    private void loadJobList() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("coursewareId", String.valueOf(coursewareId));
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(pageSize));
        map.put("userId", AppPreferences.getUserId());
        JSONObject paramsJson = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareHomeworkCommitList, this, paramsJson.toString(), new CourseJobListCallback(this));
    }

    /**
     * The parameter shadows the field, so the field stays unchanged: with page at 3, loadPage(4)
     * sends "page":"4", the field stays 3, and 4 goes to CourseJobPageCallback.
     */
    private void loadPage(int page) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("coursewareId", String.valueOf(coursewareId));
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(pageSize));
        map.put("userId", AppPreferences.getUserId());
        JSONObject paramsJson = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareHomeworkCommitList, this, paramsJson.toString(), new CourseJobPageCallback(this, page));
    }

    public static int getPage(TeacherCourseJobFragment teacherCourseJobFragment) {
        return teacherCourseJobFragment.page;
    }

    /**
     * Does not run the lifecycle method: it increments page and returns the new value, so 1
     * becomes 2 and 2 is returned.
     */
    public static int onStart(TeacherCourseJobFragment teacherCourseJobFragment) {
        int i = teacherCourseJobFragment.page + 1;
        teacherCourseJobFragment.page = i;
        return i;
    }

    public static List getJobList(TeacherCourseJobFragment teacherCourseJobFragment) {
        return teacherCourseJobFragment.jobList;
    }

    public static CourseJobtAdapter getAdapter(TeacherCourseJobFragment teacherCourseJobFragment) {
        return teacherCourseJobFragment.adapter;
    }

    public static void loadJobList(TeacherCourseJobFragment teacherCourseJobFragment) {
        teacherCourseJobFragment.loadJobList();
    }

    public static int setPage(TeacherCourseJobFragment teacherCourseJobFragment, int i) {
        teacherCourseJobFragment.page = i;
        return i;
    }

    public static void loadPage(TeacherCourseJobFragment teacherCourseJobFragment, int i) {
        teacherCourseJobFragment.loadPage(i);
    }

    public static void reloadJobs(TeacherCourseJobFragment teacherCourseJobFragment) {
        teacherCourseJobFragment.loadJobList();
    }

    public static void requestPage(TeacherCourseJobFragment teacherCourseJobFragment, int i) {
        teacherCourseJobFragment.loadPage(i);
    }

    /**
     * Alias of the static onStart.
     */
    public static int nextPage(TeacherCourseJobFragment teacherCourseJobFragment) {
        return onStart(teacherCourseJobFragment);
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }
}
