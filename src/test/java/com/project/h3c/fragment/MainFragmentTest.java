/*
 * Exercises MainActivity's home tab end to end against a StubServer whose tables the tests edit
 * before or during a run. setUp clears static state, starts the server and saves a login. Each
 * test then opens the home with openHome, which waits until all six lists and the banner indicator
 * are filled. The tests drive views directly: row lays out a list and resets the click debounce
 * before returning a row, count reads adapter sizes, and field reads a public int by reflection.
 * Server tables are read afterwards to check what the app sent.
 */
package com.project.h3c.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.bean.CourseAllBean;
import com.project.base.config.UrlPaths;
import com.project.base.utils.AppUtil;
import com.project.courses.Fragment.RankingCourseFragment;
import com.project.courses.activitys.RankingActivity;
import com.project.h3c.R;
import com.project.h3c.activity.MainActivity;
import com.project.mine.MineTestSupport;
import com.project.mine.activity.MineCreditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubserver.StubServer;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/**
 * The home tab, driven through its views: sections from the server, refresh, 换一批, daily sign-in,
 * the pop-up ad and the taps that open other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Created fresh in setUp. Tests remove rows from its tables to shape what the app loads.
     */
    StubServer server;
    /**
     * Set by openHome. Tests read its fragments and tab views and capture the intents it starts.
     */
    MainActivity main;

    @Before
    public void setUp() {
        // Reset before each test so a value left in this static by an earlier test does not carry
        // over.
        MainActivity.setExit(false);
        // Cleared so a click timestamp left by an earlier test cannot cause this test's first tap
        // to be ignored.
        AppUtil.lastClickTime = 0;
        server = server();
        saveLogin("1001", "tok-1001", true);
    }

    /** ButterKnife's debounced clicks turn clicks back on through the main looper. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeShowsServerSectionsAndRefreshReloadsThem() {
        // Tests that are not about the pop-up ad remove its row, so no ad dialog opens over the
        // home.
        server.table("home_ads").remove(0);
        View home = openHome();
        // Four banner rows give four indicator dots. Each list's count matches the rows the server
        // returns for that section.
        assertEquals(4, ((LinearLayout) home.findViewById(R.id.indicator)).getChildCount());
        assertEquals(2, count(home, R.id.rv_activities));
        assertEquals(5, count(home, R.id.rv_icon));
        assertEquals(4, count(home, R.id.rv_course_recommend));
        assertEquals(3, count(home, R.id.rv_zhibo));
        assertEquals(3, count(home, R.id.rv_course_news));

        // 换一批: the next set of newest courses
        assertEquals(101, firstCourse(home).getId());
        home.findViewById(R.id.ll_course_refresh).performClick();
        waitUntil(() -> firstCourse(home).getId() == 112);

        // pull to refresh reloads the sections
        server.table("home_banners").remove(3);
        // server.find locates the course row whose id is 103, and that row is removed so the
        // reload returns different data.
        server.table("courses").remove(server.find("courses", "id", "103"));
        ((TwinklingRefreshLayout) home.findViewById(R.id.refreshLayout)).startRefresh();
        // With one of the four banners removed, the refreshed indicator shows three dots.
        waitUntil(() -> ((LinearLayout) home.findViewById(R.id.indicator)).getChildCount() == 3);
        waitUntil(() -> "路由交换直播课".equals(text(row(home, R.id.rv_zhibo, 0), R.id.item_tv_course)));
    }

    @Test
    public void signingInAddsTheDailyCreditThatTheCreditPageShows() {
        server.table("home_ads").remove(0);
        View home = openHome();
        // circle_button opens the sign-in dialog, and confirming the dialog sends the sign-in.
        home.findViewById(R.id.circle_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        Fragment tab = main.fragments.get(0);
        // signState is read by reflection from the home fragment. Once it is 1, a second tap on
        // the button only shows the already-signed toast.
        waitUntil(() -> field(tab, "signState") == 1);
        home.findViewById(R.id.circle_button).performClick();
        assertEquals("您今天已签到过!", ShadowToast.getTextOfLatestToast());

        // 我的学分, opened from the mine tab, shows the rule's +1 in the total, with its record first,
        // and today (opened and signed) among the login days and off the days not signed
        main.tabViews.get(4).performClick();
        MineFragment mine = (MineFragment) main.fragments.get(4);
        // The mine tab's credit row starts MineCreditActivity. The test captures that intent and
        // launches the activity itself.
        MineTestSupport.click(mine.ll_credit);
        MineCreditActivity credit = launch(MineCreditActivity.class, waitForStart(main));
        // 121 is the total including today's +1. The first page of the credit record list holds
        // ten rows.
        waitUntil(() -> "121分".equals(credit.tvCredit.getText().toString()) && MineTestSupport.rows(credit.recycler_view) == 10);
        View first = MineTestSupport.row(credit.recycler_view, 0);
        assertEquals("每日签到", text(first, R.id.item_tv_money));
        assertEquals("+1  已通过", text(first, R.id.item_tv_credit));
        // Every earlier day of this month counts as not signed. On the 15th that gives 14, because
        // today is both a login day and signed.
        int notSigned = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        waitUntil(() -> ("本月已登录天数：1天 未签到" + notSigned + "天").equals(credit.tv_sign_day.getText().toString()));

        // the home's 排行榜 shows the same credit on the 学员榜, first
        main.tabViews.get(0).performClick();
        // The third home icon is the ranking entry that starts RankingActivity.
        row(home, R.id.rv_icon, 2).performClick();
        RankingActivity ranking = launch(RankingActivity.class, next(main));
        // The students' ranking is the pager's third page, so its fragment is taken from the
        // adapter by index.
        RankingCourseFragment students = (RankingCourseFragment) ((BaseTitleFragmentAdapter)
                ((ViewPager) ranking.findViewById(R.id.view_pager)).getAdapter()).getItem(2);
        waitUntil(() -> students.studyList.size() == 4);
        assertEquals("张三", students.studyList.get(0).getName());
        assertEquals(121, students.studyList.get(0).getCount());
    }

    @Test
    public void popUpAdShowsAndConfirmRecordsTriggerAndOpensTarget() {
        // This test keeps the ad row, so opening the home shows the pop-up ad dialog.
        openHome();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals("认证考试安排", ((TextView) ad.findViewById(R.id.tv_title)).getText().toString());
        TextView go = ad.findViewById(R.id.tv_confirm);
        assertEquals("去看看", go.getText().toString());
        go.performClick();
        Intent target = waitForStart(main);
        assertEquals("com.project.h3c.activity.news.NewsDetailsActivity", className(target));
        assertEquals(403, target.getIntExtra("newsId", 0));
        // Confirming the ad also posts a trigger. The server stores exactly one row, and that row
        // carries the ad's messageAppId.
        waitUntil(() -> server.table("ad_triggers").size() == 1);
        assertEquals("501", server.table("ad_triggers").get(0).getAsJsonObject().get("messageAppId").getAsString());
    }

    @Test
    public void tapsOpenTheirScreens() throws java.io.IOException {
        server.table("home_ads").remove(0);
        View home = openHome();
        // a web carousel item opens the web page with its link
        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent web = next(main);
        assertEquals("com.project.base.activity.WebViewActivity", className(web));
        assertEquals(UrlPaths.BASE_URL + "page/welcome", web.getStringExtra("linkurl"));
        // Fetches the linked URL from the stub server to check that the link resolves to the
        // welcome page.
        assertTrue(new String(new java.net.URL(web.getStringExtra("linkurl")).openStream().readAllBytes(), "UTF-8").contains("<p>欢迎来到学习平台</p>"));
        // a news column icon opens the news list
        row(home, R.id.rv_icon, 1).performClick();
        Intent news = next(main);
        assertEquals("com.project.h3c.activity.news.NewsMoreActivity", className(news));
        assertEquals("行业资讯", news.getStringExtra("columName"));
        // a course opens its details
        row(home, R.id.rv_course_recommend, 0).performClick();
        Intent course = next(main);
        assertEquals("com.project.courses.activitys.CourseDetailsActivity", className(course));
        assertEquals(101, course.getIntExtra("courseId", 0));
        // a news item opens its details
        row(home, R.id.rv_course_news, 1).performClick();
        Intent detail = next(main);
        assertEquals("com.project.h3c.activity.news.NewsDetailsActivity", className(detail));
        assertEquals(402, detail.getIntExtra("newsId", 0));
        // an event opens the lecture page (through ARouter)
        row(home, R.id.rv_activities, 0).performClick();
        Intent event = waitForStart(main);
        assertEquals("com.project.h3c.activity.EventDetailsActivity", className(event));
        // The expected id is the first lecture the server marks as recommended, found by
        // firstLectureId.
        assertEquals(firstLectureId(), event.getIntExtra("eventId", 0));
        // a hot live goes through the live room check to its room
        row(home, R.id.rv_zhibo, 0).performClick();
        Intent room = waitForStart(main);
        assertEquals("com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity", className(room));
        assertEquals("3300001", room.getStringExtra("channelid"));
    }

    /**
     * Scans the lectures table in order and returns the id of the first row whose recommend is
     * "1", or 0 if no row is.
     */
    int firstLectureId() {
        for (JsonElement row : server.table("lectures")) {
            if ("1".equals(row.getAsJsonObject().get("recommend").getAsString())) return row.getAsJsonObject().get("id").getAsInt();
        }
        return 0;
    }

    /**
     * Launches MainActivity and waits until each home list has its expected count and the banner
     * has at least one dot, so every test starts from a fully loaded home.
     */
    View openHome() {
        main = launch(MainActivity.class, null);
        View home = main.fragments.get(0).getView();
        waitUntil(() -> count(home, R.id.rv_course_news) == 3 && count(home, R.id.rv_zhibo) == 3
                && count(home, R.id.rv_icon) == 5 && count(home, R.id.rv_course_refresh) == 4
                && count(home, R.id.rv_course_recommend) == 4 && count(home, R.id.rv_activities) == 2
                && ((LinearLayout) home.findViewById(R.id.indicator)).getChildCount() > 0);
        return home;
    }

    /**
     * Returns 0 while the list has no adapter yet, so waitUntil can poll before loading ends.
     */
    static int count(View home, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** A list row's view, laid out. */
    static View row(View home, int id, int position) {
        RecyclerView list = home.findViewById(id);
        // Measures at full width with unlimited height, so every row is laid out and any position
        // can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Both click timestamps are cleared so the tap on the returned row is not treated as a
        // repeat of an earlier one.
        AppUtil.lastClickTime = 0;
        AppUtil.lastDoubleClickTime = 0;
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static CourseAllBean.CourseRecommend firstCourse(View home) {
        RecyclerView list = home.findViewById(R.id.rv_course_refresh);
        // The newest-courses list uses a BaseQuickAdapter. Its first data item is the first course
        // of the current batch.
        return (CourseAllBean.CourseRecommend) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
    }

    /**
     * Reads a public int field by reflection. A missing or non-public field fails the test with an
     * IllegalStateException.
     */
    static int field(Object target, String name) {
        try {
            return target.getClass().getField(name).getInt(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
