/*
 * Robolectric test of replying to a topic. Publishing with no text is refused with a toast and the
 * screen stays open. A photo is injected as a picker result, text is entered, and publishing
 * finishes the screen. The stored post's picture field must end with the photo file's name.
 */
package com.project.circles;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.project.circles.topic.activity.TopicCommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;


import static com.project.circles.CirclesTestSupport.*;
import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A reply with text and photos is posted to a topic and shows in its posts; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class TopicReplyTest {

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void replyWithTextAndPhotoIsPostedAndEmptyIsRefused() throws Exception {
        // topicid 1 with isEdit 0 opens the screen for a new reply to topic 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicCommentActivity.class)
                .putExtra("topicid", 1).putExtra("isEdit", 0).putExtra("userid", 1002);
        TopicCommentActivity reply = launch(TopicCommentActivity.class, intent);

        reply.operationView.performClick();
        waitUntil(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        // Publishing with no text shows 请输入内容 and leaves the screen open.
        assertFalse(reply.isFinishing());

        // A three-byte temp file is the picked photo; its path and compressed path both point to
        // it.
        File photo = File.createTempFile("reply", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Delivers the picker result with request code 188 and RESULT_OK; the selection list
        // travels under PictureSelector.EXTRA_RESULT_SELECTION, and the screen must then hold one
        // selected path.
        shadowOf(reply).callOnActivityResult(188, Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked));
        assertEquals(1, reply.getSelectedPaths().size());

        ((EditText) reply.findViewById(R.id.edittext)).setText("我的跟帖");
        // Clears the click timestamp left by the first publish click.
        com.project.base.utils.AppUtil.lastClickTime = 0;
        reply.operationView.performClick();
        waitUntil(reply::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        TopicDetailsTest.open(1);
        JsonObject posted = stub.find("circle_topic_posts", "dtHtPlDesc", "我的跟帖");
        assertNotNull(posted);
        // The picture field ends with the temp file's name, tying the stored post to the selected
        // photo.
        assertTrue(posted.get("dtHtPlPic").getAsString().endsWith(photo.getName()));
    }
}
