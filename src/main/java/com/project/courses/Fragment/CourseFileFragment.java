/*
 * Shows a course's courseware items as a list and opens the matching screen when one is tapped.
 * Each resume resets to page 1 and posts a JSON request, and scrolling to the footer requests the
 * next page. CourseFileListCallback and CourseFilePageCallback receive the fragment and handle the
 * responses. A tap goes through an owner or join check, then openCourseItem, which picks an
 * activity from the item's type string and from whether userType marks a teacher. Course values
 * live both in fields and in the arguments bundle, so a recreated instance can rebuild them in
 * initView.
 */
package com.project.courses.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity;
import com.project.base.base.BaseFragment;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ClassStartUtil;
import com.project.base.utils.ToastUtils;
import com.project.base.widgets.refreshrecyclerview.FooterView;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.courses.R;
import com.project.courses.adapter.CourseFileAdapter;
import com.project.courses.bean.CourseFileBean;
import com.project.courses.student.activity.file.CourseGroupFileActivity;
import com.project.courses.student.activity.job.CourseJobActivity;
import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;
import com.project.courses.student.activity.video.CourseVideoActivity;
import com.project.courses.teacher.activity.job.CourseTeacherJobActivity;
import com.project.courses.teacher.activity.video.TeacherGroupVideoActivity;

import app.user.AppPreferences;
import app.user.PermissionHelper;
import app.courses.callback.CourseFileListCallback;
import app.courses.callback.CourseFilePageCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 教学积件
 */
public class CourseFileFragment extends BaseFragment {
    /**
     * ButterKnife binds this during view binding, so it stays null until then; initView and
     * addListener both depend on it.
     */
    @BindView(2131427577)
    public IRecyclerView recyclerView;
    public int courseId;
    public int speakerId;//老师ID
    public int userType;//登录账号的用户类型，1-老师
    public String ownerId;//课程创建人ID

    /**
     * The same list instance is handed to the adapter in initView, and the static getFileList
     * exposes it to other code.
     */
    public List<CourseFileBean.ListBean> fileList = new ArrayList<>();
    public CourseFileAdapter fileAdapter;
    /**
     * One-based page number sent as "page". onResume sets it back to 1 and each load-more raises
     * it by one.
     */
    public int pageIndex = 1;
    public int pageSize = 100;
    /**
     * Read once in initView from ClassCommentUtils.getMode() and forwarded to every opened screen
     * as the "isMap" extra.
     */
    public int mapFlag = 0;
    public int joinStatus = 0;//0-未加入课程

    public PermissionHelper loadingDialog;

    /**
     * Used when the system recreates the fragment; the fields then come back from the arguments
     * bundle in initView.
     */
    public CourseFileFragment() {
    }

    /**
     * Each value is kept in a field and also in the arguments bundle, so a recreated copy made
     * through the no-arg constructor can read them back.
     */
    public CourseFileFragment(int courseId, int speakerId, int userType, String ownerId, int joinStatus) {
        this.courseId = courseId;
        this.speakerId = speakerId;
        this.userType = userType;
        this.ownerId = ownerId;
        this.joinStatus = joinStatus;
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        args.putInt("speakerId", speakerId);
        args.putInt("userType", userType);
        args.putString("ownerId", ownerId);
        args.putInt("joinStatus", joinStatus);
        setArguments(args);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment becomes visible, for example after returning
        // from an opened item.
        pageIndex = 1;
        requestCourseFiles();
    }

    @Override
    public void addListener() {
        recyclerView.setOnLoadMoreListener(() -> {
            // Load-more runs only while the footer says more can load; the cast requires the
            // footer view to be a FooterView.
            if (((FooterView) (recyclerView.getLoadMoreFooterView())).canLoadMore()) {
                recyclerView.setLoadMoreLoading();//显示加载loading图片
                // The page number is raised before the request is sent and is not lowered here if
                // the request fails.
                pageIndex++;
                loadPage(pageIndex);
            }
        });

        fileAdapter.setOnEventListener((view, wareType, position) -> {
            //课程创建人可直接打开课件，其他用户需先加入课程
            if (AppPreferences.getUserId().equals(ownerId)) {
                openCourseItem(fileList.get(position).getId(), fileList.get(position).getCoursewareTypeAll(), position);
            } else {
                // A joinStatus of 0 means the user has not joined, so the item is not opened.
                if (initViewModel() == 0) {
                    ToastUtils.showText("请先加入课程");
                } else {
                    openCourseItem(fileList.get(position).getId(), fileList.get(position).getCoursewareTypeAll(), position);
                }
            }
        });
    }

