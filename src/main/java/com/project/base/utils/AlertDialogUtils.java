package com.project.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.project.base.R;
import app.user.ReportItemBinder;
import app.ui.dialog.BaseDialog2;

/**
 * 提示对话框; 每日签到、首页弹窗广告.
 */
public class AlertDialogUtils {

    /** Called when the user confirms a dialog. */
    public interface ConfirmListener {
        void onConfirm();
    }

    /** 每日签到: “签到”确认后回调 */
    public static Dialog showSignDialog(Activity activity, ConfirmListener listener) {
        Dialog dialog = create(activity, R.layout.dialog_sign);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onConfirm();
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /** 图片广告: 点图片确认, 点关闭只关闭 */
    public static Dialog showAdDialog(Activity activity, int layoutId, String img, ConfirmListener listener) {
        Dialog dialog = create(activity, layoutId);
        ImageView imageView = dialog.findViewById(R.id.iv_ad);
        GlideUtils.getInstance().loadWithoutOptions(activity, img, imageView);
        imageView.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onConfirm();
        });
        dialog.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /** 文字广告: 标题、内容, 按钮文字由后台给出, 点按钮确认 */
    public static Dialog showAdTextDialog(Activity activity, int layoutId, String buttonText, String title, String content, ConfirmListener listener) {
        Dialog dialog = create(activity, layoutId);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(content);
        TextView button = dialog.findViewById(R.id.tv_confirm);
        button.setText(buttonText);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onConfirm();
        });
        dialog.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    private static Dialog create(Activity activity, int layoutId) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(View.inflate(activity, layoutId, null));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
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

    public static Dialog showActionDialog(Activity activity, int mode, String followText, String reportText,
                                          ConfirmListener listener, String type, String typeId,
                                          String commentId, String accusationUserId) {
        return showAlertMessageDialog(activity, mode, followText, reportText, listener, type, typeId,
                commentId, accusationUserId);
    }

    public static Dialog showCommentMoreDialog(Activity activity, int mode, String followText, String reportText,
                                               ConfirmListener listener, String type, String typeId,
                                               String commentId, String accusationUserId) {
        return showAlertMessageDialog(activity, mode, followText, reportText, listener, type, typeId,
                commentId, accusationUserId);
    }

    public static Dialog showCommentActionDialog(Activity activity, int mode, String followText, String reportText,
                                                 ConfirmListener listener, String type, String typeId,
                                                 String commentId, String accusationUserId) {
        return showAlertMessageDialog(activity, mode, followText, reportText, listener, type, typeId,
                commentId, accusationUserId);
    }

    /** What a filled score dialog hands on: its input. */
    public interface ScoreListener {
        void onScore(android.widget.EditText editText);
    }

    /**
     * 作业评分: a number input for the named student's homework; an empty input is refused with a
     * toast and the dialog stays open.
     */
    public static android.app.AlertDialog showScoreInputDialog(Activity activity, String name, ScoreListener listener) {
        android.widget.EditText editText = new android.widget.EditText(activity);
        editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        editText.setHint("请输入分数");
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity)
                .setTitle("给" + name + "的作业评分")
                .setView(editText)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (editText.getText().toString().trim().isEmpty()) {
                com.project.base.utils.ToastUtils.showText("请输入分数");
                return;
            }
            dialog.dismiss();
            listener.onScore(editText);
        }));
        dialog.show();
        return dialog;
    }

    /** What a filled sign-up form hands on: its four inputs. */
    public interface SignUpCallback {
        void onSignUp(android.widget.EditText etName, android.widget.EditText etTel,
                      android.widget.EditText etIdCard, android.widget.EditText etEmail);
    }

    /**
     * 活动报名: name, phone, id card and email, each required; a form with one missing is refused
     * with a toast and stays open.
     */
    public static android.app.AlertDialog showSignUpDialog(Activity activity, SignUpCallback callback) {
        android.view.View view = android.view.LayoutInflater.from(activity).inflate(com.project.base.R.layout.dialog_sign_up, null, false);
        android.widget.EditText etName = view.findViewById(com.project.base.R.id.et_name);
        android.widget.EditText etTel = view.findViewById(com.project.base.R.id.et_tel);
        android.widget.EditText etIdCard = view.findViewById(com.project.base.R.id.et_idcard);
        android.widget.EditText etEmail = view.findViewById(com.project.base.R.id.et_email);
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(com.project.base.R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(com.project.base.R.id.tv_submit).setOnClickListener(v -> {
            if (android.text.TextUtils.isEmpty(etName.getText().toString().trim())) {
                ToastUtils.showText("请输入姓名");
            } else if (android.text.TextUtils.isEmpty(etTel.getText().toString().trim())) {
                ToastUtils.showText("请输入手机号");
            } else if (android.text.TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
                ToastUtils.showText("请输入身份证号");
            } else if (android.text.TextUtils.isEmpty(etEmail.getText().toString().trim())) {
                ToastUtils.showText("请输入邮箱");
            } else {
                dialog.dismiss();
                callback.onSignUp(etName, etTel, etIdCard, etEmail);
            }
        });
        dialog.show();
        return dialog;
    }
}
