/*
 * A loading dialog shown while something is submitted, with its own style and layout. createDialog
 * builds it, shows it and returns it, so the caller holds the instance and must dismiss it when
 * the work ends.
 */
package app.project.base.ui;

import android.app.Dialog;
import android.content.Context;

import com.project.base.R;

/**
 * 提交中的加载框
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.loading_dialog);
        // Back presses and outside taps cannot close it, so only a dismiss call removes it.
        setCancelable(false);
    }

    /**
     * 创建并显示
     */
    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.show();
        return dialog;
    }
}
