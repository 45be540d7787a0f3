/*
 * Opens the big-image viewer through startActivityBigImg and checks that its "n/total" indicator
 * is 1-based and follows the pager. Touch events are dispatched straight to the activity at x =
 * 200. A short downward drag springs back, a long one shrinks the pager and closes the screen on
 * release, and a picture zoomed by double tap is not closed by the same drag.
 */
package com.project.base.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.project.h3c.AppTestSupport.*;
import static org.junit.Assert.*;

/** The big picture: pages with "n/total", dragging the picture down closes it. */
@RunWith(RobolectricTestRunner.class)
public class BigImageActivityTest {

    /**
     * The picture paths are passed as given. Paths under "/none" name no file, which is enough for
     * the indicator and drag checks.
     */
    private static BigImageActivity open(List<String> pictures, int position) {
        saveLogin("", null, false);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BigImageActivity.startActivityBigImg(from, pictures, position);
        return launch(BigImageActivity.class, next(from));
    }

    private static void touch(Activity activity, int action, float y) {
        // Uses the current uptime as both the down time and the event time.
        touchAt(activity, SystemClock.uptimeMillis(), action, y);
    }

    private static void touchAt(Activity activity, long time, int action, float y) {
        // The arguments are down time, event time, action, x, y and meta state. x is fixed, so
        // only vertical movement is tested. The event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(time, time, action, 200, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void opensAtTheTappedPictureAndClosesWhenDraggedDown() {
        BigImageActivity big = open(Arrays.asList("/none/a.png", "/none/b.png", "/none/c.png"), 1);
        // Position 1 is the second picture, shown as "2/3".
        assertEquals("2/3", big.pageIndicator.getText().toString());
        big.viewPager.setCurrentItem(2);
        assertEquals("3/3", big.pageIndicator.getText().toString());

        // a short drag springs back
        touch(big, MotionEvent.ACTION_DOWN, 100);
        // A 100-pixel drag is too short to close the viewer.
        touch(big, MotionEvent.ACTION_MOVE, 200);
        touch(big, MotionEvent.ACTION_UP, 200);
        assertFalse(big.isFinishing());
        // After release the pager returns to its resting position.
        assertEquals(0f, big.viewPager.getTranslationY(), 0f);

        touch(big, MotionEvent.ACTION_DOWN, 100);
        // Mid-drag, 200 pixels down, the pager is already scaled below 1.
        touch(big, MotionEvent.ACTION_MOVE, 300);
        assertTrue(big.viewPager.getScaleX() < 1f);
        // Releasing 600 pixels below the start closes the viewer.
        touch(big, MotionEvent.ACTION_MOVE, 700);
        touch(big, MotionEvent.ACTION_UP, 700);
        assertTrue(big.isFinishing());
    }

    @Test
    public void aZoomedPictureIsNotClosedByDragging() {
        // A real decoded picture is needed here, because zooming works on the loaded drawable.
        BigImageActivity big = open(Arrays.asList(picture().getPath()), 0);
        waitUntil(() -> big.imageAdapter.getCurrentImageView().getDrawable() != null
                && big.imageAdapter.getCurrentImageView().getDrawable().getIntrinsicWidth() > 0);
        // Both taps use explicit times 150 ms apart, well inside the double-tap timeout, so they
        // form one double tap.
        long t = SystemClock.uptimeMillis();
        touchAt(big, t, MotionEvent.ACTION_DOWN, 200);
        touchAt(big, t + 50, MotionEvent.ACTION_UP, 200);
        touchAt(big, t + 150, MotionEvent.ACTION_DOWN, 200);
        touchAt(big, t + 200, MotionEvent.ACTION_UP, 200);
        // Two seconds of looper time let the zoom animation finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(big.imageAdapter.getCurrentImageView().getScale() > 1.5f);

        touch(big, MotionEvent.ACTION_DOWN, 100);
        touch(big, MotionEvent.ACTION_MOVE, 400);
        touch(big, MotionEvent.ACTION_MOVE, 700);
        touch(big, MotionEvent.ACTION_UP, 700);
        assertFalse(big.isFinishing());
        // The drag moved the zoomed picture instead of the pager, so the pager's scale stays at 1.
        assertEquals(1f, big.viewPager.getScaleX(), 0f);
    }

    /** A 100x100 picture on the device. */
    private static File picture() {
        // Writes a blank 100x100 ARGB_8888 bitmap as PNG into the app's cache directory,
        // overwriting any earlier file. The quality argument has no effect on PNG.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
