package com.project.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.project.base.R;

import app.ui.dialog.BaseDialog2;
import app.user.ReportItemBinder;

/**
 * 常用对话框
 */
public class AlertDialogUtils {

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * 底部操作框：mode 0 显示关注项（followText）和举报项，mode 1 只显示举报项。
     * 点关注项回调 listener；点举报项打开举报原因框，提交 type/typeId/commentId/accusationUserId。
     */
    public static Dialog showAlertMessageDialog(Activity activity, int mode, String followText, String reportText,
                                                ConfirmListener listener, String type, String typeId,
                                                String commentId, String accusationUserId) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert_message);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        TextView tvFollow = dialog.findViewById(R.id.tv_follow);
        TextView tvReport = dialog.findViewById(R.id.tv_report);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        if (mode == 0) {
            tvFollow.setVisibility(View.VISIBLE);
            tvFollow.setText(followText);
        } else {
            tvFollow.setVisibility(View.GONE);
        }
        tvReport.setText(reportText);
        tvFollow.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        tvReport.setOnClickListener(v -> {
            dialog.dismiss();
            new BaseDialog2(activity, R.layout.dialog_report,
                    new ReportItemBinder(activity, type, typeId, commentId, accusationUserId)).show();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    public static Dialog showReportDialog(Activity activity, int mode, String followText, String reportText,
                                          ConfirmListener listener, String type, String typeId,
                                          String commentId, String accusationUserId) {
        return showAlertMessageDialog(activity, mode, followText, reportText, listener, type, typeId,
                commentId, accusationUserId);
    }

    public static Dialog showDialog(Activity activity, int mode, String followText, String reportText,
                                    ConfirmListener listener, String type, String typeId,
                                    String commentId, String accusationUserId) {
        return showAlertMessageDialog(activity, mode, followText, reportText, listener, type, typeId,
                commentId, accusationUserId);
    }
}
