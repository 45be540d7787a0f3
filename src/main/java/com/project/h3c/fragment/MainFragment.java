/*
 * Drives the home screen. It asks a HomePresenter and two direct HTTP calls for the banner, column
 * icons, newest and recommended courses, events, news, live streams, sign-in state and a pop-up
 * ad, then renders each reply into its own RecyclerView or banner. Requests go out through the
 * presenter and the support callback objects, and results come back through the HomeView methods;
 * each method replaces a backing list's contents and hands that list to its adapter. initView
 * creates the presenter, initData sends the first requests and builds the adapters, and
 * addListener then wires clicks on those adapters, so that order is required. Banner, column-icon
 * and ad clicks are routed by a numeric type field to detail, list or web pages.
 */
package com.project.h3c.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.project.base.activity.WebViewActivity;
import com.project.base.base.BaseFragment;
import com.project.base.bean.CourseAllBean;
import com.project.base.bean.HomeLiveBean;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.AlertDialogUtils;
import com.project.base.utils.AnimalUtil;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ClassStartUtil;
import com.project.base.utils.ToastUtils;
import com.project.base.view.CommonItemDecoration;
import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.activitys.LiveDetailsActivity;
import com.project.courses.activitys.RankingActivity;
import com.project.h3c.R;
import com.project.h3c.activity.CourseEventActivity;
import com.project.h3c.activity.CourseLiveMoreActivity;
import com.project.h3c.activity.LiveingMoreActivity;
import com.project.h3c.activity.ReCourseMoreActivity;
import com.project.h3c.activity.holder.BannerViewHolder;
import com.project.h3c.activity.news.NewsDetailsActivity;
import com.project.h3c.activity.news.NewsMoreActivity;
import com.project.h3c.activity.search.SearchActivity;
import com.project.h3c.adapter.CourseNewsAdapter;
import com.project.h3c.adapter.CourseRecoAdapter;
import com.project.h3c.adapter.MainActivitiesAdapter;
import com.project.h3c.adapter.MainIconAdapter;
import com.project.h3c.adapter.MainZhiBoAdapter;
import com.project.h3c.adapter.NewsAdapter;
import com.project.h3c.bean.HomeBean;
import com.project.h3c.bean.MainAdBean;
import com.project.h3c.bean.NewsDetailBean;
import com.project.mine.activity.MineConversionActivity;
import com.zhouwei.mzbanner.MZBannerView;

import app.user.AppPreferences;
import app.h3c.fragment.support.MainAdCallback;
import app.h3c.fragment.support.MainCourseCallback;
import app.h3c.fragment.support.MainPageChangeListener;
import app.h3c.fragment.support.MainRefreshListener;
import app.presenter.HomePresenter;
import app.news.view.HomeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 首页
 */

public class MainFragment extends BaseFragment implements HomeView {


    /**
     * Created in initView, and every load call in this fragment goes through it, so it must exist
     * before initData, onResume or the sign-in dialog callback runs.
     */
    public HomePresenter presenter;

    /**
     * Carousel whose pages come from banners in initBanner; it is paused in onPause and started
     * again in onResume.
     */
    @BindView(R.id.banner)
    public MZBannerView bannerView;
    /**
     * Holds the custom dots that initIndicator builds, one ImageView per banner, because
     * initBanner hides the carousel's own indicator.
     */
    @BindView(R.id.indicator)
    public LinearLayout indicator;
    /**
     * Passed to AnimalUtil as the shared element, together with the name "search_name", when the
     * search bar is tapped.
     */
    @BindView(R.id.img_bar_search)
    public ImageView imgBarSearch;
    // 二级菜单
    @BindView(R.id.rv_icon)
    public RecyclerView rvicon;
    @BindView(R.id.scroll_view)
    public NestedScrollView scroll_view;
    @BindView(R.id.ll_more_zhibo)
    public LinearLayout ll_more_zhibo;
    @BindView(R.id.ll_more_course)
    public LinearLayout ll_more_course;
    @BindView(R.id.ll_more_huodong)
    public LinearLayout ll_more_huodong;
    @BindView(R.id.ll_more)
    public LinearLayout llMore;
    @BindView(R.id.ll_course_refresh)
    public LinearLayout ll_course_refresh;
    //刷新加载
    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    //直播
    @BindView(R.id.rv_zhibo)
    public RecyclerView rv_zhibo;
    //活动
    @BindView(R.id.rv_activities)
    public RecyclerView rv_activities;
    // 推荐课程
    @BindView(R.id.rv_course_recommend)
    public RecyclerView rvCourseRecommend;
    // 最新课程
    @BindView(R.id.rv_course_refresh)
    public RecyclerView rv_course_refresh;
    //资讯
    @BindView(R.id.rv_course_news)
    public RecyclerView rvCourseNews;
    @BindView(R.id.tv_end)
    public TextView tv_end;
    /**
     * Sign-in button; onClick offers the sign dialog only while signState is 0.
     */
    @BindView(R.id.circle_button)
    public ImageView circle_button;

