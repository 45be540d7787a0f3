/*
 * Checks news details and comments against a StubServer as user 1001. Tests either reach the
 * details page through the column list, as openFirstNews does, or launch it directly with a news
 * id through launchNews. Comment actions go through the more dialog that tapMore opens. Results
 * are checked both on screen and in the server's tables, such as user_follows read by follows.
 */
package com.project.h3c.news;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.project.base.bean.CourseAllBean;
import com.project.h3c.R;
import com.project.h3c.activity.news.CommentMoreActivity;
import com.project.h3c.activity.news.NewsDetailsActivity;
import com.project.h3c.activity.news.NewsMoreActivity;
import com.project.h3c.fragment.NesMoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A news item from its column's list: its text and comments, posting a comment, following a commenter, more comments. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailsActivityTest {
    StubServer server;

    @Before
    public void setUp() {
        server = server();
        saveLogin("1001", "tok-1001", true);
    }

    /** ButterKnife's debounced clicks turn clicks back on through the main looper. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newsOpensFromItsColumnWithTextAndComments() {
        NewsDetailsActivity news = openFirstNews();
        assertEquals(701, news.newsId);
        waitUntil(() -> "行业资讯1".equals(news.itemTvTitle.getText().toString()));
        assertTrue(news.tvSource.getText().toString().startsWith("编辑部"));
        // The body is loaded into the WebView as data. Robolectric's shadow records the last such
        // call and stays null until it happens.
        waitUntil(() -> shadowOf(news.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(news.webView).getLastLoadDataWithBaseURL().data.contains("资讯正文1"));
        // the first five comments, newest first, and the link to all of them
        waitUntil(() -> news.adapter.getItemCount() == 5);
        // Comment 12 is the newest, so it comes first in the list.
        assertEquals("资讯评论12", news.commentList.get(0).getContent());
        assertEquals(View.VISIBLE, news.tv_more.getVisibility());
        // the read is recorded once
        waitUntil(() -> server.table("news_reads").size() == 1);
    }

    @Test
    public void postedCommentShowsFirstAndEmptyOneIsRefused() {
        NewsDetailsActivity news = launchNews(701);
        waitUntil(() -> news.adapter.getItemCount() == 5);
        // With the edit box empty, send is refused with a toast and nothing is posted.
        news.barBtnSend.performClick();
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());
        // Idling the looper lets the debounce re-enable the button before the next tap.
        ShadowLooper.idleMainLooper();

        // Turning on anonymous posting gives the new comment a cryptonym of 1.
        news.iv_niming.performClick();
        news.barEditText.setText("写得很清楚");
        ShadowLooper.idleMainLooper();
        news.barBtnSend.performClick();
        waitUntil(() -> "写得很清楚".equals(news.commentList.get(0).getContent()));
        CourseAllBean mine = news.commentList.get(0);
        assertEquals(1001, mine.getUserId());
        assertEquals(1, mine.getCryptonym());
        // The edit box is cleared after a successful post.
        assertEquals("", news.barEditText.getText().toString());
    }

    @Test
    public void followingACommenterToggles() {
        NewsDetailsActivity news = launchNews(701);
        waitUntil(() -> news.adapter.getItemCount() == 5);
        // the newest comment is 李四's (1002), whom 1001 does not follow yet
        assertEquals(1002, news.commentList.get(0).getUserId());
        Dialog more = tapMore(news.recyclerView, 0);
        assertEquals("关注", ((TextView) more.findViewById(R.id.tv_follow)).getText().toString());
        more.findViewById(R.id.tv_follow).performClick();
        waitUntil(() -> follows(1001, 1002));
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the follow, the commenter's followersStatus in the shown list becomes 0.
        waitUntil(() -> news.commentList.get(0).getFollowersStatus() == 0);

        Dialog again = tapMore(news.recyclerView, 0);
        assertEquals("已关注", ((TextView) again.findViewById(R.id.tv_follow)).getText().toString());
        again.findViewById(R.id.tv_follow).performClick();
        // A second tap, now on the 已关注 label, removes the follow row again.
        waitUntil(() -> !follows(1001, 1002));
        waitUntil(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void moreCommentsPageAndKeepWhatIsLoadedAfterAFollow() {
        NewsDetailsActivity news = launchNews(701);
        waitUntil(() -> news.adapter.getItemCount() == 5);
        news.tv_more.performClick();
        Intent intent = next(news);
        assertEquals(CommentMoreActivity.class.getName(), className(intent));
        assertEquals(701, intent.getIntExtra("newsId", 0));

        CommentMoreActivity all = launch(CommentMoreActivity.class, intent);
        waitUntil(() -> all.adapter.getItemCount() == 10);
        // Pages hold ten comments. The first load-more brings the last two, and the second finds
        // none and only shows a toast.
        all.refreshLayout.startLoadMore();
        waitUntil(() -> all.adapter.getItemCount() == 12);
        all.refreshLayout.startLoadMore();
        waitUntil(() -> "暂无更多数据!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, all.adapter.getItemCount());

        // following from this page reloads all that was shown, with the new state
        Dialog more = tapMore(all.recyclerView, 0);
        more.findViewById(R.id.tv_follow).performClick();
        // The list reloads with the new follow state but keeps all twelve loaded rows.
        waitUntil(() -> follows(1001, 1002) && all.commentList.get(0).getFollowersStatus() == 0);
        assertEquals(12, all.adapter.getItemCount());
        // pull to refresh goes back to the first page
        all.refreshLayout.startRefresh();
        waitUntil(() -> all.adapter.getItemCount() == 10);
    }

    @Test
    public void anAnonymousCommenterCannotBeFollowedOnlyReported() {
        CommentMoreActivity all = launch(CommentMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentMoreActivity.class).putExtra("newsId", 701));
        waitUntil(() -> all.adapter.getItemCount() == 10);
        all.refreshLayout.startLoadMore();
        waitUntil(() -> all.adapter.getItemCount() == 12);
        // The twelfth comment is anonymous. Its dialog hides the follow button but still offers a
        // report.
        assertEquals(1, all.commentList.get(11).getCryptonym());
        Dialog more = tapMore(all.recyclerView, 11);
        assertEquals(View.GONE, more.findViewById(R.id.tv_follow).getVisibility());
        assertEquals(View.VISIBLE, more.findViewById(R.id.tv_report).getVisibility());
    }

    /**
     * Opens the news list for columType 2, waits for its two column fragments and the first
     * column's ten rows, then taps the first row and launches the captured details intent.
     */
    NewsDetailsActivity openFirstNews() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsMoreActivity.class)
                .putExtra("columType", 2).putExtra("columName", "资讯");
        NewsMoreActivity list = launch(NewsMoreActivity.class, intent);
        waitUntil(() -> list.getMFragments().size() == 2);
        NesMoreFragment column = (NesMoreFragment) list.getMFragments().get(0);
        waitUntil(() -> column.adapter != null && column.adapter.getItemCount() == 10);
        row(column.recyclerView, 0).performClick();
        Intent opened = next(list);
        assertEquals(NewsDetailsActivity.class.getName(), className(opened));
        return launch(NewsDetailsActivity.class, opened);
    }

    static NewsDetailsActivity launchNews(int newsId) {
        return launch(NewsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("newsId", newsId));
    }

    /** Taps a comment's more button and returns the dialog it opens. */
    static Dialog tapMore(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.iv_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** A list row's view, laid out. */
    static View row(RecyclerView list, int position) {
        // Width is exact and height is capped at 1920, so only rows that fit in that height get
        // view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns true when user_follows holds a row with this follower and this followed user.
     */
    boolean follows(int userid, int followed) {
        for (JsonElement row : server.table("user_follows")) {
            JsonObject f = row.getAsJsonObject();
            if (f.get("userid").getAsInt() == userid && f.get("followUserid").getAsInt() == followed) return true;
        }
        return false;
    }
}
