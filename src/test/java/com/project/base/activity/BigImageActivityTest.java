package com.project.base.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** The big picture: pages with "n/total", dragging the picture down closes it. */
@RunWith(RobolectricTestRunner.class)
public class BigImageActivityTest {

    private static BigImageActivity open(int position) {
        saveLogin("", null, false);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BigImageActivity.startActivityBigImg(from, Arrays.asList("/none/a.png", "/none/b.png", "/none/c.png"), position);
        return launch(BigImageActivity.class, next(from));
    }

    private static void touch(Activity activity, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 200, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void opensAtTheTappedPictureAndClosesWhenDraggedDown() {
        BigImageActivity big = open(1);
        assertEquals("2/3", big.pageIndicator.getText().toString());
        big.viewPager.setCurrentItem(2);
        assertEquals("3/3", big.pageIndicator.getText().toString());

        // a short drag springs back
        touch(big, MotionEvent.ACTION_DOWN, 100);
        touch(big, MotionEvent.ACTION_MOVE, 200);
        touch(big, MotionEvent.ACTION_UP, 200);
        assertFalse(big.isFinishing());
        assertEquals(0f, big.viewPager.getTranslationY(), 0f);

        touch(big, MotionEvent.ACTION_DOWN, 100);
        touch(big, MotionEvent.ACTION_MOVE, 300);
        assertTrue(big.viewPager.getScaleX() < 1f);
        touch(big, MotionEvent.ACTION_MOVE, 700);
        touch(big, MotionEvent.ACTION_UP, 700);
        assertTrue(big.isFinishing());
    }
}
