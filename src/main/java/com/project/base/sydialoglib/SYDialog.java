package com.project.base.sydialoglib;

import android.content.Context;

import app.ui.dialog.BaseDialog2;

/**
 * 对话框: built from a layout; the build-child listener gets the dialog and its content view once
 * it is created.
 */
public class SYDialog extends BaseDialog2 {
    public SYDialog(Context context, int layoutRes, BaseDialog2.ItemClickListener buildChildListener) {
        super(context, layoutRes, buildChildListener);
    }

    public static class Builder {
        public final Context context;
        public int layoutRes;
        public boolean cancelable = true;
        public boolean cancelableOutSide = true;
        public BaseDialog2.ItemClickListener buildChildListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setBuildChildListener(BaseDialog2.ItemClickListener listener) {
            this.buildChildListener = listener;
            return this;
        }

        public SYDialog show() {
            SYDialog dialog = new SYDialog(context, layoutRes, buildChildListener);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelableOutSide);
            dialog.show();
            return dialog;
        }
    }
}
