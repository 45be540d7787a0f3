/*
 * Shows one course column as a horizontal strip of its child columns above a paged, sortable list
 * of the courses in the selected child. initData asks the presenter for the column's children.
 * showCourseColumnList then selects the first child and requests page 1, and showErLevelSingleList
 * replaces or extends courseList from the reply. Tab taps, child taps and onResume all reset page
 * to 1 and reload using the shared columnId, childId and sortType, while showMoreErLevelSingleList
 * appends later pages. initViews must run before initData, and initData before initListeners,
 * because each uses objects the previous one creates.
 */
package com.project.courses.activitys;

import android.content.Intent;
import android.text.TextUtils;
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
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.R;
import com.project.courses.R2;
import com.project.courses.adapter.ColumTextAdapter;
import com.project.courses.adapter.CourseColumAdapter;
import com.project.courses.bean.ColmunTextBean;
import com.project.courses.bean.CourseListBean;

import app.user.AppPreferences;
import app.courses.callback2.CourseColumnRefreshListener;
import app.courses.callback2.CourseColumnScrollListener;
import app.course.detail.presenter.CourseColumnPresenter;
import courses.view.contract.CourseColumnView;

import java.util.ArrayList;
import java.util.List;

//课程二级栏栏目

public @Route(
    path = "/courses/activitys/CourseColumnActivity"
) class CourseColumnActivity extends BaseActivity implements CourseColumnView {

  @BindView(R2.id.recycler_view) public RecyclerView recyclerView;
  @BindView(R2.id.refreshLayout) public TwinklingRefreshLayout refreshLayout;
  @BindView(R2.id.recycler_text) public RecyclerView recyclerText;
  @BindView(R2.id.tv_default) public TextView tvDefault;
  @BindView(R2.id.tv_new) public TextView tvNew;
  @BindView(R2.id.tv_hot) public TextView tvHot;
  @BindView(R2.id.iv_top) public ImageView iv_Top;
  @BindView(R2.id.iv_default) public ImageView ivDefault;
  @BindView(R2.id.iv_new) public ImageView ivNew;
  @BindView(R2.id.iv_hot) public ImageView ivHot;

  public CourseColumAdapter courseAdapter;
  public ColumTextAdapter textAdapter;
  //一级栏目
  @Autowired public int columnId;
  @Autowired public String columnName;
  public CourseColumnPresenter presenter;
  public int tabIndex = 1;
  /**
   * Child columns shown in recyclerText. At most one entry has its click flag set, and that
   * entry's id is the one stored in childId.
   */
  public List<ColmunTextBean.ChildListBean> textList = new ArrayList<>();
  /**
   * Backing list of courseAdapter. A page 1 reply replaces its contents; later pages are appended
   * to it.
   */
  public List<CourseListBean> courseList = new ArrayList<>();
  /**
   * 1-based page of the course list last requested. Every reload from a tab, a child tap or a
   * resume sets it back to 1.
   */
  public int page = 1;
  /**
   * Id of the selected child column as a string. It stays empty until the first child list
   * arrives, which keeps onResume from loading before then.
   */
  public String childId = "";
  //排序规则 1综合 2最新 3热门
  public int sortType = 1;

  /**
   * Static accessors over page and sortType, for code that holds only an activity reference, like
   * the listeners constructed with this in initListeners.
   */
  public static int getPage(CourseColumnActivity activity) {
    return activity.page;
  }

  /**
   * Increments page before returning it, so a page of 1 yields 2.
   */
  public static int nextPage(CourseColumnActivity activity) {
    return ++activity.page;
  }

  public static int getSortType(CourseColumnActivity activity) {
    return activity.sortType;
  }

  /**
   * Stores the given page and returns it, so a caller can set and use it in one expression.
   */
  public static int setPage(CourseColumnActivity activity, int page) {
    activity.page = page;
    return page;
  }

  @Override
  public void initData() {
    // The default sort icon starts active to match the initial sortType of 1.
    ivDefault.setActivated(true);
    // Requests the child columns. The reply arrives in showCourseColumnList, which starts the
    // first course load, so presenter must already exist from initViews.
    presenter.loadCourseColumn(String.valueOf(columnId), AppPreferences.getRootCompanyId());
    // The adapter wraps courseList itself, and later calls hand it the same list, so edits to
    // courseList are what it shows.
    courseAdapter = new CourseColumAdapter(courseList);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(courseAdapter);

    textAdapter =
        new ColumTextAdapter(R.layout.course_item_text, textList);
    LinearLayoutManager textLayoutManager = new LinearLayoutManager(this);
    // Child columns scroll sideways as a tab strip.
    textLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerText.setLayoutManager(textLayoutManager);
    recyclerText.setAdapter(textAdapter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.course_activity_column;
  }

  @Override
  public boolean isContentPageEnabled() {
    return true;
  }

  @Override public void initViews() {
    // Reads the extras directly, so a missing "id" yields 0 here rather than keeping any autowired
    // value.
    columnId = getIntent().getIntExtra("id", 0);
    columnName = getIntent().getStringExtra("name");
    setTitle(columnName);
    setShareIcon(R.mipmap.icon_search, v -> {
      ARouter.getInstance()
              .build("/activity/search/SearchActivity")
              .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
              .navigation();
    });
    refreshLayout.setHeaderView(new SinaRefreshHeader(this));
    refreshLayout.setBottomView(new LoadBottomView(this));
    // Created here because initData, which needs it immediately, relies on it already existing.
    presenter = new CourseColumnPresenter<>(this);
  }

  @Override public void initListeners() {
    // Selecting a child marks only that item as clicked, records its id and reloads page 1 with
    // the current sort. For example, tapping position 2 sets childId to that item's id and clears
    // the flags at positions 0 and 1.
    textAdapter.setOnItemClickListener((adapter, view, position) -> {
      //设置栏目选中状态
      for (int i = 0; i < textList.size(); i++) {
        if (position == i) {
          textList.get(position).setClick(true);
        } else {
          textList.get(i).setClick(false);
        }
      }
      adapter.notifyDataSetChanged();
      childId = String.valueOf(textList.get(position).getId());
      page = 1;
      presenter.loadErLevelSingle(columnId, childId, sortType, page);
    });

    refreshLayout.setOnRefreshListener(new CourseColumnRefreshListener(this));
    courseAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Routes by course type: 1 opens course details, 2 opens news details, 5 opens live details,
      // and 6 opens a map view chosen by role. Any other type does nothing.
      switch (courseList.get(position).getCourseType()) {
        case 1://课程
          CourseDetailsActivity.startActivityColumn(CourseColumnActivity.this, courseList.get(position).getId());
          break;
        case 2://资讯
          ARouter.getInstance()
              .build("/activity/news/NewsDetailsActivity")
              .withInt("newsId", courseList.get(position).getId())
              .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
              .navigation();
          break;
        case 5://直播课程
          // Taps that AppUtil.isFastClick flags for the 1000 interval are dropped, so a double tap
          // opens the live screen only once.
          if (!AppUtil.isFastClick(1000)) {
            startActivity(new Intent(CourseColumnActivity.this, LiveDetailsActivity.class)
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

    recyclerView.addOnScrollListener(new CourseColumnScrollListener(this));
  }

  @OnClick({ R2.id.tv_default, R2.id.tv_new, R2.id.tv_hot, R2.id.iv_top })
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tv_default) {
      setTabTextColors(R.color.color_333, R.color.color_999, R.color.color_999);
      ivDefault.setActivated(true);
      ivNew.setActivated(false);
      ivHot.setActivated(false);
      tabIndex = 1;
      sortType = 1;
      page = 1;
      presenter.loadErLevelSingle(columnId, childId, sortType, page);
    } else if (id == R.id.tv_new) {
      setTabTextColors(R.color.color_999, R.color.color_333, R.color.color_999);
      ivDefault.setActivated(false);
      ivNew.setActivated(true);
      ivHot.setActivated(false);
      tabIndex = 2;
      sortType = 2;
      page = 1;
      presenter.loadErLevelSingle(columnId, childId, sortType, page);
    } else if (id == R.id.tv_hot) {
      setTabTextColors(R.color.color_999, R.color.color_999, R.color.color_333);
      ivDefault.setActivated(false);
      ivNew.setActivated(false);
      ivHot.setActivated(true);
      tabIndex = 3;
      sortType = 3;
      page = 1;
      presenter.loadErLevelSingle(columnId, childId, sortType, page);
    } else if (id == R.id.iv_top) {
      recyclerView.smoothScrollToPosition(0);
    }
  }

  /**
   * Takes color resource ids in tab order: default, newest, hot. Callers pass color_333 for the
   * active tab and color_999 for the other two.
   */
  private void setTabTextColors(int color1, int color2, int color3) {
    tvDefault.setTextColor(getResources().getColor(color1));
    tvNew.setTextColor(getResources().getColor(color2));
    tvHot.setTextColor(getResources().getColor(color3));
  }

  @Override public void onResume() {
    super.onResume();
    // Skips the reload until the first child list has set childId, so the initial load comes only
    // from showCourseColumnList. Later resumes refresh page 1.
    if (!TextUtils.isEmpty(childId)) {
      page = 1;
      presenter.loadErLevelSingle(columnId, childId, sortType, page);
    }
  }

  @Override public void showCourseColumnList(ColmunTextBean colmunBean) {
    // Runs before the null check, so it happens for every reply.
    refreshUI(true);
    if (colmunBean != null) {
      if (textList.size() != 0) {
        textList.clear();
      }
      textList.addAll(colmunBean.getChildList());
      // Resets the selection so only the first child is marked, matching the childId chosen below.
      for (int i = 0; i < textList.size(); i ++) {
        if (i == 0) {
          textList.get(0).setClick(true);
        } else {
          textList.get(i).setClick(false);
        }
      }
      textAdapter.setNewData(textList);
      // With no child columns, nothing is requested and the course list keeps its earlier
      // contents.
      if (textList.size() > 0) {
        //首次进入 默认加载第一项栏目所对应的课程
        childId = String.valueOf(textList.get(0).getId());
        page = 1;
        presenter.loadErLevelSingle(columnId, childId, sortType, page);
      }
    }
  }

  @Override public <T> void showError(Response<LzyResponse<T>> errorResponse) {
    refreshErrorUI(true, errorResponse);
  }

  @Override public void showErLevelSingleList(List<CourseListBean> getCourseList) {
    refreshUI(true);
    // A null or empty first page hides the whole list. An empty later page leaves the current
    // items in place.
    if (getCourseList == null || getCourseList.size() == 0) {
      if (page == 1) {
        refreshLayout.setVisibility(View.GONE);
      }
    } else {
      refreshLayout.setVisibility(View.VISIBLE);
      if (page == 1) {
        courseList.clear();
      }
      // News items (course type 2) get item type 2 and every other type gets 1, which picks the
      // row layout. For example, types 1, 2 and 5 become 1, 2 and 1.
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
    // Ends the pull-to-refresh animation whether or not data came back.
    refreshLayout.finishRefreshing();
  }

  @Override public void showMoreErLevelSingleList(List<CourseListBean> getMoreCourseList) {
    refreshUI(true);
    // A non-empty page is appended after each item is typed the same way as on page 1.
    if (getMoreCourseList != null && getMoreCourseList.size() > 0) {
      for (int i = 0; i < getMoreCourseList.size(); i++) {
        if (getMoreCourseList.get(i).getCourseType() == 2) {
          getMoreCourseList.get(i).setItemType(2);
        } else {
          getMoreCourseList.get(i).setItemType(1);
        }
      }
      courseList.addAll(getMoreCourseList);
      courseAdapter.setNewData(courseList);
    } else {
      LoadBottomView loadBottomView = new LoadBottomView(this);
      loadBottomView.setmStatus(LoadBottomView.Status.THE_END);
      // An empty next page only shows a toast, and the list stays as it was.
      ToastUtils.showText(getResources().getString(R.string.refresh_no_data));
    }
    // Stops the load-more indicator in every case.
    refreshLayout.finishLoadmore();
  }
}
