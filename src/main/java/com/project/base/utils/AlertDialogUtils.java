package com.project.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.project.base.R;

/**
 * 对话框.
 */
public class AlertDialogUtils {

    /** What a filled sign-up form hands on: its four inputs. */
    public interface SignUpCallback {
        void onSignUp(EditText etName, EditText etTel, EditText etIdCard, EditText etEmail);
    }

    /**
     * 活动报名: name, phone, id card and email, each required; a form with one missing is refused
     * with a toast and stays open.
     */
    public static AlertDialog showSignUpDialog(Activity activity, SignUpCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sign_up, null, false);
        EditText etName = view.findViewById(R.id.et_name);
        EditText etTel = view.findViewById(R.id.et_tel);
        EditText etIdCard = view.findViewById(R.id.et_idcard);
        EditText etEmail = view.findViewById(R.id.et_email);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                ToastUtils.showText("请输入姓名");
            } else if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
                ToastUtils.showText("请输入手机号");
            } else if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
                ToastUtils.showText("请输入身份证号");
            } else if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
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