    //首页轮播图数据集合
    public List<HomeBean> banners = new ArrayList<>();
    //首页轮播图指示器
    public List<ImageView> indicatorViews = new ArrayList<>();
    //记录首页轮播图当前索引
    public int bannerIndex = 0;

    /**
     * Events shown by activitiesAdapter; a click position indexes straight into this list, so list
     * and adapter must stay in step.
     */
    public List<HomeBean> activities = new ArrayList<>();
    public MainActivitiesAdapter activitiesAdapter;

    /**
     * Backing list for newsAdapter, refilled by showNewsList; news clicks read the item's id from
     * here by position.
     */
    public List<NewsDetailBean> newsList = new ArrayList<>();
    public NewsAdapter newsAdapter;

    /**
     * Column icons from showHomeList; openColumn and the "more news" button both read column types
     * and names from it.
     */
    public List<HomeBean> iconList = new ArrayList<>();

    //推荐课程
    public List<CourseAllBean.CourseRecommend> recommendCourses = new ArrayList<>();
    public CourseRecoAdapter courseRecoAdapter;

    //最新课程数据集合
    public List<CourseAllBean.CourseRecommend> courseNewsList = new ArrayList<>();
    public CourseNewsAdapter courseNewsAdapter;
    //直播数据集合
    public List<HomeLiveBean> liveList = new ArrayList<>();
    public MainZhiBoAdapter zhiboAdapter;
    /**
     * Page number sent with the recommended-course request in initData, starting at 1.
     */
    public int pageNum = 1;
    /**
     * Sign-in flag taken from showBanner; 0 means the user may still sign in, and any other value
     * makes the button show an "already signed" toast.
     */
    public int signState = 0;

    // 供回调类访问
    public static List getCourseNewsList(MainFragment fragment) {
        // Returns the field itself, which is the same list object given to CourseNewsAdapter in
        // initAdapters.
        return fragment.courseNewsList;
    }

    public static CourseNewsAdapter getCourseNewsAdapter(MainFragment fragment) {
        // Null until initAdapters has run, so a caller reached before initData gets null.
        return fragment.courseNewsAdapter;
    }

    public static List getIndicatorViews(MainFragment fragment) {
        // Index i holds the dot that initIndicator created for banner i, unless dots were skipped
        // because the activity was gone.
        return fragment.indicatorViews;
    }

    public static MainAdBean getMainAd(MainFragment fragment) {
        // Null until setMainAd stores an ad.
        return fragment.mainAd;
    }

    public static void showMainAd(MainFragment fragment) {
        // Exposes the private showAd; setMainAd must have stored a non-null ad first, because
        // showAd reads mainAd without a null check.
        fragment.showAd();
    }

