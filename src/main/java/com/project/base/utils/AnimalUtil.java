package com.project.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

/**
 * 页面跳转动画
 */
public class AnimalUtil {

    /**
     * Opens the given screen with the tapped view as a shared element under the transition name.
     */
    public static void startSharedElementActivity(Activity activity, View view, String transitionName, Class<?> target) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName);
        activity.startActivity(new Intent(activity, target), options.toBundle());
    }
}
