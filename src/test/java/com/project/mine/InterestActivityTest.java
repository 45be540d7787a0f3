/*
 * Checks the interest-tag picker. Ids passed in "ingList" preselect their tags, and a fifth
 * selection is refused with a toast. Leaving the screen saves and returns result code 10 with the
 * chosen ids. The second test opens the picker from the personal-info screen, hands the result
 * back by hand, and checks the tag names and id string shown there.
 */
package com.project.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.project.mine.activity.InterestActivity;
import com.project.mine.activity.PersonMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static com.project.h3c.AppTestSupport.*;
import static com.project.mine.MineTestSupport.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Interests: the chosen tags show, at most four are taken, and the ids go back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class InterestActivityTest {

    @Test
    public void upToFourTagsAreChosenAndReturned() {
        server();
        saveLogin("1001", "tok-1001", true);
        // Tag id "2" is at position 1, so it arrives selected; ids match position plus one in the
        // stub's seven tags.
        Intent intent = new Intent().putExtra("ingList", new ArrayList<>(Arrays.asList("2")));
        InterestActivity interests = launch(InterestActivity.class, intent);
        // Child views exist only after the tag list is laid out, and the tag helper reads them by
        // position.
        waitUntil(() -> interests.rvTag.getChildCount() == 7);
        assertEquals(View.VISIBLE, interests.ll_xingqu.getVisibility());
        assertTrue(interests.tagList.get(1).isSelect());

        // Three more taps plus the preselected tag make four, the maximum.
        for (int i : new int[]{0, 2, 3}) tag(interests, i).performClick();
        tag(interests, 4).performClick();
        assertEquals("最多选择四个标签~", ShadowToast.getTextOfLatestToast());
        // The refused tap leaves the fifth tag unselected.
        assertFalse(interests.tagList.get(4).isSelect());

        // Unselecting one tag frees a slot, so the next tap on position 4 is accepted.
        tag(interests, 1).performClick();
        assertFalse(interests.tagList.get(1).isSelect());
        tag(interests, 4).performClick();
        assertEquals("网络技术", tag(interests, 0).getText().toString());

        interests.onBackPressed();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, shadowOf(interests).getResultCode());
        // Positions 0, 2, 3 and 4 are selected, which gives ids 1, 3, 4 and 5.
        assertEquals(Arrays.asList("1", "3", "4", "5"), shadowOf(interests).getResultIntent().getSerializableExtra("ingList"));
        assertTrue(interests.isFinishing());
    }

    @Test
    public void theChoiceShowsOnThePersonalInfoScreen() {
        // The stored user gets labelIds "1,2,4,5" before login, so the info screen parses four
        // ids.
        server().find("users", "id", "1001").addProperty("labelIds", "1,2,4,5");
        saveLogin("1001", "tok-1001", true);
        PersonMsgActivity info = launch(PersonMsgActivity.class, null);
        waitUntil(() -> info.tagIds.size() == 4);
        click(info.tv_tags);
        Intent opened = next(info);
        InterestActivity interests = launch(InterestActivity.class, opened);
        waitUntil(() -> interests.rvTag.getChildCount() == 7);
        // Position 0 is id 1, already chosen, so it is unselected; position 2 is id 3 and is
        // added.
        for (int i : new int[]{0, 2}) tag(interests, i).performClick();
        interests.onBackPressed();
        // Robolectric does not carry an activity result back to the caller, so the picker's result
        // is delivered to the info screen by hand.
        shadowOf(info).receiveResult(opened, shadowOf(interests).getResultCode(), shadowOf(interests).getResultIntent());
        assertEquals("云计算 安全 数据中心 无线", info.tv_tags.getText().toString());
        // Id 1 is dropped and id 3 is appended after the remaining 2, 4 and 5.
        assertEquals("2,4,5,3", info.tagIdText);
    }

    /**
     * Reads laid-out children by position, so it works only for tags currently attached to the
     * list.
     */
    private static TextView tag(InterestActivity activity, int position) {
        return activity.rvTag.getChildAt(position).findViewById(R.id.tag_tv);
    }
}
