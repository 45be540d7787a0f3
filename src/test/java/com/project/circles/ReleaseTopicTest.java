/*
 * Robolectric test of releasing and editing topics. A new topic needs a title, content and a
 * category picked from a dialog of two loaded categories, and publishing finishes the screen with
 * 等待审核. The stored row has auditState 0. Relaunching with id 2 loads that topic for editing, and
 * saving writes the new title to the stub table.
 */
package com.project.circles;

import android.app.AlertDialog;
import android.content.Intent;

import com.project.circles.topic.activity.CircleReleaseTopicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import static com.project.circles.CirclesTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A new topic is released and waits for review; editing one's own topic saves it. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTopicTest {

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void newTopicWaitsForReviewAndOwnTopicEditIsSaved() {
        CircleReleaseTopicActivity release = launch(CircleReleaseTopicActivity.class, null);
        // Two categories must be loaded before the classify dialog can offer them.
        waitUntil(() -> CircleReleaseTopicActivity.getTopicNames(release).size() == 2);
        release.edittext_title.setText("路由协议讨论");
        release.edittext_content.setText("OSPF 还是 BGP");
        release.findViewById(R.id.ll_classify).performClick();
        // Choosing item 1 of the latest AlertDialog sets the category label to 职场生活.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("职场生活", release.tv_classify.getText().toString());
        release.operationView.performClick();
        waitUntil(release::isFinishing);
        assertEquals("等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject added = stub.find("circle_topics", "title", "路由协议讨论");
        // The new topic is stored with auditState 0 and dtHtType 2.
        assertEquals(0, added.get("auditState").getAsInt());
        assertEquals(2, added.get("dtHtType").getAsInt());

        // An id extra switches the screen to editing topic 2, whose title loads asynchronously.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CircleReleaseTopicActivity.class).putExtra("id", 2);
        CircleReleaseTopicActivity editing = launch(CircleReleaseTopicActivity.class, edit);
        waitUntil(() -> "下班后的学习".equals(editing.edittext_title.getText().toString()));
        editing.edittext_title.setText("下班后的学习计划");
        // Zeroing the shared AppUtil.lastClickTime clears the time of the earlier publish click,
        // so this click is not measured against it.
        com.project.base.utils.AppUtil.lastClickTime = 0;
        editing.operationView.performClick();
        waitUntil(editing::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("下班后的学习计划", stub.find("circle_topics", "id", "2").get("title").getAsString());
    }
}
