/*
 * Shows the user's credit page: header values from three GET requests and a paged recommendation
 * list below them. initData asks CreditRemindPresenter for the current page. Results arrive
 * through the CreditRemindView methods: showTeacherList for a fresh load, moreTeacherData for
 * load-more, and showError on failure. MineCreditRefreshListener drives pull-to-refresh and
 * load-more. The page and total fields are exposed through static accessors so outside classes can
 * read and update them. total is also passed to the credit shop under "myXueFen".
 */
package com.project.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaeger.library.StatusBarUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.core.model.LzyResponse;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.activity.shop.CreditShopActivity;
import com.project.mine.adapter.CreditRecommendAdapter;
import com.project.mine.bean.MineBean;

import app.user.AppPreferences;
import app.mine.listener.SignDayCallback;
import app.mine.listener.CreditPointCallback;
import app.mine.listener.CreditCallback;
import app.mine.listener.MineCreditRefreshListener;
import app.mine.presenter.CreditRemindPresenter;
import app.mine.mvp.view.CreditRemindView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter so other modules can open this screen by path.
 */
@Route(path = "/mine/activity/MineCreditActivity")
public class MineCreditActivity extends BaseActivity implements CreditRemindView {

    @BindView(R2.id.img_back)
    public ImageView imgBack;
    @BindView(R2.id.txt_actionbar_title)
    public TextView txtActionbarTitle;
    @BindView(R2.id.tv_my_credit)
    public TextView tvMyCredit;
    @BindView(R2.id.tv_zeng_credit)
    public TextView tvZengCredit;
    @BindView(R2.id.tv_sign_day)
    public TextView tv_sign_day;
    @BindView(R2.id.iv_top)
    public ImageView iv_top;
    @BindView(R2.id.tv_credit_shop)
    public TextView tvCreditShop;
    @BindView(R2.id.tv_credit_backing)
    public TextView tvCreditBacking;
    @BindView(R2.id.tv_credit)
    public TextView tvCredit;
    @BindView(R2.id.tv_credit_shenqing)
    public TextView tvCreditShenqing;
    @BindView(R2.id.tv_explain)
    public TextView tvExplain;
    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R2.id.recycler_view)
    public RecyclerView recycler_view;

    public CreditRecommendAdapter recommendAdapter;
    public CreditRemindPresenter creditPresenter;
    public List<MineBean> credits = new ArrayList<>();
    /**
     * One-based index of the list page currently loaded.
     */
    public int page = 1;
    /**
     * Credit total set from outside through setTotal; the shop button forwards it.
     */
    public int total = 0;

    public static int getTotal(MineCreditActivity activity) {
        return activity.total;
    }

    public static int getPage(MineCreditActivity activity) {
        return activity.page;
    }

    /**
     * Pre-increments and returns the new value, so page 1 becomes and returns 2.
     */
    public static int incrementPage(MineCreditActivity activity) {
        return ++activity.page;
    }

    /**
     * Returns the value just stored, which lets a caller set and use it in one expression.
     */
    public static int setTotal(MineCreditActivity activity, int total) {
        activity.total = total;
        return total;
    }

    public static int setPage(MineCreditActivity activity, int page) {
        activity.page = page;
        return page;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_44), 0);
        refreshLayout.setHeaderView(new SinaRefreshHeader(this));
        creditPresenter = new CreditRemindPresenter<>(this);

    }

    @Override
    public void initListeners() {

        refreshLayout.setOnRefreshListener(new MineCreditRefreshListener(this));
    }

    @Override
    public void initData() {
        // Uses the current page, which is 1 on first entry.
        creditPresenter.loadCreditRemindList(AppPreferences.getUserId(), page);
        recommendAdapter = new CreditRecommendAdapter(R.layout.mine_item_recommend, credits);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(recommendAdapter);

        // The three header requests run independently of the list request.
        loadMyCredit();
        loadLearnPoint();
        loadLoginInfo();

    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_credit;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    /**
     * Load-more path: new items are appended without clearing the list.
     */
    @Override
    public void moreTeacherData(List<MineBean> bannerList) {
        refreshUI(true);
        if (bannerList != null && bannerList.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            credits.addAll(bannerList);
            recommendAdapter.setNewData(credits);
        } else {
            // An empty first page hides the whole list; an empty later page only shows a "no more
            // data" toast.
            if (page == 1) {
                refreshLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.showText("暂无更多数据!");

            }
        }
        // Always ends the load-more animation, whether or not data came back.
        refreshLayout.finishLoadmore();
    }

    @OnClick({R2.id.tv_credit_shop, R2.id.tv_explain, R2.id.tv_credit_shenqing, R2.id.img_back})
    public void onClick(@NonNull View view) {
        int id = view.getId();

        if (id == R.id.tv_explain) {
            startActivity(new Intent(this, CreditExplatinActivity.class));
        } else if (id == R.id.tv_credit_shenqing) {
            startActivity(new Intent(this, MineApplyCreditActivity.class));
        } else if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_credit_shop) {
            // Passes the current credit total to the shop as "myXueFen".
            startActivity(new Intent(this, CreditShopActivity.class).putExtra("myXueFen", total));
        }
    }


    @Override
    public void showError(Response<LzyResponse<List<MineBean>>> response) {
        refreshErrorUI(false, response);
    }


    /**
     * Refresh path: page 1 replaces the list, while any other page appends to it.
     */
    @Override
    public void showTeacherList(List<MineBean> bannerList) {

        refreshUI(true);
        if (bannerList == null || bannerList.size() == 0) {
            if (page == 1) {
                if (bannerList != null) {
                    bannerList.size();
                }

                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            if (page == 1) {
                credits.clear();
            }
            credits.addAll(bannerList);
            recommendAdapter.setNewData(credits);
        }
        // Always ends the refresh animation, whether or not data came back.
        refreshLayout.finishRefreshing();
    }

    /**
     * Each header request is tagged with this activity, so OkGo can cancel them by tag; the
     * callback fills in the result.
     */
    private void loadMyCredit() {

        ((GetRequest) ((GetRequest) OkGo.get(UrlPaths.getMyCredit).tag(this))
                .params("userid", AppPreferences.getUserId()))
                .execute(new CreditCallback(this));

    }

    private void loadLearnPoint() {
        ((GetRequest) ((GetRequest) OkGo.get(UrlPaths.getUserLearnPoint).tag(this))
                .params("userid", AppPreferences.getUserId()))
                .execute(new CreditPointCallback(this));
    }

    private void loadLoginInfo() {
        ((GetRequest) ((GetRequest) OkGo.get(UrlPaths.getUserLoginInfo).tag(this))
                .params("userid", AppPreferences.getUserId()))
                .execute(new SignDayCallback(this));
    }

}
