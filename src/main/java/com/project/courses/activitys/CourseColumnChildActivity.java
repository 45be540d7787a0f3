/*
 * Shows a single column's courses as a paged list sorted by one of three tabs, with no child
 * column strip. onResume drives loading by requesting page 1 each time the screen comes forward,
 * and tab taps do the same. showErLevelSingleList replaces or extends courseList, and
 * showMoreErLevelSingleList appends later pages. Each request sends courseColumnId, sortKey, page
 * and pageSize together with the user and root company ids. initViews creates the presenter and
 * initData creates the adapter, so both must run before initListeners and onResume use them.
 */
package com.project.courses.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.core.model.LzyResponse;
import com.project.base.refresh.LoadBottomView;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.AnimalUtil;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.R;
import com.project.courses.R2;
import com.project.courses.adapter.CourseColumAdapter;
import com.project.courses.bean.CourseListBean;

import app.user.AppPreferences;
import app.courses.callback2.CourseColumnChildRefreshListener;
import app.courses.callback2.CourseColumnChildScrollListener;
import app.course.detail.presenter.CourseColumnChildPresenter;
import courses.view.contract.SecondLevelCourseView;

import java.util.ArrayList;
import java.util.List;

//课程二级栏栏目

public @Route(
    path = "/courses/activitys/CourseColumnChildActivity"
) class CourseColumnChildActivity extends BaseActivity implements SecondLevelCourseView {

  @BindView(R2.id.recycler_view) public RecyclerView recyclerView;
  @BindView(R2.id.refreshLayout) public TwinklingRefreshLayout refreshLayout;
  @BindView(R2.id.tv_default) public TextView tvDefault;
  @BindView(R2.id.tv_new) public TextView tvNew;
  @BindView(R2.id.tv_hot) public TextView tvHot;
  @BindView(R2.id.iv_top) public ImageView iv_Top;
  @BindView(R2.id.iv_default) public ImageView ivDefault;
  @BindView(R2.id.iv_new) public ImageView ivNew;
  @BindView(R2.id.iv_hot) public ImageView ivHot;

  public CourseColumAdapter courseAdapter;
  public CourseColumnChildPresenter presenter;
  @Autowired public int courseColumnId;
  @Autowired public String columnName;
  public List<CourseListBean> courseList = new ArrayList<>();
  public int page = 1;
  /**
   * Number of items requested per page, sent with every load.
   */
  public int pageSize = 10;
  /**
   * The tab handlers keep this in step with sortKey, but only sortKey is sent to the presenter.
   */
  public int sortType = 1;
  //排序规则 1综合 2最新 3热门
  public int sortKey = 1;

  /**
   * Static accessors over page, sortKey and pageSize, for code that holds only an activity
   * reference, like the listeners constructed with this in initListeners.
   */
  public static int getPage(CourseColumnChildActivity activity) {
    return activity.page;
  }

  /**
   * Increments page before returning it, so a page of 3 becomes and returns 4.
   */
  public static int nextPage(CourseColumnChildActivity activity) {
    return ++activity.page;
  }

  public static int getSortKey(CourseColumnChildActivity activity) {
    return activity.sortKey;
  }

  public static int getPageSize(CourseColumnChildActivity activity) {
    return activity.pageSize;
  }

  public static int setPage(CourseColumnChildActivity activity, int page) {
    activity.page = page;
    return page;
  }

  @Override
  public void initData() {
    // Only the default tab's icon starts active. No data is requested here because onResume
    // performs the first load.
    ivDefault.setActivated(true);

    courseAdapter = new CourseColumAdapter(courseList);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(courseAdapter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.course_activity_column_child;
  }

  @Override
  public boolean isContentPageEnabled() {
    return true;
  }

  @Override public void initViews() {
    // Read straight from the intent, so a missing "courseColumnId" gives 0.
    courseColumnId = getIntent().getIntExtra("courseColumnId", 0);
    columnName = getIntent().getStringExtra("name");
    setTitle(columnName);
    setShareIcon(R.mipmap.icon_search, v -> {
      try {
        // Opens the search screen by class name with a shared-element transition tagged
        // "search_name". If the class cannot be loaded, the stack trace is printed and nothing
        // opens.
        AnimalUtil.startSharedElementActivity(this, v, "search_name",
                Class.forName("com.project.h3c.activity.search.SearchActivity"));
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
    });
    refreshLayout.setHeaderView(new SinaRefreshHeader(this));
    refreshLayout.setBottomView(new LoadBottomView(this));
    // Created before initData and onResume, both of which depend on it.
    presenter = new CourseColumnChildPresenter<>(this);
  }

  @Override public void initListeners() {
    refreshLayout.setOnRefreshListener(new CourseColumnChildRefreshListener(this));
    courseAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Uses the same routing by course type as CourseColumnActivity: 1 opens course details, 2
      // news, 5 live, 6 a map view chosen by role. Other types are ignored.
      switch (courseList.get(position).getCourseType()) {
        case 1://课程
          CourseDetailsActivity.startActivityColumn(CourseColumnChildActivity.this, courseList.get(position).getId());
          break;
        case 2://资讯
          ARouter.getInstance()
              .build("/activity/news/NewsDetailsActivity")
              .withInt("newsId", courseList.get(position).getId())
              .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
              .navigation();
          break;
        case 5://直播课程
          // Taps that AppUtil.isFastClick flags for the 1000 interval are dropped, so only one
          // live screen opens.
          if (!AppUtil.isFastClick(1000)) {
            startActivity(new Intent(CourseColumnChildActivity.this, LiveDetailsActivity.class)
                .putExtra("courseId", courseList.get(position).getId()));
          }
          break;
        case 6:
          //判断 是讲师还是学员
          if ((AppPreferences.getLecturerId() + "").equals(String.valueOf(
              courseList.get(position).getSpeakerId()))) {
            ARouter.getInstance()
                .build("/courses/teacher/activity/TeacherMapDetailsActivity")
                .withInt("courseId", courseList.get(position).getId())
                .withTransition(com.project.base.R.anim.push_bottom_in, com.project.base.R.anim.push_bottom_out)
                .navigation();
          } else {
            ARouter.getInstance()
                .build("/courses/student/activity/CourseMapDetailsActivity")
                .withInt("courseId", courseList.get(position).getId())
                .withTransition(com.project.base.R.anim.push_bottom_in, com.project.base.R.anim.push_bottom_out)
                .navigation();
          }
          break;
      }
    });

    recyclerView.addOnScrollListener(new CourseColumnChildScrollListener(this));
  }

  @OnClick({ R2.id.tv_default, R2.id.tv_new, R2.id.tv_hot, R2.id.iv_top })
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tv_default) {
      setTabTextColors(R.color.color_333, R.color.color_999, R.color.color_999);
      ivDefault.setActivated(true);
      ivNew.setActivated(false);
      ivHot.setActivated(false);
      sortType = 1;
      sortKey = 1;
      page = 1;
      presenter.loadErLevelSingle(String.valueOf(courseColumnId), sortKey, page, pageSize ,
          AppPreferences.getUserId(), AppPreferences.getRootCompanyId());
    } else if (id == R.id.tv_new) {
      setTabTextColors(R.color.color_999, R.color.color_333, R.color.color_999);
      ivDefault.setActivated(false);
      ivNew.setActivated(true);
      ivHot.setActivated(false);
      sortType = 2;
      sortKey = 2;
      page = 1;
      presenter.loadErLevelSingle(String.valueOf(courseColumnId), sortKey, page, pageSize ,
          AppPreferences.getUserId(), AppPreferences.getRootCompanyId());
    } else if (id == R.id.tv_hot) {
      setTabTextColors(R.color.color_999, R.color.color_999, R.color.color_333);
      ivDefault.setActivated(false);
      ivNew.setActivated(false);
      ivHot.setActivated(true);
      sortType = 3;
      sortKey = 3;
      page = 1;
      presenter.loadErLevelSingle(String.valueOf(courseColumnId), sortKey, page, pageSize ,
          AppPreferences.getUserId(), AppPreferences.getRootCompanyId());
    } else if (id == R.id.iv_top) {
      recyclerView.smoothScrollToPosition(0);
    }
  }

  /**
   * Takes color resource ids in tab order: default, newest, hot.
   */
  private void setTabTextColors(int color1, int color2, int color3) {
    tvDefault.setTextColor(getResources().getColor(color1));
    tvNew.setTextColor(getResources().getColor(color2));
    tvHot.setTextColor(getResources().getColor(color3));
  }

  @Override public void onResume() {
    super.onResume();
    // Every resume reloads page 1. This serves as the first load after creation and also refreshes
    // the list when the screen comes back into view.
    page = 1;
    presenter.loadErLevelSingle(String.valueOf(courseColumnId), sortKey, page, pageSize ,
        AppPreferences.getUserId(), AppPreferences.getRootCompanyId());
  }

  @Override public void showErLevelSingleList(List<CourseListBean> getCourseList) {
    refreshUI(true);
    // Any null or empty reply hides the list, whatever the current page.
    if (getCourseList == null || getCourseList.size() == 0) {
      refreshLayout.setVisibility(View.GONE);
    } else {
      refreshLayout.setVisibility(View.VISIBLE);
      if (page == 1) {
        courseList.clear();
      }
      // Course type 2 gets item type 2 and every other type gets 1. For example, types 2 and 6
      // become 2 and 1.
      for (int i = 0; i < getCourseList.size(); i++) {
        if (getCourseList.get(i).getCourseType() == 2) {
          getCourseList.get(i).setItemType(2);
        } else {
          getCourseList.get(i).setItemType(1);
        }
      }
      courseList.addAll(getCourseList);
      courseAdapter.setNewData(courseList);
    }
    // Ends the pull-to-refresh animation in every case.
    refreshLayout.finishRefreshing();
  }


  @Override public void showMoreErLevelSingleList(List<CourseListBean> getMoreCourseList) {
    refreshUI(true);
    // Non-empty pages are shown and appended. An empty reply hides the list when page is 1;
    // otherwise it toasts that no more data exists.
    if (getMoreCourseList != null && getMoreCourseList.size() > 0) {
      refreshLayout.setVisibility(View.VISIBLE);
      for (int i = 0; i < getMoreCourseList.size(); i++) {
        if (getMoreCourseList.get(i).getCourseType() == 2) {
          getMoreCourseList.get(i).setItemType(2);
        } else {
          getMoreCourseList.get(i).setItemType(1);
        }
      }
      courseList.addAll(getMoreCourseList);
      courseAdapter.setNewData(courseList);
    } else if (page == 1) {
      refreshLayout.setVisibility(View.GONE);
    } else {
      LoadBottomView loadBottomView = new LoadBottomView(this);
      loadBottomView.setmStatus(LoadBottomView.Status.THE_END);
      ToastUtils.showText("暂无更多数据!");
    }
    // Stops the load-more indicator in every case.
    refreshLayout.finishLoadmore();
  }

  @Override public <T> void showError(Response<LzyResponse<T>> errorResponse) {
    refreshErrorUI(true, errorResponse);
  }
}
