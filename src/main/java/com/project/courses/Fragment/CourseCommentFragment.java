/*
 * Shows a course's paged comment list and, when the host passes in its input views, posts new
 * comments. Load results come back through the CourseNewsView callbacks. showCourseList appends a
 * page, and moreCourseList replaces the list on page 1. Both fill the commentList that the adapter
 * shows and stop the refresh layout's spinner. hideLoading is reached after a comment is
 * submitted: it clears the input and reloads. If the commenter is not the course's user, it also
 * awards credit and sends a notification chosen by sourceType. Paging state and the presenter are
 * also exposed through static accessors.
 */
package com.project.courses.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.project.base.adapter.CourseCommentAdapter;
import com.project.base.base.BaseFragment;
import com.project.base.bean.CourseAllBean;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.ToastUtils;
import com.project.courses.R;
import com.project.courses.R2;

import app.user.AppPreferences;
import app.courses.callback.CourseCommentRefreshListener;
import app.course.detail.presenter.CourseCommentPresenter;
import courses.view.contract.CourseNewsView;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentFragment extends BaseFragment implements CourseNewsView {

    @BindView(R2.id.rv_comment)
    public RecyclerView rv_comment;
    @BindView(R2.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    /**
     * Created in initData around commentList, and every later setNewData call passes that same
     * list object back.
     */
    public CourseCommentAdapter adapter;
    /**
     * Holds every page shown so far; it is only cleared when moreCourseList receives page 1 again.
     */
    public List<CourseAllBean> commentList = new ArrayList<>();
    /**
     * 1-based page number sent with each load; setCurrentPage and setPage change it from outside.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * 0 for a named comment and 1 for an anonymous one; toggled by anonymousButton and sent with
     * both the comment and the notification.
     */
    public int anonymous;

    public CourseCommentPresenter presenter;

    public int courseId;
    public int courseType;
    public ClearEditText commentInput;
    public Button submitButton;
    public ImageView anonymousButton;
    public String userId;
    public int sourceType;


    public CourseCommentFragment() {
    }

    /**
     * Only courseId, userId and sourceType go into the arguments. If the system recreates this
     * fragment through the empty constructor, only those come back in initView. courseType and the
     * three host views stay at their defaults, and the null checks in addListener then skip wiring
     * the buttons.
     */
    public CourseCommentFragment(int courseType, int courseId, ClearEditText commentInput, Button submitButton, ImageView anonymousButton, String userId, int sourceType) {
        this.courseType = courseType;
        this.courseId = courseId;
        this.commentInput = commentInput;
        this.submitButton = submitButton;
        this.anonymousButton = anonymousButton;
        this.userId = userId;
        this.sourceType = sourceType;
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        args.putString("userId", userId);
        args.putInt("sourceType", sourceType);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_fragment_comment;
    }

    @Override
    public void initView(View view) {
        // Argument values overwrite the constructor's; getArguments is null only when the empty
        // constructor ran and nothing was set.
        if (getArguments() != null) {
            courseId = getArguments().getInt("courseId");
            userId = getArguments().getString("userId");
            sourceType = getArguments().getInt("sourceType");
        }
        presenter = new CourseCommentPresenter<>(this);
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        refreshLayout.setEnableOverScroll(false);
        // Pull-to-refresh is switched off even though a header view is installed.
        refreshLayout.setEnableRefresh(false);

    }

    @Override
    public void initData() {
        // The first page is requested before the adapter is built; both work on the same
        // commentList.
        presenter.loadCourseComment(String.valueOf(courseId), page, pageSize);  //评论
        adapter = new CourseCommentAdapter(R.layout.item_comment_course, commentList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_comment.setLayoutManager(manager);
        rv_comment.setAdapter(adapter);
        // The list takes no part in nested scrolling, leaving scrolling to any enclosing scroll
        // container.
        rv_comment.setNestedScrollingEnabled(false);
    }


    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new CourseCommentRefreshListener(this));
        //提交评论
        if (submitButton != null) submitButton.setOnClickListener(v -> {
            // Empty text shows a prompt toast and stops; whitespace-only text is not empty for
            // TextUtils.isEmpty and passes.
            String content = commentInput.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showText("请输入内容!");
                return;
            }

            // The comment is only posted inside the callback given to checkContentAliyunScan, and
            // the text is read from the field again there.
            checkContentAliyunScan(commentInput.getText().toString(), () -> {
                presenter.addCourseComment(AppPreferences.getUserId(), String.valueOf(courseId), commentInput.getText().toString(), anonymous);
            });
        });

        //是否显示匿名提交评论
        if (anonymousButton != null) anonymousButton.setOnClickListener(v -> {
            // Flips between 0 and 1. From 0 the icon is tinted with the theme color and the flag
            // becomes 1; otherwise the icon drawable is set again and the flag returns to 0.
            if (anonymous == 0) {
                AppUtil.setImageTint(anonymousButton, R.color.ThemeColor);
                anonymous = 1;
                ToastUtils.showText("匿名发布");
            } else {
                anonymousButton.setImageResource(R.drawable.icon_topic_niming);
                anonymous = 0;
                ToastUtils.showText("取消匿名发布");
            }
        });


    }


    @Override
    public <T> void showError(Response<T> response) {
        onRequestError(false, response);
    }

    /**
     * 展示评论列表
     *
     * @param courseNewsListBean
     */
    @Override
    public void showCourseList(List<CourseAllBean> courseNewsListBean) {
        // Handles load-more results. A non-empty page is appended after what is shown, while a
        // null or empty one only shows a no-more-data toast. The load-more spinner is stopped
        // either way.
        setLoadingState(true);
        if (courseNewsListBean != null && courseNewsListBean.size() > 0) {
            commentList.addAll(courseNewsListBean);
            adapter.setNewData(commentList);
        } else {
            ToastUtils.showText("暂无更多数据!");
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void moreCourseList(List<CourseAllBean> moreList) {
        // Handles loads that may replace the list. On page 1 the old entries are cleared first, so
        // a reload that returns 10 items leaves exactly 10 rather than 20. An empty result on page
        // 1 swaps the list for the empty view, and on later pages it changes nothing visible. The
        // refresh spinner is stopped in every case.
        setLoadingState(true);
        if (moreList == null || moreList.size() == 0) {
            if (page == 1) {
                setListVisibility(View.GONE, View.VISIBLE);
            }
        } else {
            setListVisibility(View.VISIBLE, View.GONE);
            if (page == 1) {
                commentList.clear();
            }
            commentList.addAll(moreList);
            adapter.setNewData(commentList);
        }
        refreshLayout.finishRefreshing();
    }

    /**
     * 提交评论返回
     */
    @Override
    public void hideLoading() {
        commentInput.setText("");
        AppUtil.hideSoftKeyboard(getActivity());
        ToastUtils.showText("评论成功");
        // Reloads with the current page and pageSize, which is not necessarily page 1.
        presenter.loadCourseComment(String.valueOf(courseId), page, pageSize);

        // Credit and the notification are skipped when the commenter is the course's own userId.
        // sourceType 1, 2 and 3 pick the recorded-course, live-course and knowledge-map
        // notification, and any other value sends none. anonymous goes along as "0" or "1".
        if (!AppPreferences.getUserId().equals(userId)) {
            addUserCredit(AppPreferences.getUserId(), "评论课程", "", () -> {

            });

            //录播课程、直播课程、知识地图被评论
            if (sourceType == 1) {
                sendUMengMessage(AppPreferences.getUserId(), "录播课程被评论（讲师）", "1", String.valueOf(courseId), "", "", "", "", String.valueOf(anonymous), "");
            } else if (sourceType == 2) {
                sendUMengMessage(AppPreferences.getUserId(), "直播课程被评论（讲师）", "2", String.valueOf(courseId), "", "", "", "", String.valueOf(anonymous), "");
            } else if (sourceType == 3) {
                sendUMengMessage(AppPreferences.getUserId(), "知识地图被评论（讲师）", "3", String.valueOf(courseId), "", "", "", "", String.valueOf(anonymous), "");
            }
        }

    }

    public static int getCourseId(CourseCommentFragment fragment) {
        return fragment.courseId;
    }

    public static int getPageSize(CourseCommentFragment fragment) {
        return fragment.pageSize;
    }

    public static int getPage(CourseCommentFragment fragment) {
        return fragment.page;
    }

    /**
     * Stores the new page and returns the same value.
     */
    public static int setPage(CourseCommentFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    /**
     * Pre-increments, so page 1 becomes 2 and 2 is returned.
     */
    public static int setCurrentPage(CourseCommentFragment fragment) {
        return ++fragment.page;
    }

    public static CourseCommentPresenter getPresenter(CourseCommentFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }


    /**
     * The first argument goes to the list and the second to the empty view; for example, (GONE,
     * VISIBLE) shows only the empty placeholder.
     */
    private void setListVisibility(int listVisibility, int emptyView) {
        rv_comment.setVisibility(listVisibility);
        empty_view.setVisibility(emptyView);

    }
}
