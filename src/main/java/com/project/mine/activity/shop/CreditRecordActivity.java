/*
 * Lists the user's shop orders in pages through OrderRecordPresenter, which calls back into
 * showRecordList for a first page, showRecordMore for a further page and showError on failure.
 * records is the same list the adapter was built on, so both callbacks change the rows by editing
 * that list and handing it back to the adapter. page is the last page that loaded with rows;
 * pull-to-refresh resets it to 1 and load-more asks for the page after it.
 */
package com.project.mine.activity.shop;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.DataUtils;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.bean.MineComPanyBean;

import java.util.ArrayList;
import java.util.List;

import app.mine.mvp.view.OrderRecordView;
import app.mine.presenter.OrderRecordPresenter;

/**
 * 兑换记录: the user's shop orders, newest first, paged.
 */
public class CreditRecordActivity extends BaseActivity implements OrderRecordView {
    public TwinklingRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public OrderRecordPresenter<CreditRecordActivity> presenter;
    /**
     * Passed to the adapter at construction and changed in place by the show methods, never
     * replaced.
     */
    public List<MineComPanyBean> records = new ArrayList<>();
    /**
     * Starts at 1 and only grows in showRecordMore, after a non-empty page.
     */
    public int page = 1;
    public BaseQuickAdapter<MineComPanyBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_credit_record;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("兑换记录");
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout.setHeaderView(new SinaRefreshHeader(this));
        adapter = new BaseQuickAdapter<MineComPanyBean, BaseViewHolder>(R.layout.mine_item_credit_record, records) {
            @Override
            protected void convert(BaseViewHolder helper, MineComPanyBean item) {
                // A price of 30 shows as "-30学分". The third line joins the order number and the
                // formatted creation time with two spaces.
                helper.setText(R.id.tv_name, item.getItemName())
                        .setText(R.id.tv_credit, "-" + item.getItemPrice() + "学分")
                        .setText(R.id.tv_time, "订单号：" + item.getOrderNo() + "  " + DataUtils.formatTime(item.getCreateTime()));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The presenter is created here and used by initData and the refresh listener, so
        // initViews has to run before either of them.
        presenter = new OrderRecordPresenter<>(this);
    }

    @Override
    public void initData() {
        presenter.loadOrderRecordList(page, UrlPaths.getShopItemOrderList);
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                page = 1;
                presenter.loadOrderRecordList(page, UrlPaths.getShopItemOrderList);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                // Asks for page + 1 without changing page. With page 2 it requests 3, and page
                // becomes 3 only if that reply has rows, so after an empty or failed reply the
                // next load-more asks for 3 again.
                presenter.loadMoreOrderRecordList(page + 1, UrlPaths.getShopItemOrderList);
            }
        });
    }

    @Override
    public void showRecordList(List<MineComPanyBean> list) {
        // A null list clears the rows and shows an empty list instead of failing.
        records.clear();
        if (list != null) {
            records.addAll(list);
        }
        adapter.setNewData(records);
        refreshLayout.finishRefreshing();
    }

    @Override
    public void showRecordMore(List<MineComPanyBean> list) {
        if (list == null || list.isEmpty()) {
            ToastUtils.showText("暂无更多数据!");
        } else {
            page++;
            records.addAll(list);
            adapter.setNewData(records);
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void showConfirmDelivery(Integer data) {
    }

    @Override
    public void showsendGoods(Object data) {
    }

    @Override
    public void showUpdataAddress(Object data) {
    }

    @Override
    public void showRecordDeleted(Object data, int position) {
    }

    @Override
    public <T> void showError(Response<T> response) {
        // Stops both the refresh indicator and the load-more indicator, since the failed request
        // could have been either one.
        refreshErrorUI(false, response);
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }
}
