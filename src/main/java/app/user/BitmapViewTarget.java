/*
 * A Glide bitmap target that, when a bitmap finishes loading, puts it on a stored ImageView and
 * does nothing else.
 */
package app.user;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.base.utils.GlideUtils;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载完成后把 Bitmap 设置到目标 ImageView。
 */
public class BitmapViewTarget extends BitmapImageViewTarget {
    public final GlideUtils utils;
    public final ImageView view;

    /**
     * The second argument goes to the Glide superclass, but the third is the one stored and later
     * given the bitmap, so the two views can differ.
     */
    public BitmapViewTarget(GlideUtils utils, ImageView view, ImageView target) {
        super(view);
        this.utils = utils;
        this.view = target;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // This override replaces the superclass handling, so no transition runs and the bitmap is
        // set directly.
        this.view.setImageBitmap(resource);
    }
}
