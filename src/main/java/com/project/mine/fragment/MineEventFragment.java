/*
 * Lists the events tied to the stored user in a pull-to-refresh list, ten per page, fetched with
 * OkGo GET requests. It offers the same select-and-delete edit mode as the circle-event list.
 * onResume resets to page 1 and reloads. Listener and callback classes receive this fragment (and,
 * for loads, its activity) and use the static accessors at the end to read and change page, items
 * and the adapter. Edit mode relabels the operation text of the host MyEventTopicActivity, so any
 * other host makes toggleEditMode throw.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.base.BaseFragment;
import com.project.base.bean.EventBean;
import com.project.base.config.UrlPaths;
import com.project.base.refresh.LoadBottomView;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.activity.MyEventTopicActivity;
import com.project.mine.adapter.MineListEventAdapter;

import app.user.AppPreferences;
import app.mine.fragment.listener.MineEventLoadCallback;
import app.mine.fragment.listener.MineEventEditListener;
import app.mine.fragment.listener.MineEventRefreshListener;
import app.mine.fragment.listener.MineEventScrollListener;
import app.mine.fragment.listener.MineEventRefreshCallback;

import java.util.ArrayList;
import java.util.List;

public class MineEventFragment extends BaseFragment {
    @BindView(R2.id.iv_top)
    public ImageView iv_top;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;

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

    public MineListEventAdapter adapter;
    public boolean isAllSelected;
    /**
     * Passed to the adapter at construction and exposed through getItems, so this one list object
     * is shared by the fragment, the adapter and the callbacks.
     */
    public List<EventBean> items = new ArrayList<>();
    /**
     * page is 1-based. onResume sets it to 1 and loadNextPage increments it before sending, so
     * after a resume the first next-page request asks for page 2 with num 10.
     */
    public int page = 1, pageSize = 10;
    public AppPreferences userHelper;

    @OnClick(R2.id.iv_top)
    public void onClick() {
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_list_event;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        // Created here from the activity, so it is null until initView has run; the requests below
        // read the user id through the static AppPreferences.getUserId instead.
        userHelper = new AppPreferences(getActivity());
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        refreshLayout.setBottomView(new LoadBottomView(getActivity()));

        adapter = new MineListEventAdapter(getActivity(), items);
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

        // addListener dereferences adapter, so it depends on initView having created it first.
        adapter.setOnEventListener(new MineEventEditListener(this));
        refreshLayout.setOnRefreshListener(new MineEventRefreshListener(this));
        adapter.setOnItemClickListener((position, view) -> {
            // Only entries with status 1 open the detail screen, and they pass
            // getActivityLectureid, not a plain id, under the key eventId; any other status shows
            // a toast saying the event no longer exists.
            if (items.get(position).getStatus() == 1)
                ARouter.getInstance()
                        .build("/activity/EventDetailsActivity")
                        .withInt("eventId", items.get(position).getActivityLectureid())
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                        .navigation();
            else
                ToastUtils.showText("该活动已不存在");

        });
        recyclerView.addOnScrollListener(new MineEventScrollListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        page = 1;
        loadCurrentPage();
    }

    public void toggleEditMode() {
        // The mode is read from edit_layout's visibility. Entering resets the select-all label,
        // the count (to 0) and isAllSelected; leaving only hides the bar, restores the manage
        // label and turns the adapter's edit mode off.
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

    public void deleteSelected() {
        if (adapter != null) {
            adapter.deleteSelected();
        }
        delete_count.setText(String.valueOf(0));
        // After deletion the count shows 0, and if the adapter reports no entries, the list
        // container is swapped for the empty view.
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

    /**
     * Tags the request with this fragment, so OkGo can cancel it by that tag. page and num are
     * sent as int query parameters here, and first-page results go to MineEventLoadCallback.
     */
    private void loadCurrentPage() {
        ((GetRequest) OkGo.get(UrlPaths.getMyActivityLecture).tag(this))
                .params("userid", AppPreferences.getUserId())
                .params("page", page)
                .params("num", pageSize).execute(new MineEventLoadCallback(this, getActivity()));
    }

    /**
     * Advances the field before the request leaves, so a failed load leaves page one ahead unless
     * a callback resets it through setPage. page is sent as a string here, and results go to
     * MineEventRefreshCallback.
     */
    private void loadNextPage() {
        ((GetRequest) OkGo.get(UrlPaths.getMyActivityLecture).tag(this))
                .params("userid", AppPreferences.getUserId())
                .params("page", String.valueOf(++page))
                .params("num", pageSize).execute(new MineEventRefreshCallback(this, getActivity()));
    }

    // 供回调类访问的入口
    public static int getPage(MineEventFragment fragment) {
        return fragment.page;
    }

    public static int setPage(MineEventFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static List<EventBean> getItems(MineEventFragment fragment) {
        return fragment.items;
    }

    public static MineListEventAdapter getAdapter(MineEventFragment fragment) {
        return fragment.adapter;
    }

    public static void reloadCurrentPage(MineEventFragment fragment) {
        fragment.loadCurrentPage();
    }

    public static void reloadNextPage(MineEventFragment fragment) {
        fragment.loadNextPage();
    }
}
