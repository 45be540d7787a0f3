package com.project.base.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 提示对话框.
 */
public class AlertDialogUtils {

    /** Called when the user confirms a dialog. */
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * A message with a confirm button and a cancel button; only confirm calls the listener.
     * A null cancel text shows "取消".
     */
    public static AlertDialog showConfirmDialog(Context context, String message, String confirmText, String cancelText,
                                                ConfirmListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(confirmText, (d, which) -> {
                    d.dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(cancelText == null ? "取消" : cancelText, (d, which) -> d.dismiss())
                .create();
        dialog.show();
        return dialog;
    }
}
