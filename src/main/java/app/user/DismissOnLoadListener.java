package app.user;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.project.base.utils.GlideUtils;

import app.ui.popup.LoadingDialog;

import d.c.a.e.a_2;
import d.c.a.e.b.p;
import d.c.a.h.a.k_2;
import d.c.a.h.e_2;

/**
 * 图片加载结束（成功或失败）时关闭加载对话框。
 */
public class DismissOnLoadListener implements e_2<Drawable> {
    public final GlideUtils utils;
    public final LoadingDialog dialog;

    public DismissOnLoadListener(GlideUtils utils, LoadingDialog dialog) {
        this.utils = utils;
        this.dialog = dialog;
    }

    /**
     * The dialog is dismissed on both failure and success, so it never stays open after either
     * outcome.
     */
    @Override
    public boolean onLoadFailed(@Nullable p exception, Object model, k_2<Drawable> target, boolean isFirstResource) {
        dialog.dismiss();
        // Both methods return false after dismissing and do nothing else.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, k_2<Drawable> target, a_2 dataSource, boolean isFirstResource) {
        dialog.dismiss();
        return false;
    }
}
