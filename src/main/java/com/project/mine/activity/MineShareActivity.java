/*
 * Invite-friends screen with a banner carousel and a hand-built row of dot indicators. initData
 * fills bannerBeans with three fixed image addresses and calls initBanner. initBanner builds one
 * dot per entry, then hands the pages to MZBannerView with a page-change listener that takes this
 * activity. That listener reaches the dots through getIndicatorViews. onResume starts the carousel
 * and onPause pauses it. Of the three bound click targets, only the invite button does anything,
 * by showing a toast.
 */
package com.project.mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.base.base.BaseActivity;
import com.project.base.bean.BannerBean;
import com.project.base.utils.ToastUtils;
import com.project.base.view.BannerViewHolder;
import com.project.mine.R;
import com.project.mine.R2;
import com.zhouwei.mzbanner.MZBannerView;

import app.mine.listener.MineShareIndicatorListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：邀请好友活动中心
 */
public class MineShareActivity extends BaseActivity {

    @BindView(R2.id.banner)
    public MZBannerView banner;
    @BindView(R2.id.indicator)
    public LinearLayout indicator;
    @BindView(R2.id.tv_request_find)
    public Button tvRequestFind;
    @BindView(R2.id.tv_count)
    public TextView tvCount;
    @BindView(R2.id.tv_like_count)
    public TextView tvLikeCount;
    @BindView(R2.id.tv_my_request)
    public TextView tvMyRequest;
    @BindView(R2.id.tv_request_rule)
    public TextView tvRequestRule;

    //banner数据
    public List<BannerBean> bannerBeans = new ArrayList<>();
    /**
     * One ImageView per banner entry, in the same order; index 0 starts with the blue shape.
     */
    public List<ImageView> indicatorViews = new ArrayList<>();
    /**
     * Starts at 0, which matches the dot drawn blue when the row is first built.
     */
    public int currentIndex = 0;

    // 供下标监听器访问的入口
    public static List getIndicatorViews(MineShareActivity activity) {
        return activity.indicatorViews;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_share;
    }

    @Override
    public void initViews() {
        setTitle("邀请好友 有好礼");
    }

    @Override
    public void initData() {
        // Entries go into a temporary list and are then copied into bannerBeans.
        List<BannerBean> list = new ArrayList<>();
        BannerBean bannerBean;

        bannerBean = new BannerBean();
        bannerBean.setImg("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2748925963,2966858899&fm=26&gp=0.jpg");
        list.add(bannerBean);

        bannerBean = new BannerBean();
        bannerBean.setImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596086438759&di=e8aa2ed756c102e9b3d5d3149e029f4f&imgtype=0&src=http%3A%2F%2Fdik.img.kttpdq.com%2Fpic%2F101%2F70319%2Fe9c38924bad0ac5d_1440x900.jpg");
        list.add(bannerBean);

        bannerBean = new BannerBean();
        bannerBean.setImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596086438759&di=5228d6f308bf363e2acec70181c0ce92&imgtype=0&src=http%3A%2F%2Fdik.img.kttpdq.com%2Fpic%2F71%2F49311%2Fd50ba719275c01e6_1440x900.jpg");
        list.add(bannerBean);

        // Clearing first means a repeated initData still leaves exactly three entries instead of
        // six.
        if (bannerBeans.size() != 0) {
            bannerBeans.clear();
        }
        bannerBeans.addAll(list);
        initBanner();
    }

    @Override
    public void initListeners() {
        banner.setBannerPageClickListener((view, position) -> {

        });
    }

    /**
     * 控件点击事件
     */
    @OnClick({R2.id.tv_request_find, R2.id.tv_my_request, R2.id.tv_request_rule})
    public void onClick(View view) {
        // Only the invite id is handled; tv_my_request and tv_request_rule fall through with no
        // action.
        int id = view.getId();
        if (id == R.id.tv_request_find) {
            ToastUtils.showText("邀请");
        }
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // Dots are built before the pages are set, so they exist by the time the page listener
        // runs.
        initIndicator();

        // The library's own indicator is hidden because the custom dot row replaces it.
        banner.setIndicatorVisible(false);
        // BannerViewHolder::new supplies the holder that draws each page.
        banner.setPages(bannerBeans, BannerViewHolder::new);    // 设置数据
        // 设置Banner的翻页监听
        banner.addPageChangeListener(new MineShareIndicatorListener(this));
    }

    /**
     * 初始化下标
     */
    private void initIndicator() {
        // With no entries the method returns early and any dots already in the row are left in
        // place.
        if (bannerBeans.size() == 0) {
            return;
        }
        // Removes the old dots from both the layout and the list, so a rebuild doesn't stack a
        // second set.
        if (indicatorViews.size() != 0) {
            indicator.removeAllViews();
            indicatorViews.clear();
        }

        for (int i = 0; i < bannerBeans.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so dots sit 16 px apart whatever the screen
            // density.
            layoutParams.leftMargin = 8;
            layoutParams.rightMargin = 8;

            // The first dot starts blue to mark the page shown at start; the others use the plain
            // round shape.
            if (i == 0) {
                imageView.setImageResource(R.drawable.shape_round_blue);
            } else {
                imageView.setImageResource(R.drawable.shape_round);
            }
            indicatorViews.add(imageView);
            indicator.addView(imageView, layoutParams);
        }
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel's automatic paging while the screen is not in front; onResume starts
        // it again.
        banner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.start();
    }
}
