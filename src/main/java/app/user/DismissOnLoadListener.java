/*
 * A Glide listener that dismisses the given loading dialog when an image request ends, whether it
 * succeeds or fails. It does not block Glide's normal display of the image.
 */
package app.user;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.project.base.utils.GlideUtils;

import app.ui.popup.LoadingDialog;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

/**
 * 图片加载结束（成功或失败）时关闭加载对话框。
 */
public class DismissOnLoadListener implements RequestListener<Drawable> {
    /**
     * The utils instance is stored but never read by this listener.
     */
    public final GlideUtils utils;
    public final LoadingDialog dialog;

    public DismissOnLoadListener(GlideUtils utils, LoadingDialog dialog) {
        this.utils = utils;
        this.dialog = dialog;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Dismissing on failure as well keeps the dialog from staying open after a load error.
        dialog.dismiss();
        // Returning false lets Glide go on with its default failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        dialog.dismiss();
        // Returning false lets Glide still put the loaded drawable on the target.
        return false;
    }
}
