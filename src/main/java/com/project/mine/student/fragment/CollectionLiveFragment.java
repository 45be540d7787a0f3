/*
 * Lists a user's collected courses of one courseType, ten per page, and offers an edit mode for
 * selecting and deleting rows. Each onResume resets page to 1 and requests the first page.
 * Callback classes in another package fill liveList, which the adapter shares, and they read or
 * move the page through the static accessors. Edit mode is toggled from the host
 * MyCollectionActivity, whose operation button label this fragment switches. The select-all button
 * and allSelected flag drive the adapter's selection. CollectionEditListener relays selection
 * events back from the adapter.
 */
package com.project.mine.student.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.project.mine.activity.MyCollectionActivity;
import com.project.mine.student.adapter.MineTeacherLiveAdapter;

import app.user.AppPreferences;
import app.mine.student.fragment.callback.CollectionLiveLoadCallback;
import app.mine.student.fragment.callback.CollectionLiveRefreshListener;
import app.mine.student.fragment.callback.CollectionEditListener;
import app.mine.student.fragment.callback.CollectionLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 老师直播、回播
 */
public class CollectionLiveFragment extends BaseFragment {

    /**
     * Sent with every list request. It is restored from the arguments in initView, so it survives
     * recreation of the fragment.
     */
    public int courseType;
    /**
     * Set back to 1 on every resume. Callbacks change it through setPage and incrementPage.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * The same list object is handed to the adapter in initData, so whatever the callbacks add
     * through getLiveList is what the adapter shows.
     */
    public List<HomeLiveBean> liveList = new ArrayList<>();
    /**
     * Decides whether the select-all button selects every row or cancels the selection on its next
     * tap.
     */
    public boolean allSelected;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.edit_layout)
    public View edit_layout;
    @BindView(R.id.select_all_button)
    public TextView select_all_button;
    @BindView(R.id.delete_count)
    public TextView delete_count;
    @BindView(R.id.delete_button)
    public LinearLayout delete_button;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.ll_recycler)
    public LinearLayout ll_recycler;
    public MineTeacherLiveAdapter adapter;

    /**
     * Used when the framework recreates the fragment, in which case courseType comes back from the
     * arguments.
     */
    public CollectionLiveFragment() {
    }

    public CollectionLiveFragment(int courseType) {
        super();
        this.courseType = courseType;
        // Stores courseType in the arguments as well as the field, so a recreated instance can
        // read it in initView.
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        setArguments(args);
    }
    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_my_collection;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            courseType = getArguments().getInt("courseType");
        }
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
    }

    @Override
    public void initData() {
        adapter = new MineTeacherLiveAdapter(getActivity(), liveList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void addListener() {
        // Pull-to-refresh and load-more are handled by CollectionLiveRefreshListener, which
        // reaches this fragment through the static accessors.
        refreshLayout.setOnRefreshListener(new CollectionLiveRefreshListener(CollectionLiveFragment.this));

        // This dereferences adapter, so it relies on initData having run before addListener.
        adapter.setRecyclerItemClickListener((view, position) -> {
            // Opens the live details screen for the course id of the tapped row.
            ARouter.getInstance().build("/courses/activitys/LiveDetailsActivity")
                    .withInt("courseId",liveList.get(position).getCourseId())
                    .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                    .navigation();
        });
        select_all_button.setOnClickListener(v -> {
            // Each tap flips between selecting all rows and clearing the selection; both helpers
            // update the button label and allSelected.
            if (allSelected) {
                initViewModel();
            } else {
                selectAll();
            }
        });
        delete_button.setOnClickListener(v -> onDeleteClick());
        // 设置编辑监听器
        adapter.setOnEventListener(new CollectionEditListener(CollectionLiveFragment.this));
    }

    @Override
    public void onResume() {
        super.onResume();
     // Every return to this screen reloads from the first page.
     page=1;
        loadCollectList();
    }

    /**
     * 取消全选
     */
    public void initViewModel() {
        allSelected = false;
        select_all_button.setText("全选");
        adapter.cancelAll();
    }

    /**
     * 全选
     */
    public void selectAll() {
        allSelected = true;
        select_all_button.setText("取消全选");
        adapter.selectAll();
    }


    /**
     * 删除
     */
    public void onDeleteClick() {
        if (adapter != null) {
            adapter.deleteSelected();
        }
        // The count display goes back to 0 after deleting. When no rows remain, the list area is
        // hidden and the empty view is shown.
        delete_count.setText(String.valueOf(0));
        if (adapter.getItemCount() == 0) {
            ll_recycler.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    public View getEditLayout() {
        return edit_layout;
    }

    /**
     * 编辑模式切换
     */
    public void toggleEditMode() {
        // The edit panel's visibility is the mode flag. Entering edit mode resets the select-all
        // label, the count and allSelected. The cast requires the host activity to be a
        // MyCollectionActivity.
        if (edit_layout.getVisibility() == View.VISIBLE) {
            edit_layout.setVisibility(View.GONE);
            ((MyCollectionActivity) getActivity()).getTxt_operatiion().setText("管理");
            adapter.setEditMode(false);
        } else {
            edit_layout.setVisibility(View.VISIBLE);
            ((MyCollectionActivity) getActivity()).getTxt_operatiion().setText("保存");
            select_all_button.setText("全选");
            delete_count.setText("0");
            allSelected = false;
            adapter.setEditMode(true);
        }
    }

    /**
     * Posts the filter as JSON with every value as a string, for example
     * {"page":"1","num":"10",...}. The current page field is used, and the response goes to
     * CollectionLiveLoadCallback.
     */
    private void loadCollectList(){
        Map<String, String> param = new HashMap<>();
        param.put("userId" ,AppPreferences.getUserId());
        param.put("page" ,String.valueOf(page));
        param.put("num" ,String.valueOf(pageSize));
        param.put("courseType" ,String.valueOf(courseType));
        JSONObject object = new JSONObject(param);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.collectCourseList, this, object.toString(), new CollectionLiveLoadCallback(this));
    }
    /**
     * Same request as loadCollectList, but for a page supplied by the caller, with the response
     * going to CollectionLoadCallback.
     */
    private void loadCollectPage(int page){
        Map<String, String> param = new HashMap<>();
        param.put("userId" ,AppPreferences.getUserId());
        param.put("page" ,String.valueOf(page));
        param.put("num" ,String.valueOf(pageSize));
        param.put("courseType" ,String.valueOf(courseType));
        JSONObject object = new JSONObject(param);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.collectCourseList, this, object.toString(), new CollectionLoadCallback(this));
    }

    // 供回调类访问的入口
    public static int getPage(CollectionLiveFragment fragment) {
        return fragment.page;
    }

    public static int setPage(CollectionLiveFragment fragment, int page) {
        // Returns the page value it was given.
        fragment.page = page;
        return page;
    }

    public static int incrementPage(CollectionLiveFragment fragment) {
        // Pre-increment stores and returns the new value, so page 1 becomes 2.
        return ++fragment.page;
    }

    public static List<HomeLiveBean> getLiveList(CollectionLiveFragment fragment) {
        return fragment.liveList;
    }

    public static MineTeacherLiveAdapter getAdapter(CollectionLiveFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Lets the callback classes start a first-page load or a specific-page load.
     */
    public static void loadCollectListStatic(CollectionLiveFragment fragment) {
        fragment.loadCollectList();
    }

    public static void requestPage(CollectionLiveFragment fragment, int page) {
        fragment.loadCollectPage(page);
    }
}
