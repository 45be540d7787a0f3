package com.project.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
}
