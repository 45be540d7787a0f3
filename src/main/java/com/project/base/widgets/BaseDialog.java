package com.project.base.widgets;

import android.os.Bundle;
import android.view.Gravity;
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
 * 对话框基类：显示一个布局，由 ViewBinder 设置点击，可设位置、动画和背景变暗程度
 */
public class BaseDialog extends DialogFragment {

    public interface ViewBinder {
        void bindClickListeners(View mContentView);
    }

    public View mContentView;
    public int layoutId;
    public ViewBinder viewBinder;
    public int gravity = Gravity.CENTER;
    public int animStyle;
    public float dimAmount = 0.5f;

    public void setContentLayout(int layoutId, ViewBinder viewBinder) {
        this.layoutId = layoutId;
        this.viewBinder = viewBinder;
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(layoutId, container, false);
        if (viewBinder != null) {
            viewBinder.bindClickListeners(mContentView);
        }
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.dimAmount = dimAmount;
            if (animStyle != 0) {
                params.windowAnimations = animStyle;
            }
            window.setAttributes(params);
        }
    }
}
