/*
 * Loads a GIF with Glide, limits it to a single loop, and posts a GifStopTask to the ImageView
 * when that loop ends. A GifHolder carries the caller's listener to the task. Both RequestListener
 * methods return false, so Glide still puts the drawable into the view itself. A failed load never
 * reaches the end callback.
 */
package com.project.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.user.GifHolder;
import app.user.GifStopTask;

/** 加载 gif 只播放一遍, 播完回调. */
public class GifLoadOneTimeGif {

    public interface OnPlayEndListener {
        void onPlayEnd();
    }

    public static void loadOneTimeGif(Context context, Object model, ImageView imageView, OnPlayEndListener listener) {
        GifHolder holder = new GifHolder(listener);
        Glide.with(context).asGif().load(model).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object m, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object m, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // The loop count is set here, before Glide displays and starts the drawable, so
                // even the first run is limited to one loop.
                resource.setLoopCount(1);
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        // The end callback is posted to the view, so GifStopTask runs as its own
                        // message on the view's thread after the drawable's callback returns.
                        imageView.post(new GifStopTask(holder));
                    }
                });
                return false;
            }
        }).into(imageView);
    }
}