    public static MainAdBean setMainAd(MainFragment fragment, MainAdBean mainAd) {
        // Stores the ad and returns the same object, so a caller can assign and use it in one
        // expression.
        fragment.mainAd = mainAd;
        return mainAd;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public boolean usesContentPage() {
        return true;
    }


    /**
     * Sets up pull-to-refresh with only the pull-down gesture, then creates the presenter that
     * initData relies on; requireNonNull throws if the fragment has no activity yet.
     */
    @Override
    public void initView(View rootView) {
        //设置刷新样式
        refreshLayout.setHeaderView(new SinaRefreshHeader(Objects.requireNonNull(getActivity())));
        //设置是否开启越界回弹
        refreshLayout.setEnableOverScroll(true);
        //不支持上拉加载更多
        refreshLayout.setEnableLoadmore(false);
        presenter = new HomePresenter<>(this);
        // Logs the app version name at error level on every initView.
        Log.e("MainFragment", "initView: " + AppUtil.getVersionName(getActivity()));
    }

    /**
     * Fires the first round of requests and builds all adapters. addListener calls
     * setOnItemClickListener on courseRecoAdapter, courseNewsAdapter, newsAdapter and zhiboAdapter
     * without null checks, so initData must run before it.
     */
    @Override
    public void initData() {

        presenter.loadHomeHeaderBanner();
        presenter.loadHomeRecommendIcon("1");
        // Newest courses bypass the presenter and are posted directly; see requestNewestCourses.
        requestNewestCourses();
        presenter.loadHomeRecommendCourse("1", pageNum);
        initAdapters();
        // The sign-in data requested below arrives through showBanner, not through any banner
        // callback.
        presenter.loadHomeBanner();
        presenter.loadHomeLive();//请求热门直播
        presenter.loadSignData();
        // Fetches the pop-up ad outside the presenter; MainAdCallback receives this fragment,
        // which the static setMainAd and showMainAd helpers accept.
        requestAppProgress();

    }

    /**
     * Wires refresh and item clicks. Every click handler indexes its backing list by the adapter
     * position, so the lists must match what the adapters show.
     */
    @Override
    public void addListener() {

        // 下拉刷新监听
        refreshLayout.setOnRefreshListener(new MainRefreshListener(this));
        // 推荐课程点击监听
        courseRecoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The course page opens only when AppUtil.isFastDoubleClick(1000) returns false. The same check guards
            // the newest-course, live and live-banner clicks; news and activity clicks have none.
            if (!AppUtil.isFastDoubleClick(1000)) {
                //跳转课程详情
                CourseDetailsActivity.startActivityColumn(getActivity(), recommendCourses.get(position).getId());
            }
        });
        // 最新课程点击监听
        courseNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!AppUtil.isFastDoubleClick(1000)) {
                //跳转课程详情
                CourseDetailsActivity.startActivityColumn(getActivity(), courseNewsList.get(position).getId());
            }
        });

        // 资讯点击监听
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转资讯详情
            startActivity(new Intent(getActivity(), NewsDetailsActivity.class).putExtra("newsId", newsList.get(position).getId()));
        });

        // 点击轮播图监听
        bannerView.setBannerPageClickListener((MZBannerView.BannerPageClickListener) (view, position) -> {
            // The position goes straight into banners.get inside onBannerClick, so it must be a
            // valid index into banners.
            onBannerClick(position);
        });

        // 点击活动监听
        if (activitiesAdapter != null)
            activitiesAdapter.setOnItemClickListener((adapter, view, position) -> {
                //跳转活动详情
                ARouter.getInstance().build("/activity/EventDetailsActivity")
                        .withInt("eventId", activities.get(position).getId())
                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out).navigation();
            });
        // 点击直播
        zhiboAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Starts the live check with the stream's channel id and id, both converted to
            // strings; "0" and 0 are fixed arguments.
            if (!AppUtil.isFastDoubleClick(1000))
                new ClassStartUtil().startLiveCheck(getActivity(), String.valueOf(liveList.get(position).getChannelid()), "0", String.valueOf(liveList.get(position).getId()), 0);
        });

    }

    @OnClick({R.id.ll_serch, R.id.circle_button, R.id.ll_more_zhibo, R.id.ll_more_course, R.id.ll_more_huodong, R.id.ll_more, R.id.ll_course_refresh})
    public void onClick(View v) {
        // Dispatches by the id of the tapped view among the ids listed in @OnClick; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.ll_serch:
                AnimalUtil.startSharedElementActivity(getActivity(), imgBarSearch, "search_name", SearchActivity.class);
                break;
            // 签到
            case R.id.circle_button:
                // When signState is 0, confirming the dialog makes addUserCredit record a daily
                // sign-in for the current user. Its completion callback reloads the sign data,
                // which updates signState through showBanner, so a second tap then shows the
                // toast.
                if (signState == 0) {
                    //启动签到弹窗，点击“确定”后，通知后台签到
                    AlertDialogUtils.showSignDialog(getActivity(), () -> addUserCredit(AppPreferences.getUserId(), "每日签到", "", () -> {
                        //刷新签到信息
                        presenter.loadSignData();
                    }));
                } else {
                    ToastUtils.showText("您今天已签到过!");
                }
                break;
            case R.id.ll_more_zhibo:
                //跳转直播更多
                startActivity(new Intent(getActivity(), LiveingMoreActivity.class));
                break;
            case R.id.ll_more_course:
                //跳转课程更多
                startActivity(new Intent(getActivity(), ReCourseMoreActivity.class));
                break;
            case R.id.ll_more_huodong:
                //跳转活动页面
                startActivity(new Intent(getActivity(), CourseEventActivity.class));
                break;
            case R.id.ll_more:
                //跳转资讯更多
                String columName = "";
                // Keeps the name of the last icon whose column type is 2; with no such icon the
                // name stays empty. For icons of types [1, 2, 5, 2] named A, B, C, D, the result
                // is D.
                for (int i = 0; i < iconList.size(); i++) {
                    if (iconList.get(i).getColumnType() == 2) {
                        columName = iconList.get(i).getColumnName();
                    }
                }
                // The column type is always 2 here, whatever the loop found.
                startActivity(new Intent(getActivity(), NewsMoreActivity.class).putExtra("columType", 2).putExtra("columName", columName));
                break;
            case R.id.ll_course_refresh://刷新课程
                // Re-sends the same newest-course request with the same parameters.
                requestNewestCourses();
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with bannerView.start() in onResume.
        bannerView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerView.start();
        // News and live data reload on every resume, not only on first load; live is therefore
        // requested twice when initData and onResume run back to back.
        presenter.loadHomeNewsList();
        presenter.loadHomeLive();
    }

    /*
    请求二级栏目成功回调
     */
    @Override
    public void showHomeList(List<HomeBean> iconBeanList) {
        // setLoadingState(true) runs whether or not the reply has items.
        setLoadingState(true);
        if (iconBeanList != null && iconBeanList.size() != 0) {
            if (iconList.size() != 0) iconList.clear();
            iconList.addAll(iconBeanList);
            // A fresh adapter and a four-column grid are made for each non-empty reply rather than
            // reusing one; clicks go to openColumn with the tapped position.
            BaseQuickAdapter adapter = new MainIconAdapter(R.layout.item_main_menu, iconList);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
            rvicon.setLayoutManager(layoutManager);
            rvicon.setAdapter(adapter);
            // 设置NestedScrollView正常滑动
            rvicon.setNestedScrollingEnabled(false);
            rvicon.setFocusableInTouchMode(false); // 不能获取焦点
            rvicon.setFocusable(false);
            adapter.setOnItemClickListener((adapter1, view, position) -> openColumn(position));
        }

    }

    /*
    恢复滚动至头部方法
     */
    public void finishRefreshAndScrollTop() {
        //设置scrollview滚动顶部
        scroll_view.scrollTo(0, 0);
        // Ends both the refresh and load-more states; load-more was disabled in initView, so in
        // practice only the refresh header is affected.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    /*
    请求活动成功回调
     */
    @Override
    public void showRecommendList(List<HomeBean> eventList) {
        setLoadingState(true);
        // A null or empty event list hides the events row and leaves activities as it was.
        if (eventList == null || eventList.size() == 0) {
            rv_activities.setVisibility(View.GONE);
        } else {
            if (activities.size() != 0) activities.clear();
            activities.addAll(eventList);
            // The same list object that backs the adapter is passed back in after being refilled.
            activitiesAdapter.setNewData(activities);
        }
    }

    /*
    请求推荐课程成功回调
     */
    @Override
    public void showCourseRecommendList(List<CourseAllBean.CourseRecommend> recommendsList) {
        // A null or empty reply keeps the current recommended courses on screen.
        if (recommendsList != null && recommendsList.size() != 0) {
            if (recommendCourses.size() != 0) recommendCourses.clear();
            recommendCourses.addAll(recommendsList);
            courseRecoAdapter.setNewData(recommendCourses);
        }
        // Runs even on an empty reply, so the pull-down header always closes.
        refreshLayout.finishRefreshing();
    }

    /*
    请求首页轮播图成功回调
     */
    @Override
    public void showTopList(List<HomeBean> topicList) {
        setLoadingState(true);
        if (topicList != null && topicList.size() != 0) {
            if (banners.size() != 0) banners.clear();
            banners.addAll(topicList);
            // Rebuilds the dots and resets the carousel pages for each non-empty banner reply.
            initBanner();
        }
    }

    /*
    请求失败回调
     */
    @Override
    public <T> void showError(Response<T> response) {
        // Passes false and the failed response to BaseFragment's error handling, then closes the
        // refresh header so a failed pull does not hang.
        onRequestError(false, response);
        refreshLayout.finishRefreshing();
    }

    /*
    请求资讯成功
     */
    @Override
    public void showNewsList(List<NewsDetailBean> newsListResult) {
        if (newsListResult == null || newsListResult.size() == 0) {
            // An empty or null reply leaves the previous news items in place.
            return;
        }
        if (newsList.size() != 0) newsList.clear();
        newsList.addAll(newsListResult);
        newsAdapter.setList(newsList);
    }

    /*
     请求热门直播
     */
    @Override
    public void showLiveList(List<HomeLiveBean> videoResult) {
        // Same replace-on-non-empty pattern as the other lists; the header closes after it either
        // way.
        if (videoResult != null && videoResult.size() != 0) {
            if (liveList.size() != 0) liveList.clear();
            liveList.addAll(videoResult);
            zhiboAdapter.setList(liveList);
        }
        refreshLayout.finishRefreshing();
    }

    /*
    请求签到信息成功回调
     */
    @Override
    public void showBanner(HomeBean userCredit) {
        // Stores the sign flag reported by the sign-in request; isSign returns the int compared
        // with 0 in onClick.
        signState = userCredit.isSign();
    }

    private void openColumn(int position) {
        // The bounds check ignores a position at or past the end of iconList, which can happen if
        // the list changed after the grid was drawn.
        if (iconList.size() > position) {
            // Routes by column type: 1 opens the course column through ARouter with id and name, 2
            // the news list, 4 the ranking, 5 the live column and 7 the events page; any other
            // type does nothing.
            switch (iconList.get(position).getColumnType()) {
                case 1://课程
                    ARouter.getInstance().build("/courses/activitys/CourseColumnActivity")
                            .withInt("id", iconList.get(position).getId())
                            .withString("name", iconList.get(position).getColumnName())
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out).navigation();
                    break;
                case 2://资讯
                    startActivity(new Intent(getActivity(), NewsMoreActivity.class).putExtra("columType", 2).putExtra("columName", iconList.get(position).getColumnName()));
                    break;
                case 4: // 排行榜
                    startActivity(new Intent(getActivity(), RankingActivity.class));
                    break;
                case 5://直播栏目
                    startActivity(new Intent(getActivity(), CourseLiveMoreActivity.class).putExtra("columName", iconList.get(position).getColumnName()));
                    break;
                case 7://活动
                    startActivity(new Intent(getActivity(), CourseEventActivity.class));
                    break;
            }
        }
    }

    //--------------------------------------------------------
    //初始化轮播图
    private void initBanner() {
        // Dots are built before the pages are set, so indicatorViews already has one entry per
        // banner when page changes start arriving.
        initIndicator();
        // Pages advance every 4000 ms.
        bannerView.setDelayedTime(4000);
        bannerView.setIndicatorVisible(false);
        bannerView.setPages(banners, BannerViewHolder::new);

        // The listener gets this fragment, giving it access to indicatorViews and bannerIndex.
        bannerView.addPageChangeListener(new MainPageChangeListener(this));

    }

    private void initIndicator() {
        // Without banners there is nothing to draw, and any old dots stay.
        if (banners.size() == 0) return;
        // Clears old dots first so a second banner reply does not double them.
        if (indicatorViews.size() != 0) {
            indicator.removeAllViews();
            indicatorViews.clear();
        }
        for (int i = 0; i < banners.size(); i++) {
            // When the fragment has lost its activity, that banner gets no dot, so indicatorViews
            // can end up shorter than banners.
            if (getActivity() == null) continue;
            ImageView indicatorView = new ImageView(getActivity());
            indicatorView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Layout margins are in pixels, so each dot gets 8 px on each side, 16 px between
            // neighbours.
            layoutParams.leftMargin = 8;
            layoutParams.rightMargin = 8;
            // Only the first dot starts selected, matching the carousel's first page.
            if (i == 0) {
                indicatorView.setImageResource(R.drawable.shape_main_select);
            } else {
                indicatorView.setImageResource(R.drawable.shape_main_normal);
            }
            indicatorViews.add(indicatorView);
            indicator.addView(indicatorView, layoutParams);
        }
    }

    /**
     * Builds each adapter on the same list object that its show* callback later refills, and gives
     * each RecyclerView a layout and scroll settings.
     */
    private void initAdapters() {
        /*
         * 最新课程
         */
        courseNewsAdapter = new CourseNewsAdapter(R.layout.item_course_recomend, courseNewsList);
        // Newest and recommended courses both use two-column grids.
        GridLayoutManager layoutManagercn = new GridLayoutManager(getActivity(), 2);
        // Decoration is added only when none exists, so calling this again does not stack extra
        // 40-unit spacing.
        if (rv_course_refresh.getItemDecorationCount() == 0)
            rv_course_refresh.addItemDecoration(new CommonItemDecoration(40, 40));
        rv_course_refresh.setLayoutManager(layoutManagercn);
        rv_course_refresh.setAdapter(courseNewsAdapter);
        // 设置NestedScrollView正常滑动
        rv_course_refresh.setNestedScrollingEnabled(false);
        rv_course_refresh.setFocusableInTouchMode(false); // 不能获取焦点
        rv_course_refresh.setFocusable(false);

        /*
         * 推荐课程
         */
        courseRecoAdapter = new CourseRecoAdapter(R.layout.item_course_recomend, recommendCourses);
        GridLayoutManager layoutManagerr = new GridLayoutManager(getActivity(), 2);
        if (rvCourseRecommend.getItemDecorationCount() == 0)
            rvCourseRecommend.addItemDecoration(new CommonItemDecoration(40, 40));
        rvCourseRecommend.setLayoutManager(layoutManagerr);
        rvCourseRecommend.setAdapter(courseRecoAdapter);
        // 设置NestedScrollView正常滑动
        rvCourseRecommend.setNestedScrollingEnabled(false);
        rvCourseRecommend.setFocusableInTouchMode(false); // 不能获取焦点
        rvCourseRecommend.setFocusable(false);

        /*
         * 热门直播
         */
        zhiboAdapter = new MainZhiBoAdapter(R.layout.item_main_zhibo, liveList);
        // Live streams use a vertical list.
        LinearLayoutManager layoutManagerzhibo = new LinearLayoutManager(getActivity());
        rv_zhibo.setLayoutManager(layoutManagerzhibo);
        rv_zhibo.setAdapter(zhiboAdapter);
        rv_zhibo.setNestedScrollingEnabled(false);
        rv_zhibo.setFocusableInTouchMode(false); // 不能获取焦点
        rv_zhibo.setFocusable(false);

        /*
         * 活动
         */
        activitiesAdapter = new MainActivitiesAdapter(R.layout.item_news_banner, activities);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        // Events scroll sideways in a single row.
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_activities.setLayoutManager(layoutManager1);
        rv_activities.setAdapter(activitiesAdapter);
        rv_activities.setNestedScrollingEnabled(false);
        rv_activities.setFocusableInTouchMode(false); // 不能获取焦点
        rv_activities.setFocusable(false);

        /*
         * 资讯
         */
        newsAdapter = new NewsAdapter(R.layout.item_course_news, newsList, 1);
        LinearLayoutManager layoutManagernews = new LinearLayoutManager(getActivity());
        rvCourseNews.setLayoutManager(layoutManagernews);
        rvCourseNews.setAdapter(newsAdapter);
        rvCourseNews.setNestedScrollingEnabled(false);
        rvCourseNews.setFocusableInTouchMode(false); // 不能获取焦点
        rvCourseNews.setFocusable(false);
    }

    //首页轮播图点击方法
    private void onBannerClick(int position) {
        // Switches on the banner type. Each case loops to the index equal to position, which is
        // the same item as banners.get(position), and opens its target only when state is 1;
        // otherwise it shows a "content deleted" toast. Types 1, 2, 5, 6 and -1 parse the link as
        // an int, so a non-numeric link throws NumberFormatException.
        switch (banners.get(position).getType()) {
            case 0://点击网页
                for (int i = 0; i < banners.size(); i++) {
                    if (position == i) {
                        if (banners.get(i).getState() == 1) {
                            // Type 0 treats the link as a URL and opens it in WebViewActivity with
                            // type 2.
                            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("linkurl", banners.get(i).getLink()).putExtra("type", 2));
                        } else {
                            ToastUtils.showText("该内容已删除");
                        }
                    }
                }
                break;
            case 1://栏目
                for (int i = 0; i < banners.size(); i++) {
                    if (position == i) {
                        if (banners.get(i).getState() == 1) {
                            // Type 1 uses the link as the course id for the course detail page.
                            CourseDetailsActivity.startActivityColumn(getActivity(), Integer.parseInt(banners.get(i).getLink()));
                        } else {
                            ToastUtils.showText("该内容已删除");
                        }
                    }
                }
                break;
            case 2://资讯详情
                for (int i = 0; i < banners.size(); i++) {
                    if (position == i) {
                        if (banners.get(i).getState() == 1) {
                            startActivity(new Intent(getActivity(), NewsDetailsActivity.class).putExtra("newsId", Integer.parseInt(banners.get(i).getLink())));
                        } else {
                            ToastUtils.showText("该内容已删除");
                        }
                    }
                }
                break;
            case 4://排行榜页面
                for (int i = 0; i < banners.size(); i++) {
                    if (position == i) {
                        if (banners.get(i).getState() == 1) {
                            // Type 4 ignores the link and just opens the ranking page.
                            startActivity(new Intent(getActivity(), RankingActivity.class));
                        } else {
                            ToastUtils.showText("该内容已删除");
                        }
                    }
                }
                break;
            case 5://直播详情
                for (int i = 0; i < banners.size(); i++) {
                    if (position == i) {
                        if (banners.get(i).getState() == 1) {
                            // Live details open only when AppUtil.isFastDoubleClick(1000) returns false.
                            if (!AppUtil.isFastDoubleClick(1000)) {
                                startActivity(new Intent(getActivity(), LiveDetailsActivity.class).putExtra("courseId", Integer.parseInt(banners.get(i).getLink())));
                            }
                        } else {
                            ToastUtils.showText("该内容已删除");
                        }
                    }
                }
                break;
            case 6://课程详情页面
                for (int i = 0; i < banners.size(); i++) {
                    if (position == i) {
                        if (banners.get(i).getState() == 1) {
                            // Compares the logged-in user id with the banner's luserid: a match
                            // opens the teacher course map, anything else the student one. Unlike
                            // the other cases, a state other than 1 does nothing here and shows no
                            // toast.
                            if (AppPreferences.getUserId().equals(banners.get(i).getLuserid())) {//如果是老师
                                ARouter.getInstance().build("/courses/teacher/activity/TeacherMapDetailsActivity")
                                        .withInt("courseId", Integer.parseInt(banners.get(i).getLink()))
                                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out).navigation();
                            } else {
                                ARouter.getInstance().build("/courses/student/activity/CourseMapDetailsActivity")
                                        .withInt("courseId", Integer.parseInt(banners.get(i).getLink()))
                                        .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out).navigation();
                            }
                        }
                    }
                }
                break;
            case 8://点击积分兑换
                for (int i = 0; i < banners.size(); i++) {
                    if (position == i) {
                        if (banners.get(i).getState() == 1) {
                            // Type 8 ignores the link and opens the points exchange page.
                            startActivity(new Intent(getActivity(), MineConversionActivity.class));
                        } else {
                            ToastUtils.showText("该内容已删除");
                        }
                    }
                }
                break;
            case -1://活动详情
                for (int i = 0; i < banners.size(); i++) {
                    if (position == i) {
                        if (banners.get(i).getState() == 1) {
                            // Type -1 uses the link as the event id for the ARouter event route,
                            // the same route that event list clicks use.
                            ARouter.getInstance().build("/activity/EventDetailsActivity")
                                    .withInt("eventId", Integer.parseInt(banners.get(i).getLink()))
                                    .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out).navigation();
                        } else {
                            ToastUtils.showText("该内容已删除");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Posts a JSON body such as {"dayNum":"7","count":"8","userId":...,"rootcompanyid":...}, with
     * all values as strings and key order as the HashMap gives it. The reply goes to
     * MainCourseCallback, which receives this fragment and the current activity.
     */
    private void requestNewestCourses() {
        //请求最新课程
        Map<String, String> params = new HashMap<>();
        params.put("dayNum", "7");
        params.put("count", "8");
        params.put("userId", AppPreferences.getUserId());
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        // The request is tagged with this fragment through HttpManager, and the body is the map
        // serialised by org.json.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.newestCourse, this, new JSONObject(params).toString(), new MainCourseCallback(this, getActivity()));
    }

    /**
     * Ad read by showAd and onAdConfirm; null until setMainAd stores one.
     */
    public MainAdBean mainAd;


    private void showAd() {
        // Any trigger value other than 1 means no dialog at all.
        if (mainAd.isTrigger() != 1)
            return;
        // Styles 3 and 4 show the ad image in a small or large dialog, 5 and 6 show a text dialog
        // in a small or large layout, and any other style shows nothing.
        switch (mainAd.getStyle()) {
            case 3:
                AlertDialogUtils.showAdDialog(getActivity(), R.layout.layout_ad_small_dialog, mainAd.getImg(), this::onAdConfirm);
                break;
            case 4:
                AlertDialogUtils.showAdDialog(getActivity(), R.layout.layout_ad_dialog, mainAd.getImg(), this::onAdConfirm);
                break;
            case 5:
                AlertDialogUtils.showAdTextDialog(getActivity(), R.layout.layout_ad_text_small_dialog, mainAd.getSkipButtonText(),
                        mainAd.getTextTitle(), mainAd.getTextContent(), this::onAdConfirm);
                break;
            case 6:
                AlertDialogUtils.showAdTextDialog(getActivity(), R.layout.layout_ad_text_big_dialog, mainAd.getSkipButtonText(),
                        mainAd.getTextTitle(), mainAd.getTextContent(), this::onAdConfirm);
                break;
        }
    }

    //点击广告
    private void onAdConfirm() {
        // Reports the ad id through addUserMessageAppTrigger before routing, so the report goes
        // out even if routing opens nothing.
        addUserMessageAppTrigger(String.valueOf(mainAd.getId()));
        // Routes by the ad's type, type id, owner id, status and type name, all taken from mainAd;
        // "1" is a fixed last argument.
        ClassCommentUtils.routeByMessageType(getActivity(), String.valueOf(mainAd.getType()),
                String.valueOf(mainAd.getTypeId()), mainAd.getLuserId(), mainAd.getHdStatus(), mainAd.getTypeName(), "1");
    }

    /**
     * Sends a GET with the user id as "userid"; tagging with this fragment lets OkGo requests be
     * cancelled by tag, and MainAdCallback handles the reply.
     */
    public void requestAppProgress() {
        //获取app弹窗
        OkGo.<String>get(UrlPaths.getMessageAppProgress)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .execute(new MainAdCallback(this));
    }


}
