/*
 * Shows one news item. initData() asks NewsDetailsPresenter for the details, records a read and
 * fetches the first COMMENT_COUNT comments. The presenter answers through showNewsList,
 * showNewsCommentList, addNewsComment or showError. The body is HTML shown in a WebView built in
 * code, and a JavaScript interface lets taps on its images open BigImageActivity with URLs pulled
 * from that HTML. A comment is sent through getCntScanEnd before the presenter posts it, and the
 * comment list is then reloaded; the follow dialog and followUrl are static so CommentMoreActivity
 * reuses them.
 */
package com.project.h3c.activity.news;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.project.base.activity.BigImageActivity;
import com.project.base.adapter.CommentAdapter;
import com.project.base.base.BaseActivity;
import com.project.base.bean.CourseAllBean;
import com.project.base.config.UrlPaths;
import com.project.base.utils.AlertDialogUtils;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClearEditText;
import com.project.base.utils.DataUtils;
import com.project.base.utils.ToastUtils;
import com.project.base.utils.WebViewUtils;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.courses.bean.CourseDetailsBean;
import com.project.h3c.R;

import app.course.listeners.news.NewsDetailsWebViewClient;
import app.course.listeners.news.NewsFollowCallback;
import app.news.view.NewsCommentView;
import app.presenter.NewsDetailsPresenter;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯详情: 标题、来源与时间、正文 (网页), 前 5 条评论 (查看更多进入 CommentMoreActivity),
 * 发表评论 (可匿名), 评论者的关注/取消关注与举报.
 */
@Route(path = "/activity/news/NewsDetailsActivity")
public class NewsDetailsActivity extends BaseActivity implements NewsCommentView {
    /** 详情页显示的评论条数 */
    public static final int COMMENT_COUNT = 5;

    public TextView itemTvTitle;
    public TextView tvSource;
    public RecyclerView recyclerView;
    public TextView tv_more;
    public LinearLayout ll_content;
    public NestedScrollView scroll_view;
    public ClearEditText barEditText;
    public ImageView emotionButton;
    public Button barBtnSend;
    public NoHorizontalScrollerViewPager vpEmotionviewLayout;
    public LinearLayout llEmotionLayout;
    public LinearLayout ll_rv;
    public LinearLayout ll_empty;
    public LinearLayout ll_pinglun;
    public FrameLayout video_fullView;
    public LinearLayout ll_webView;
    public ImageView iv_niming;
    public LinearLayout ll_input;
    public LinearLayout ll_web;
    public WebView webView;

    /**
     * Read from the newsId extra, and 0 if it is absent; it is passed to every presenter call and
     * to CommentMoreActivity.
     */
    public int newsId;
    public NewsDetailsPresenter<NewsDetailsActivity> presenter;
    public CommentAdapter adapter;
    public List<CourseAllBean> commentList = new ArrayList<>();
    /**
     * Image URLs of the current body, replaced on each showContent call; openImage indexes into
     * this list.
     */
    public List<String> imageUrls = new ArrayList<>();
    /** 1 匿名评论 */
    public int cryptonym;
    /** 所点评论者的关注状态: 0 已关注, 1 相互关注, 其他未关注 */
    public int followState = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("资讯详情");
        newsId = getIntent().getIntExtra("newsId", 0);
        // The WebView is created here and added to ll_webView at full width and content height;
        // onDestroy() destroys it.
        webView = new WebView(this);
        ll_webView.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        adapter = new CommentAdapter(R.layout.item_comment_news, commentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter = new NewsDetailsPresenter<>(this);
        presenter.loadNewsDetails(newsId);
        presenter.addNewsReadRecord(newsId);
        // Requests page 1 with COMMENT_COUNT items; showNewsCommentList uses the same constant to
        // decide whether more comments exist.
        presenter.getNewsCommentList(newsId, 1, COMMENT_COUNT);
    }

