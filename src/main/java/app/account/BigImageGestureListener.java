/*
 * Decides when the gesture host in the full-screen image viewer should take touch events, and
 * passes back requests to the activity. Touch is intercepted while the pager's scrolling flag is
 * set or while the current image is zoomed. BigImagePageListener sets that flag.
 */
package app.account;

import android.util.Log;

import com.project.base.activity.BigImageActivity;

import app.widget.gesture.GestureHost;

public class BigImageGestureListener implements GestureHost.GestureListener {
    public final BigImageActivity activity;
    public BigImageGestureListener(BigImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragStart() {

    }

    @Override
    public boolean shouldInterceptTouch() {
        // Scale is read fresh from the image on screen at every touch decision and logged at error
        // level.
        float scale = activity.imageAdapter.getCurrentImageView().getScale();
        Log.e("scale","intercept: " + scale);
        // Intercept while paging or while the image is zoomed in or out
        if (BigImageActivity.isScrolling(activity) || scale < 0.99 || scale > 1.01) {
            // A scale within 0.01 of 1, such as 0.995, counts as unzoomed and returns false when
            // not scrolling. A scale of 1.2 or 0.8 returns true.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onScaleChanged(float scale) {

    }

    @Override
    public void onBackRequested(boolean shouldClose) {
        // When shouldClose is false the request is dropped and the viewer stays open.
        if (shouldClose) {
            activity.onBackPressed();
        }
    }
}
