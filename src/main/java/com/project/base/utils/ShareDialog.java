/*
 * Shows a bottom sheet of share targets and routes taps to share actions. initialize stores the
 * result callback and then configures the dialog, passing itself as the binder for the content
 * layout. bindClickListeners wires each button to onClick. Share buttons post a runnable built
 * around this dialog after 800 ms, while cancel reports to the callback directly and closes the
 * dialog.
 */
package com.project.base.utils;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.project.base.R;
import com.project.base.widgets.BaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.user.ShareQqRunnable;
import app.user.ShareResultCallback;
import app.user.ShareSaveRunnable;
import app.user.ShareSinaRunnable;
import app.user.ShareWeixinCircleRunnable;
import app.user.ShareWeixinRunnable;

public class ShareDialog extends BaseDialog implements BaseDialog.ViewBinder, View.OnClickListener {

    public ShareResultCallback listener;

    /**
     * Static accessor for the callback, which is null until initialize runs.
     */
    public static ShareResultCallback getListener(ShareDialog dialog) {
        return dialog.listener;
    }

    private void configureDialog() {
        setAnimStyle(R.style.AnimUpInDownOut);
        setContentLayout(R.layout.dialog_share_layout, this);
        setGravity(Gravity.BOTTOM);
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        setDimAmount(0.0F);
    }

    
    public void initialize(ShareResultCallback callback) {
        this.listener = callback;
        configureDialog();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_share_qq) {
            // new Handler() binds to the looper of the thread running onClick, so each share
            // runnable runs on that thread after the 800 ms delay.
            new Handler().postDelayed(new ShareQqRunnable(this), 800);
        } else if (id == R.id.tv_share_wechat) {
            new Handler().postDelayed(new ShareWeixinRunnable(this), 800);
        } else if (id == R.id.tv_share_friendcircle) {
            new Handler().postDelayed(new ShareWeixinCircleRunnable(this), 800);
        } else if (id == R.id.tv_share_sina) {
            new Handler().postDelayed(new ShareSinaRunnable(this), 800);
        } else if (id == R.id.tv_cancel) {
            // Cancel reports result code 6 with SHARE_MEDIA.POCKET, skipped when no callback is
            // set. It then closes the dialog at once, without the delay the share buttons use.
            if (listener != null)
                listener.onShareResult(6, SHARE_MEDIA.POCKET);
            dismissAllowingStateLoss();
            dismiss();
        } else if (id == R.id.tv_data_img) {
            new Handler().postDelayed(new ShareSaveRunnable(this), 800);
        }
    }

    @Override
    public void bindClickListeners(View mContentView) {
        mContentView.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_share_friendcircle).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_share_sina).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_data_img).setOnClickListener(this);
    }

}
