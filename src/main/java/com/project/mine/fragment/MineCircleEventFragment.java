/*
 * Shows the stored user's circle events in a pull-to-refresh list that loads ten records per page
 * through a JSON POST request, and offers an edit mode for selecting and deleting entries. Every
 * onResume resets to page 1 and reloads. Listener and callback classes receive this fragment and
 * reach its page counter, item list and adapter through the static accessors at the end. The host
 * must be MyEventTopicActivity, because edit mode rewrites that activity's operation label.
 */
package com.project.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseFragment;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.LoadBottomView;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.activity.MyEventTopicActivity;
import com.project.mine.adapter.MineCirclesEventAdapter;
import com.project.mine.bean.MineBean;

import app.user.AppPreferences;
import app.mine.fragment.listener.MineCircleEventLoadCallback;
import app.mine.fragment.listener.MineCircleEditListener;
import app.mine.fragment.listener.MineCircleRefreshListener;
import app.mine.fragment.listener.MineCircleScrollListener;
import app.mine.fragment.listener.MineCircleRefreshCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MineCircleEventFragment extends BaseFragment {
    @BindView(R2.id.iv_top)
    public ImageView iv_top;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;

    /**
     * Its visibility doubles as the edit-mode flag: toggleEditMode reads it to decide which way to
     * switch, so no separate boolean tracks the mode.
     */
    @BindView(R2.id.edit_layout)
    public View edit_layout;
    @BindView(R2.id.select_all_button)
    public TextView select_all_button;
    @BindView(R2.id.delete_count)
    public TextView delete_count;
    @BindView(R2.id.delete_button)
    public LinearLayout delete_button;
    @BindView(R2.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R2.id.ll_recycler)
    public LinearLayout ll_recycler;

    /**
     * Built in initView and used without a null check in addListener, so initView must run before
     * addListener.
     */
    public MineCirclesEventAdapter adapter;
    public boolean isAllSelected;
    /**
     * The same list object is handed to the adapter and exposed through getItems, so callbacks
     * that change it change the list the adapter was built with.
     */
    public List<MineBean> items = new ArrayList<>();
    /**
     * page is 1-based and is sent with every request, with pageSize sent as num. onResume sets
     * page to 1, and loadNextPage increments it before sending, so the first next-page request
     * after a resume asks for page 2.
     */
    public int page = 1, pageSize = 10;

    @OnClick(R2.id.iv_top)
    public void onClick() {
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_circle_event;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        refreshLayout.setBottomView(new LoadBottomView(getActivity()));

        adapter = new MineCirclesEventAdapter(getActivity(), items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void addListener() {
        select_all_button.setOnClickListener(v -> {
            if (isAllSelected)
                cancelAll();
            else
                selectAll();
        });
        delete_button.setOnClickListener(v -> deleteSelected());

        adapter.setOnEventListener(new MineCircleEditListener(this));
        refreshLayout.setOnRefreshListener(new MineCircleRefreshListener(this));
        adapter.setOnItemClickListener((position, view) -> {
            // Only entries whose state is 1 open the detail screen, passing the entry id under the
            // key id; any other state shows a toast saying the event does not exist.
            if (items.get(position).getState() == 1) {
                ARouter.getInstance().build("/circles/event/activity/EventDetailsActivity").withInt("id", items.get(position).getId()).withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
            } else {
                ToastUtils.showText("该活动不存在");
            }

        });
        recyclerView.addOnScrollListener(new MineCircleScrollListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        page = 1;
        loadCurrentPage();
    }

    /**
     * Decides the direction from edit_layout's visibility. Entering edit mode sets the save label
     * and resets the select-all text, the count (to 0) and isAllSelected; leaving sets the manage
     * label. The cast throws ClassCastException under any other host.
     */
    public void toggleEditMode() {
        if (edit_layout.getVisibility() == View.VISIBLE) {
            edit_layout.setVisibility(View.GONE);
            ((MyEventTopicActivity) getActivity()).txt_operatiion.setText("管理");
            adapter.setEditMode(false);
        } else {
            edit_layout.setVisibility(View.VISIBLE);
            ((MyEventTopicActivity) getActivity()).txt_operatiion.setText("保存");
            select_all_button.setText("全选");
            delete_count.setText(String.valueOf(0));
            isAllSelected = false;
            adapter.setEditMode(true);
        }
    }

    public void selectAll() {
        isAllSelected = true;
        select_all_button.setText("取消全选");
        adapter.selectAll();
    }

    public void cancelAll() {
        isAllSelected = false;
        select_all_button.setText("全选");
        adapter.cancelAll();
    }

    /**
     * Asks the adapter to delete its selected entries and resets the shown count to 0; when no
     * entries remain, it hides the list container and shows the empty view.
     */
    public void deleteSelected() {
        if (adapter != null) {
            adapter.deleteSelected();
        }
        delete_count.setText(String.valueOf(0));
        if (adapter.getItemCount() == 0) {
            ll_recycler.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    public View getEditLayout() {
        return edit_layout;
    }

    @Override
    public void initData() {
    }

    private void loadCurrentPage() {
        // The request body is a JSON object built from a raw map of string values: page, num and
        // userId, for example page "1" and num "10" right after a resume.
        final Map map = new HashMap();
        map.put("page",String.valueOf(page));

        map.put("num", String.valueOf(pageSize));
        map.put("userId", AppPreferences.getUserId());

        JSONObject jsonObject = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.personalHdList,this,jsonObject.toString(),new MineCircleEventLoadCallback(this));
    }

    private void loadNextPage() {
        final Map map = new HashMap();
        // The pre-increment changes the field before the request is sent, so if this page fails to
        // load, page already points past it unless a callback resets it through setPage.
        map.put("page",String.valueOf(++page));
        map.put("num", String.valueOf(pageSize));
        map.put("userId", AppPreferences.getUserId());

        JSONObject jsonObject = new JSONObject(map);

        HttpManager.getInstance().postRequestUpJson(UrlPaths.personalHdList,this,jsonObject.toString(),new MineCircleRefreshCallback(this));
    }

    // 供回调类访问的入口
    public static int getPage(MineCircleEventFragment fragment) {
        return fragment.page;
    }

    public static int setPage(MineCircleEventFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static List<MineBean> getItems(MineCircleEventFragment fragment) {
        return fragment.items;
    }

    public static MineCirclesEventAdapter getAdapter(MineCircleEventFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Reloads whatever page the field holds now; it does not reset page to 1 first.
     */
    public static void reloadCurrentPage(MineCircleEventFragment fragment) {
        fragment.loadCurrentPage();
    }

    public static void reloadNextPage(MineCircleEventFragment fragment) {
        fragment.loadNextPage();
    }
}
