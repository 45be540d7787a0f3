/*
 * Static helpers for view animations: a shared-element transition into another activity, a
 * grow-and-fade-in entrance, and a 200 ms turn between two angles for arrows. Each helper sets its
 * own start state, so none depends on an earlier call.
 */
package com.project.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

/**
 * 动画工具.
 */
public class AnimalUtil {

    /** 以共享元素过渡打开页面, view 与新页面中 transitionName 相同的视图衔接 */
    public static void startSharedElementActivity(Activity activity, View view, String transitionName, Class<?> target) {
        Intent intent = new Intent(activity, target);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    /** 换图时在新图设上之前回调 */
    public interface OnSwapListener {
        void onSwap();
    }

    /** 从缩小透明处放大淡入 */
    public static void animateIn(View view, int duration) {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setAlpha(0f);
        // setListener(null) clears any listener an earlier animation left on this view's reused
        // animator, so that listener won't fire again when this one ends.
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration).setListener(null).start();
    }

    /** 箭头旋转: turns the view from one angle to another (degrees), keeping the end angle */
    public static void rotate(int from, int to, ImageView view) {
        view.setRotation(from);
        view.animate().rotation(to).setDuration(200).start();
    }
}
