package com.project.courses;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.project.base.utils.AppUtil;
import com.project.courses.activitys.LiveDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** Job 3: live details load their sessions; a live session enters the live room stand-in; the comment bar shows on the comments page; praise and collect. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailsActivityTest {

    @Test
    public void liveSessionsLoadEnterTheLiveRoomAndPraiseAndCollectWork() {
        server();
        saveLogin("1001", "tok-1001", true);
        app.user.AppPreferences.setLogin("1");
        app.user.AppPreferences.setLogin("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("courseId", 103);
        LiveDetailsActivity live = launch(LiveDetailsActivity.class, intent);
        waitUntil(() -> live.liveFragment != null && live.liveFragment.sectionList.size() == 3);
        assertEquals("VLAN配置实战", live.tv_name.getText().toString());
        assertEquals(View.GONE, live.circle_button.getVisibility());
        live.viewPager.setCurrentItem(3);
        assertEquals(View.VISIBLE, live.ll_emotion.getVisibility());
        live.viewPager.setCurrentItem(2);
        assertEquals(View.GONE, live.ll_emotion.getVisibility());

        RecyclerView sessions = live.liveFragment.recyclerView;
        sessions.measure(0, 0);
        sessions.layout(0, 0, 1080, 2000);
        AppUtil.lastClickTime = 0;
        sessions.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Polyv service unavailable"));

        live.iv_prise.performClick();
        waitUntil(() -> "4".equals(live.tv_prise_count.getText().toString()));
        live.toobar_small_more.performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ll_1).performClick();
        waitUntil(() -> live.collectFlag == 1);

        LiveDetailsActivity again = launch(LiveDetailsActivity.class, intent);
        waitUntil(() -> again.detailsBean != null);
        assertEquals("4", again.tv_prise_count.getText().toString());
        assertEquals(1, again.collectFlag);
    }
}
