/*
 * A Glide listener that observes image requests without acting on them. Both callbacks return
 * false, so Glide's default handling of the result always proceeds.
 */
package app.user;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.project.base.utils.GlideUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

/**
 * 不做任何处理的图片加载监听器。
 */
public class DrawableNoopListener implements RequestListener<Drawable> {
    /**
     * Stored but never read by either callback.
     */
    public final GlideUtils utils;

    public DrawableNoopListener(GlideUtils utils) {
        this.utils = utils;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide apply its error handling to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
