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
 * 底部/居中弹框: a dialog showing one layout, whose views its subclass wires through ViewBinder.
 */
public class BaseDialog extends DialogFragment {

    /** Wires the click listeners of the dialog's content view. */
    public interface ViewBinder {
        void bindClickListeners(View mContentView);
    }

    public int layoutId;
    public ViewBinder viewBinder;
    public int gravity = Gravity.CENTER;
    public float dimAmount = 0.5F;
    public int animStyle;

    public void setContentLayout(int layoutId, ViewBinder viewBinder) {
        this.layoutId = layoutId;
        this.viewBinder = viewBinder;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View contentView = inflater.inflate(layoutId, container, false);
        if (viewBinder != null) {
            viewBinder.bindClickListeners(contentView);
        }
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.dimAmount = dimAmount;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (animStyle != 0) {
            params.windowAnimations = animStyle;
        }
        window.setAttributes(params);
    }
}