    @Override
    public void initListeners() {
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.iv_more) {
                showCommentMore(commentList.get(position));
            }
        });
    }

    /** 评论的更多操作: 关注 (实名且未注销的评论者) 和举报 */
    public void showCommentMore(CourseAllBean comment) {
        // followState is overwritten with this commenter's state each time the dialog opens, so
        // toggleFollow acts on the commenter last shown.
        followState = showCommentMoreDialog(this, comment, newsId, () -> toggleFollow(comment.getUserId()));
    }

    /**
     * 资讯评论的更多操作框 (详情页和全部评论页共用): 实名且未注销的评论者可关注或取消关注, 都可举报.
     * 返回评论者的关注状态.
     */
    public static int showCommentMoreDialog(android.app.Activity activity, CourseAllBean comment, int newsId,
                                            AlertDialogUtils.ConfirmListener onFollow) {
        // Example: userStatus 1 with cryptonym 0 allows following. An anonymous comment (cryptonym
        // 1) or any other userStatus leaves only the report entry, with an empty follow text and
        // mode 1.
        boolean canFollow = comment.getUserStatus() == 1 && comment.getCryptonym() != 1;
        // 0 shows 已关注, 1 shows 相互关注 and any other value shows 关注; the state is returned even when
        // following is not offered.
        int state = comment.getFollowersStatus();
        String followText = state == 1 ? "相互关注" : state == 0 ? "已关注" : "关注";
        AlertDialogUtils.showAlertMessageDialog(activity, canFollow ? 0 : 1, canFollow ? followText : "", "举报",
                onFollow, "5", String.valueOf(newsId), String.valueOf(comment.getId()), String.valueOf(comment.getUserId()));
        return state;
    }

    /** 已关注 (0/1) 时取消关注, 否则关注 */
    public static String followUrl(int followState) {
        // followUrl(0) and followUrl(1) give the unfollow URL; followUrl(-1), the value before any
        // dialog opens, gives the follow URL.
        return followState == 0 || followState == 1 ? UrlPaths.deleteMyFollowLecturer : UrlPaths.addMyFollowLecturer;
    }

    public void toggleFollow(int userId) {
        OkGo.<com.project.base.core.model.LzyResponse<Integer>>post(followUrl(followState))
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("followUserid", String.valueOf(userId))
                .execute(new NewsFollowCallback(this, userId));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_more) {//更多评论
            startActivity(new Intent(this, CommentMoreActivity.class).putExtra("newsId", newsId));
        } else if (id == R.id.bar_btn_send) {//发表评论
            String content = barEditText.getText().toString();
            // Whitespace-only text is rejected, but the untrimmed text is what gets posted.
            if (TextUtils.isEmpty(content.trim())) {
                ToastUtils.showText("请输入内容!");
                return;
            }
            // The presenter call runs only in the callback given to getCntScanEnd, not directly.
            getCntScanEnd(content, () -> presenter.addNewsComment(newsId, content, cryptonym));
        } else if (id == R.id.iv_niming) {//匿名
            // cryptonym flips between 0 and 1, and iv_niming's activated state mirrors it; the
            // value is sent with the next comment.
            if (cryptonym == 0) {
                cryptonym = 1;
                iv_niming.setActivated(true);
                ToastUtils.showText("匿名发布");
            } else {
                cryptonym = 0;
                iv_niming.setActivated(false);
                ToastUtils.showText("取消匿名发布");
            }
        }
    }

    @Override
    public void showNewsList(CourseDetailsBean details) {
        if (details == null) {
            return;
        }
        itemTvTitle.setText(details.getCourseName());
        // The source gets two trailing spaces as a separator; a null source or a null time adds
        // nothing.
        String source = details.getSourceFrom() == null ? "" : details.getSourceFrom() + "  ";
        String time = details.getUpdateTime();
        // Only an all-digit time is parsed as a long and formatted by DataUtils.formatUpdateTime;
        // other text is shown unchanged. Digits beyond the long range make parseLong throw
        // NumberFormatException.
        if (time != null && time.matches("\\d+")) {
            time = DataUtils.formatUpdateTime(Long.parseLong(time));
        }
        tvSource.setText(source + (time == null ? "" : time));
        showContent(details.getCourseDesc() == null ? "" : details.getCourseDesc());
    }

    /** 正文: 图片与视频适应屏幕宽度, 点图片看大图 */
    public void showContent(String htmlContent) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // The replacements are literal and case-sensitive: every "<video" and "<img" gets a
        // full-width, auto-height style, so tags written in upper case keep their own size.
        String content = htmlContent.replace("<video", "<video style=\"height:auto; width:100%\"")
                .replace("<img", "<img style=\"height:auto; width:100%\"");
        String html = "<html><header>" + WebViewUtils.getHtmlHeader() + "</header><body>" + content + "</body></html>";
        // imageUrls is refreshed before loading, so openImage indexes into the list for this page.
        imageUrls = AppUtil.getImageUrls(html);
        // Page script reaches the method as imagelistner.openImage(index), which needs the
        // JavaScript enabled above.
        webView.addJavascriptInterface(new ImageJsInterface(), "imagelistner");
        webView.setWebViewClient(new NewsDetailsWebViewClient(this));
        // With a null base URL, relative links in the body have no origin to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void showNewsCommentList(List<CourseAllBean> list) {
        commentList.clear();
        if (list != null) {
            commentList.addAll(list);
        }
        adapter.setNewData(commentList);
        boolean empty = commentList.isEmpty();
        ll_rv.setVisibility(empty ? View.GONE : View.VISIBLE);
        ll_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        // A full first page (5 comments) shows the more link; 4 or fewer hide it.
        tv_more.setVisibility(commentList.size() >= COMMENT_COUNT ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addNewsComment(Object result) {
        barEditText.setText("");
        AppUtil.hideSoftKeyboard(this);
        ToastUtils.showText("评论成功");
        // After posting, the first COMMENT_COUNT comments are fetched again so the new one can
        // appear.
        presenter.getNewsCommentList(newsId, 1, COMMENT_COUNT);
    }

    @Override
    public <T> void showError(Response<T> response) {
        refreshErrorUI(false, response);
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped and detached from its client before destroy(), and all of this
        // happens before super.onDestroy().
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.destroy();
        }
        super.onDestroy();
    }

    /** 网页里的图片点击 */
    public class ImageJsInterface {
        @JavascriptInterface
        public void openImage(int position) {
            // JavaScript interface methods run on a WebView background thread, so the activity
            // start is posted to the UI thread.
            runOnUiThread(() -> BigImageActivity.startActivityBigImg(NewsDetailsActivity.this, imageUrls, position));
        }
    }

    public static int getFollowState(NewsDetailsActivity activity) {
        return activity.followState;
    }

    /**
     * 消息提醒
     */
    public static void sendNotice(NewsDetailsActivity activity, String userid, String templateName, String type,
                                  String courseid, String coursewareId, String livebroadcastId, String circleId,
                                  String followUserId, String isAnonymous, String bmStatus) {
        activity.sendUMengMessage(userid, templateName, type, courseid, coursewareId, livebroadcastId, circleId,
                followUserId, isAnonymous, bmStatus);
    }

    public static NewsDetailsPresenter<NewsDetailsActivity> getPresenter(NewsDetailsActivity activity) {
        return activity.presenter;
    }
}
