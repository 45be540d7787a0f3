/*
 * Shows the user's courses filtered by the isrequired flag, with pull-to-refresh, paging and an
 * edit mode for bulk deletion. Each onResume resets to page 1 and posts a JSON body to
 * requiredChooseLearnCourseV2. Replies go to callback classes, which reach back into this fragment
 * through the static helpers for its page, list and adapter. dataList is the same list the adapter
 * edits, so adapter deletions change it directly. Deleting first runs adapter.deleteSelected and
 * then posts the join ids that call collected.
 */
package com.project.h3c.student.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseFragment;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.LoadBottomView;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.h3c.R;
import com.project.h3c.bean.StudyingBean;
import com.project.h3c.student.adapter.StudentVideoAdapter;

import app.user.AppPreferences;
import student.video.callback.VideoRequiredDeleteCallback;
import student.video.callback.VideoRequiredEditListener;
import student.video.callback.VideoRequiredLoadMoreCallback;
import student.video.callback.VideoRequiredRefreshCallback;
import student.video.callback.VideoRequiredRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VideoRequiredFragment extends BaseFragment {


    @BindView(2131297187)
    public RecyclerView recyclerView;
    @BindView(2131297190)
    public TwinklingRefreshLayout refreshLayout;
    public StudentVideoAdapter adapter;

    /**
     * Handed to the adapter in initView as the same instance; callbacks obtain it through
     * getDataListOf.
     */
    public List<StudyingBean> dataList = new ArrayList<>();
    @BindView(R.id.edit_layout)
    public View edit_layout;
    @BindView(R.id.select_all_button) public TextView select_all_button;
    /**
     * Page counter starting at 1, reset to 1 in onResume and advanced by the callbacks through
     * incrementPage or setPage.
     */
    public int page = 1;
    @BindView(R.id.delete_count)
    public TextView delete_count;
    @BindView(R.id.delete_button)
    public LinearLayout delete_button;
    @BindView(R.id.empty_view) public LinearLayout empty_view;
    @BindView(com.project.circles.R.id.ll_recycler) public LinearLayout ll_recycler;
    //是否全选
    public boolean isAllSelected;
    /**
     * Sent as the isrequired request field; it stays 0 because nothing in this class changes it.
     */
    public int isRequired = 0;
    /**
     * Label held outside this fragment's layout and switched by toggleEditMode; it stays null when
     * the no-argument constructor is used, hence the null checks there.
     */
    public TextView manageButton;

    public VideoRequiredFragment(){
    }

    public VideoRequiredFragment(TextView manageButton){
        this.manageButton =manageButton;
    }

    // 供回调类访问
    public static int getPage(VideoRequiredFragment fragment) {
        // Static helpers for the callback and listener classes, which live in another package, to
        // read and change this fragment's state and start loads.
        return fragment.page;
    }

    public static int incrementPage(VideoRequiredFragment fragment) {
        // Pre-increments, so with page 2 it stores and returns 3.
        return ++fragment.page;
    }

    public static List getDataListOf(VideoRequiredFragment fragment) {
        return fragment.dataList;
    }

    public static StudentVideoAdapter getAdapterOf(VideoRequiredFragment fragment) {
        return fragment.adapter;
    }

    public static void reloadCourses(VideoRequiredFragment fragment) {
        fragment.loadCourses();
    }

    /**
     * Stores the page and echoes it back, e.g. setPage(f, 1) returns 1.
     */
    public static int setPage(VideoRequiredFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static void loadPageOf(VideoRequiredFragment fragment, int page) {
        fragment.loadPage(page);
    }

    @Override
    public boolean usesContentPage(){
        return false;
    }
    /**
     * Posts page, num (Constant.PageSize), userId and isrequired as string values in a JSON
     * object, for example page "1" and isrequired "0". VideoRequiredRefreshCallback handles the
     * reply.
     */
    private void loadCourses(){
        Map<String,String> params =new HashMap<>();
        params.put("page",String.valueOf(page));
        params.put("num",String.valueOf(Constant.PageSize));
        params.put("userId", AppPreferences.getUserId());
        params.put("isrequired",String.valueOf(isRequired));
        JSONObject jsonObject =new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.requiredChooseLearnCourseV2, this, jsonObject.toString(), new VideoRequiredRefreshCallback(this,getActivity()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_required;
    }

    /**
     * Creates the adapter on dataList. addListener registers the adapter's event listener, so it
     * needs this to have run first.
     */
    @Override
    public void initView(View view) {
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        refreshLayout.setBottomView(new LoadBottomView(getActivity()));
        adapter = new StudentVideoAdapter(getActivity(), dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListener() {
        // 初始化事件监听
        //全选
        select_all_button.setOnClickListener(v -> {
            // The select-all button toggles: once everything is selected, the next tap clears the
            // selection through initViewModel.
            if (isAllSelected) {
                 initViewModel();
            } else {
                selectAll();
            }

        });
        //删除选中
        delete_button.setOnClickListener(v -> onDeleteClick());

        // The edit listener receives the adapter's selection events; the refresh listener drives
        // both refresh and load-more.
        adapter.setOnEventListener(new VideoRequiredEditListener(this));
        refreshLayout.setOnRefreshListener(new VideoRequiredRefreshListener(this));
    }

    //删除课程数据
    public void onDeleteClick() {
        // deleteSelected fills the adapter's deletedIds before deleteSelectedCourses reads them;
        // reversing these calls would send the ids from the previous delete.
        if(adapter!=null){
            adapter.deleteSelected();
        }
        deleteSelectedCourses();
    }
    public View getEditLayout(){
        return edit_layout;
    }
    /**
     * Uses edit_layout's visibility as the mode flag. Entering edit mode resets the select-all
     * label, shows a count of 0 and clears isAllSelected.
     */
    public void toggleEditMode() {
        if (edit_layout.getVisibility() == View.VISIBLE) {
            edit_layout.setVisibility(View.GONE);
            if (manageButton != null) manageButton.setText("管理");
            adapter.setEditMode(false);
        } else {
            edit_layout.setVisibility(View.VISIBLE);
            if (manageButton != null) manageButton.setText("保存");
            select_all_button.setText("全选");
            delete_count.setText("0");
            isAllSelected =false;
            adapter.setEditMode(true);
        }
    }

    /**
     * Sets the flag and label first, then selects every row through the adapter.
     */
    public void selectAll() {
        isAllSelected = true;
        select_all_button.setText("取消全选");
        adapter.selectAll();
    }

    /**
     * Undoes selectAll: clears the flag, restores the label and empties the adapter's selection.
     */
    public void initViewModel(){
        isAllSelected =false;
        select_all_button.setText("全选");
        adapter.cancelAll();
    }

    private void deleteSelectedCourses(){
        List<String> ids = adapter.getDeletedIds();
        Map<String, List<String>> map = new HashMap<>();
        // The join id list becomes a JSON array, so the body looks like {"ids":["12","15"]}.
        map.put("ids", ids);
        JSONObject jsonObject = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.deleteJoinCourseMap, this, jsonObject.toString(), new VideoRequiredDeleteCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the page means every resume reloads from the first page.
        page=1;
        loadCourses();
    }
    //加载更多数据
    private void loadPage(int page) {
        Map<String,String> params =new HashMap<>();
        params.put("page",String.valueOf(page));
        params.put("num",String.valueOf(Constant.PageSize));
        params.put("userId", AppPreferences.getUserId());
        params.put("isrequired",String.valueOf(isRequired));
        JSONObject jsonObject =new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.requiredChooseLearnCourseV2, this, jsonObject.toString(), new VideoRequiredLoadMoreCallback(this,getActivity(),page));
    }

}