    /**
     * Returns joinStatus unchanged.
     */
    public int initViewModel() {
        return joinStatus;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_file_fragment_details;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            courseId = getArguments().getInt("courseId");
            speakerId = getArguments().getInt("speakerId");
            userType = getArguments().getInt("userType");
            ownerId = getArguments().getString("ownerId");
            joinStatus = getArguments().getInt("joinStatus");
        }
        // The helper is created with the activity and asks for media permissions right away.
        loadingDialog = new PermissionHelper(getActivity());
        loadingDialog.requestMediaPermissions("示例学院");
        // The adapter is built on fileList, so later changes to that list are what the adapter
        // shows.
        fileAdapter = new CourseFileAdapter(getActivity(), fileList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(fileAdapter);
        mapFlag = ClassCommentUtils.getMode();
    }

    /**
     * 请求课程积件数据
     */
    public void requestCourseFiles() {
        // Builds the first-page request: course id, page, page size and the logged-in user's id,
        // all as strings.
        final HashMap<String, String> params = new HashMap<>();
        params.put("courseid", String.valueOf(courseId));
        params.put("page", String.valueOf(pageIndex));
        params.put("num", String.valueOf(pageSize));
        // speakerId is added only when the login value is "5" and the current user is the course
        // owner.
        if (AppPreferences.getLogin().equals("5") && AppPreferences.getUserId().equals(ownerId)) {
            params.put("speakerId", String.valueOf(speakerId));
        }
        params.put("loginUserId", AppPreferences.getUserId());

        // Every value is a string. With courseId 12 the body is
        // {"courseid":"12","page":"1","num":"100",...} on the first load.
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareGroupList, this, jsonObject.toString(), new CourseFileListCallback(this));
    }

    /**
     * 跳转页面
     *
     * @param id
     * @param wareType
     */
    public void openCourseItem(int id, String wareType, int positon) {
        // Nothing happens when the list is empty.
        if (fileList.size() > 0) {
            // At position 0 the passed id and type are replaced by those of the first list item.
            if (positon == 0) {
                wareType = fileList.get(positon).getCoursewareTypeAll();
                id = fileList.get(positon).getId();
            }
            // Exact string match; a type matching no case opens nothing.
            switch (wareType) {
                // Homework and test ("1-2") go to the same two screens: the teacher screen when
                // userType is 1, otherwise the student screen.
                case "1-1"://作业
                    if (userType == 1) {//老师
                        startActivity(new Intent(getActivity(), CourseTeacherJobActivity.class)
                                .putExtra("courseId", courseId)//课程id
                                .putExtra("id", id)//课件id
                                .putExtra("isMap", mapFlag)
                        );
                    } else {
                        startActivity(new Intent(getActivity(), CourseJobActivity.class)
                                .putExtra("courseId", courseId)//课程id
                                .putExtra("id", id)//课件id
                                .putExtra("isMap", mapFlag)
                        );
                    }
                    break;
                case "1-2"://测试
                    if (userType == 1) {
                        startActivity(new Intent(getActivity(), CourseTeacherJobActivity.class)
                                .putExtra("courseId", courseId)//课程id
                                .putExtra("id", id)//课件id
                                .putExtra("isMap", mapFlag)
                        );
                    } else {
                        startActivity(new Intent(getActivity(), CourseJobActivity.class)
                                .putExtra("courseId", courseId)//课程id
                                .putExtra("id", id)//课件id
                                .putExtra("isMap", mapFlag)
                        );
                    }
                    break;
                // Only the exact string "2-" matches; video items also receive wareType.
                case "2-"://视频
                    if (userType == 1) {
                        startActivity(new Intent(getActivity(), TeacherGroupVideoActivity.class)
                                .putExtra("courseId", courseId)//课程id
                                .putExtra("id", id)//课件id
                                .putExtra("wareType", wareType)//积件类别
                                .putExtra("isMap", mapFlag));
                    } else {
                        startActivity(new Intent(getActivity(), CourseVideoActivity.class)
                                .putExtra("courseId", courseId)//课程id
                                .putExtra("id", id)//课件id
                                .putExtra("wareType", wareType)//积件类别
                                .putExtra("isMap", mapFlag));
                    }
                    break;
                // All three live types take the live-check path using the channel id of the item
                // at the given position. Afterwards any running PolyvCloudClassHomeActivity
                // instance is finished.
                case "3-1"://直播
                case "3-2":
                case "3-3":
                    new ClassStartUtil().startLiveCheck(getActivity(), String.valueOf(fileList.get(positon).getChannelId()), "0", String.valueOf(id), 1);//直播跳转
                    if (PolyvCloudClassHomeActivity.instance != null) {
                        PolyvCloudClassHomeActivity.instance.finish();
                    }
                    break;
                // Playback opens the same screen for teachers and students.
                case "3-4"://直播回放
                    startActivity(new Intent(getActivity(), CourseStuPlayBackActivity.class)
                            .putExtra("courseId", courseId)//课程id
                            .putExtra("id", id)//课件id
                            .putExtra("wareType", wareType)//积件类别
                            .putExtra("isMap", mapFlag));
                    break;
                // File items open one screen for both roles; only the "type" extra differs, "1"
                // for teacher and "0" for student.
                case "4-"://文件
                    if (userType == 1) {
                        startActivity(new Intent(getActivity(), CourseGroupFileActivity.class)
                                .putExtra("courseId", courseId)//课程id
                                .putExtra("id", id)//课件id
                                .putExtra("wareType", wareType)//积件类别
                                .putExtra("speakId", speakerId)//老师id
                                .putExtra("type", "1")//老师端
                                .putExtra("isMap", mapFlag)
                        );
                    } else {
                        startActivity(new Intent(getActivity(), CourseGroupFileActivity.class)
                                .putExtra("courseId", courseId)//课程id
                                .putExtra("id", id)//课件id
                                .putExtra("wareType", wareType)//积件类别
                                .putExtra("speakId", speakerId)//老师id
                                .putExtra("type", "0")//学生端
                                .putExtra("isMap", mapFlag)
                        );
                    }
                    break;
            }
        }
    }

    /**
     * 分页加载数据
     *
     * @param pageIndex
     */
    private void loadPage(int pageIndex) {

        // Uses the same parameters as requestCourseFiles. The parameter shadows the field, and the
        // page number also goes to the callback.
        final HashMap<String, String> params = new HashMap<>();
        params.put("courseid", String.valueOf(courseId));
        params.put("page", String.valueOf(pageIndex));
        params.put("num", String.valueOf(pageSize));
        if (AppPreferences.getLogin().equals("5") && AppPreferences.getUserId().equals(ownerId)) {
            params.put("speakerId", String.valueOf(speakerId));
        }
        params.put("loginUserId", AppPreferences.getUserId());

        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.coursewareGroupList, this, jsonObject.toString(), new CourseFilePageCallback(this, pageIndex));
    }

    /**
     * Returns the raw list so callbacks can fill it.
     */
    public static List getFileList(CourseFileFragment fragment) {
        return fragment.fileList;
    }

    /**
     * Keeps the field and the bundle in step so a recreated fragment sees the new status.
     * getArguments() must not be null here.
     */
    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
        getArguments().putInt("joinStatus", joinStatus);
    }

    /**
     * Null until initView has run.
     */
    public static CourseFileAdapter getAdapter(CourseFileFragment fragment) {
        return fragment.fileAdapter;
    }

}
