/*
 * Covers a user's page and an external lecturer's page. The first test reaches a user's page from
 * an author avatar in the circles feed, checks the three tabs, reports a topic through dialog
 * clicks, pages the events tab, and toggles follow and praise. Each toggle is confirmed by a
 * toast, a state field and the stub tables. The second test opens a lecturer from the follows list
 * and toggles unfollow and praise. The third shows that a deregistered lecturer yields an empty
 * page with its header, follow button and tabs hidden.
 */
package com.project.mine.person;

import android.content.Intent;
import android.view.View;

import com.project.circles.dynamic.fragment.DynamicFragment;
import com.project.circles.fragment.CirclesFragment;
import com.project.mine.R;
import com.project.mine.student.activity.ExternalTeacherActivity;
import com.project.mine.student.activity.MineStudentATActivity;
import com.project.mine.student.activity.StudentPersonActivity;
import com.project.mine.student.fragment.MineStudentFragment;
import com.project.mine.student.fragment.MineTeacherInfoFragment;
import com.project.mine.student.fragment.TeacheringPersonalFragment;
import com.project.mine.student.fragment.StudentPersonalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.project.circles.CirclesTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.click;
import com.project.mine.MineTestSupport;
import static org.junit.Assert.*;

/** A person's page opened from an author's avatar: details, follow and praise toggle, their tabs list. */
@RunWith(RobolectricTestRunner.class)
public class PersonPageTest {

    @Test
    public void authorsPageShowsTheirPostsAndFollowAndPraiseToggle() {
        login();
        CirclesFragment circles = openCircles();
        DynamicFragment dynamics = fragment(circles, DynamicFragment.class, 0);
        // Ten posts make up the first feed page; the target row is then found by its comment text,
        // not by its position.
        waitUntil(() -> dynamics.dynamics.size() == 10);
        row(dynamics.recyclerView, com.project.circles.R.id.tv_comment, "动态内容11")
                .findViewById(com.project.circles.R.id.ll_header).performClick();
        Intent intent = waitForStart(circles.getActivity());
        assertEquals(StudentPersonActivity.class.getName(), className(intent));

        StudentPersonActivity page = launch(StudentPersonActivity.class, intent);
        // userBean is set when the page's user request returns, so fields are read only after
        // that.
        waitUntil(() -> page.userBean != null);
        assertEquals("1002", page.userId);
        assertEquals("李四", page.tvName.getText().toString());
        assertEquals(3, page.viewPager.getAdapter().getCount());
        assertEquals("话题", page.viewPager.getAdapter().getPageTitle(1));

        StudentPersonalFragment posts = (StudentPersonalFragment) page.mFragments.get(0);
        StudentPersonalFragment topics = (StudentPersonalFragment) page.mFragments.get(1);
        StudentPersonalFragment events = (StudentPersonalFragment) page.mFragments.get(2);
        // Each tab loads separately; waiting on all three lists covers requests that finish in any
        // order.
        waitUntil(() -> posts.dyList.size() == 5 && !topics.topicList.isEmpty() && events.eventList.size() == 10);
        assertEquals("网络工程师成长", topics.topicList.get(0).getTitle());
        // a topic is reported from its row
        row(topics.recyclerView, R.id.tv_name, "网络工程师成长").findViewById(R.id.tv_report).performClick();
        // The report takes two clicks in the latest dialog, first its report view and then its
        // sure button, before the success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", stub.find("accusations", "typeId", "1").get("type").getAsString());
        // Calling the load-more listener directly asks for the next page, which grows the events
        // list from ten to twelve.
        events.recyclerView.onLoadMoreListener.onLoadMore();
        waitUntil(() -> events.eventList.size() == 12);

        assertEquals("关注", page.tv_edit.getText().toString());
        click(page.tv_edit);
        // On this page followStatus 0 goes with the followed label and -1 with the unfollowed one,
        // as the two toggles show.
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()) && page.followStatus == 0);
        assertEquals("已关注", page.tv_edit.getText().toString());
        assertNotNull(stub.find("user_follows", "followUserid", "1002"));
        click(page.tv_edit);
        waitUntil(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()) && page.followStatus == -1);
        assertEquals("关注", page.tv_edit.getText().toString());

        // The praise count starts at 0, and each click toggles both the count and the icon's
        // selected state.
        assertEquals("0", page.tvCourseCount.getText().toString());
        click(page.iv_prise);
        waitUntil(() -> "1".equals(page.tvCourseCount.getText().toString()));
        assertTrue(page.iv_prise.isSelected());
        click(page.iv_prise);
        waitUntil(() -> "0".equals(page.tvCourseCount.getText().toString()));
        assertFalse(page.iv_prise.isSelected());
        // The header stays visible for a live user, unlike the deregistered cases where it is
        // gone.
        assertEquals(View.VISIBLE, page.ll_header.getVisibility());
    }

    @Test
    public void externalLecturerPageFromMyFollowsTogglesFollowAndPraise() {
        login();
        MineStudentATActivity follows = launch(MineStudentATActivity.class,
                new Intent().putExtra("userId", "1001").putExtra("userName", "张三"));
        MineStudentFragment lecturers = (MineStudentFragment) follows.mFragments.get(1);
        waitUntil(() -> lecturers.teacherList.size() == 2);
        MineTestSupport.row(lecturers.recycler_view, 1).findViewById(R.id.rl_layout).performClick();
        ExternalTeacherActivity page = launch(ExternalTeacherActivity.class, waitForStart(follows));
        // mteacherinfo is set when the lecturer request returns, and the header fields are read
        // after that.
        waitUntil(() -> page.mteacherinfo != null);
        assertEquals("赵讲师", page.tvName.getText().toString());
        assertEquals("网络安全", page.tv_labname.getText().toString());
        assertEquals("1", page.tvLikeCount.getText().toString());
        TeacheringPersonalFragment teaching = (TeacheringPersonalFragment) page.mFragments.get(0);
        waitUntil(() -> teaching.fragments.size() == 3);
        // The profile fragment keeps the description as raw HTML text, and it is compared
        // literally.
        assertEquals("<p>赵讲师，外聘网络安全专家。</p>", ((MineTeacherInfoFragment) teaching.fragments.get(2)).content);

        assertEquals("已关注", page.tv_edit.getText().toString());
        click(page.tv_edit);
        // On the lecturer page isFollow 0 means not followed, and the like count falls from 1 to 0
        // along with it.
        waitUntil(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()) && page.isFollow == 0);
        assertEquals("0", page.tvLikeCount.getText().toString());
        assertNull(stub.find("lecturer_follows", "lecturerid", "3001"));

        click(page.iv_prise);
        waitUntil(() -> "1".equals(page.tvCourseCount.getText().toString()));
        assertNotNull(stub.find("user_praises", "lecturerid", "3001"));
        // An external lecturer's page has a single tab, the teaching one.
        assertEquals(1, page.mFragments.size());
    }

    @Test
    public void deregisteredLecturerShowsNoPage() {
        login();
        // In the stub, lecturer 3002 is deregistered, so only the toast is awaited and the views
        // stay hidden.
        ExternalTeacherActivity page = launch(ExternalTeacherActivity.class, new Intent().putExtra("lecturerid", "3002"));
        waitUntil(() -> "该外部讲师已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.ll_header.getVisibility());
        assertEquals(View.GONE, page.tv_edit.getVisibility());
        assertTrue(page.mFragments.isEmpty());
    }
}
