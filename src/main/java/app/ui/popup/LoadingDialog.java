/*
 * Shows a non-cancelable loading dialog through a static factory and keeps the latest dialog and
 * its indicator in static fields. Each showLoading call replaces both, so dismiss and focus
 * changes act on the indicator of the most recently created dialog. The indicator is started on
 * every focus change and hidden on dismiss.
 */
package app.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.project.base.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends Dialog {
    public Context context = null;
    /**
     * Shared across all callers; each showLoading call overwrites it with a fresh dialog.
     */
    public static LoadingDialog instance ;
    public static int pendingCount = 0;
    /**
     * Taken from the most recent dialog, so an older dialog's dismiss hides the newest one's
     * indicator.
     */
    public static AVLoadingIndicatorView loadingView;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog withMessage(String message) {
        return instance;
    }

    /**
     * Builds a new dialog on every call; with cancel on back and on outside touch both disabled,
     * only dismiss closes it.
     */
    public static LoadingDialog showLoading(Context context) {
        instance = new LoadingDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(R.layout.loading_dialog);
        loadingView = instance.findViewById(R.id.loading);
        TextView msg = (TextView) instance.findViewById(R.id.tv1);

        instance.setCanceledOnTouchOutside(false);
        instance.setCancelable(false);
        instance.show();
        return instance;
    }

    /**
     * Hides the static indicator after the window is gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        loadingView.hide();
    }

    /**
     * Runs on both gaining and losing focus; once any dialog has been created, it starts the
     * static indicator either way.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (null == instance) {
            return;
        }
       loadingView.show();

    }
}
