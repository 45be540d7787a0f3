package app.user;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.project.base.utils.GlideUtils;

import d.c.a.e.a_2;
import d.c.a.e.b.p;
import d.c.a.h.a.k_2;
import d.c.a.h.e_2;

/**
 * 不做任何处理的图片加载监听器。
 */
public class DrawableNoopListener implements e_2<Drawable> {
    /**
     * The utils reference is stored but not used by this listener.
     */
    public final GlideUtils utils;

    public DrawableNoopListener(GlideUtils utils) {
        this.utils = utils;
    }

    /**
     * Both methods only return false and have no side effects.
     */
    @Override
    public boolean onLoadFailed(@Nullable p exception, Object model, k_2<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, k_2<Drawable> target, a_2 dataSource, boolean isFirstResource) {
        return false;
    }
}
