/*
 * A DialogFragment whose content and window come from plain fields that the caller fills through
 * the setters before showing it. onCreateView inflates the layout and passes the inflated root to
 * the ViewBinder so it can attach click listeners. onStart runs each time the dialog starts: it
 * stretches the window to full width and applies the dim, gravity and animation. A zero gravity or
 * animation keeps the window's own default.
 */
package com.project.base.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 底部/居中弹出的对话框基类：子类给出布局、位置、动画和遮罩，ViewBinder 绑定点击.
 */
public class BaseDialog extends DialogFragment {

    public interface ViewBinder {
        void bindClickListeners(View contentView);
    }

    /**
     * Read in onCreateView, so it must be set through setContentLayout before the dialog is shown.
     */
    public int mLayoutId;
    public ViewBinder mViewBinder;
    public int mGravity;
    public int mAnimStyle;
    public float mDimAmount = 0.5F;

    public void setContentLayout(int layoutId, ViewBinder viewBinder) {
        this.mLayoutId = layoutId;
        this.mViewBinder = viewBinder;
    }

    public void setGravity(int gravity) {
        this.mGravity = gravity;
    }

    public void setAnimStyle(int animStyle) {
        this.mAnimStyle = animStyle;
    }

    public void setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
    }

    public void show(FragmentActivity activity) {
        // The subclass's simple name is the fragment tag, so each dialog class gets its own tag.
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params; the DialogFragment
        // adds the view to its dialog itself.
        View contentView = inflater.inflate(mLayoutId, container, false);
        if (mViewBinder != null) {
            mViewBinder.bindClickListeners(contentView);
        }
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // When there is no dialog or window, for example when the fragment is not shown as a
        // dialog, the window settings are left untouched.
        if (dialog == null || dialog.getWindow() == null) return;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = mDimAmount;
        if (mGravity != 0) params.gravity = mGravity;
        if (mAnimStyle != 0) window.setWindowAnimations(mAnimStyle);
        window.setAttributes(params);
    }
}
