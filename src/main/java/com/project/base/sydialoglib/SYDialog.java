/*
 * The Builder fills one Controller, create hands it to the dialog, and onCreate applies it to the
 * window when the dialog is first shown; layout and child listener go straight to the BaseDialog2
 * constructor. The Controller is shared, not copied. Builder changes made after create therefore
 * still reach a dialog that has not yet been shown, and every dialog made by one Builder shares
 * the same settings.
 */
package com.project.base.sydialoglib;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.ui.dialog.BaseDialog2;

/**
 * 按 Builder 的设置显示一个布局的对话框: 宽度占屏宽的比例, 背景变暗程度, 位置, 能否取消;
 * 布局里的视图由 setBuildChildListener 的监听填数据、设点击.
 */
public class SYDialog extends BaseDialog2 {

    /** 对话框的设置 */
    public static class Controller {
        public int layoutRes;
        public float screenWidthP;
        /**
         * Defaults: light dim, centred, and cancelable both by the back key and by an outside
         * touch; screenWidthP 0 leaves the window width alone.
         */
        public float dimAmount = 0.2f;
        public int gravity = Gravity.CENTER;
        public boolean cancelable = true;
        public boolean cancelableOutside = true;
        public BaseDialog2.ItemClickListener buildListener;
    }

    public final Controller controller;

    public SYDialog(Context context, Controller controller) {
        super(context, controller.layoutRes, controller.buildListener);
        this.controller = controller;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: Dialog.setCanceledOnTouchOutside(true) also turns cancelable on, so
        // cancelable false with cancelableOutside true still ends up cancelable.
        setCancelable(controller.cancelable);
        setCanceledOnTouchOutside(controller.cancelableOutside);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Only a positive fraction changes the width; e.g. 0.8 on a 1080-pixel screen gives
            // 864 pixels, truncated to int.
            if (controller.screenWidthP > 0) {
                params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * controller.screenWidthP);
            }
            params.dimAmount = controller.dimAmount;
            params.gravity = controller.gravity;
            // The changed params take effect only once passed back through setAttributes.
            window.setAttributes(params);
        }
    }

    public static class Builder {
        public final Context context;
        public final Controller controller = new Controller();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogView(int layoutRes) {
            controller.layoutRes = layoutRes;
            return this;
        }

        /** 宽度占屏宽的比例, 0 到 1 */
        public Builder setScreenWidthP(float percentage) {
            controller.screenWidthP = percentage;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            controller.dimAmount = dimAmount;
            return this;
        }

        public Builder setGravity(int gravity) {
            controller.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            controller.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutside) {
            controller.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setBuildChildListener(BaseDialog2.ItemClickListener listener) {
            controller.buildListener = listener;
            return this;
        }

        public SYDialog create() {
            return new SYDialog(context, controller);
        }

        /**
         * Builds and shows in one step, returning the dialog so the caller can dismiss it.
         */
        public SYDialog show() {
            SYDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
