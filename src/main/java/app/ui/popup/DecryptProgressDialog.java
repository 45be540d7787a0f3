/*
 * Shows a full-screen dialog with a circular progress bar and a message line. Callers may set
 * message, progress and max before the dialog is first created; those values are cached in fields
 * and applied when onCreate builds the view. Setters called later both update the cache and push
 * the value straight to the live view.
 */
package app.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.project.base.R;
import com.white.progressview.CircleProgressView;

public class DecryptProgressDialog extends Dialog {
    public Context context;
    public TextView messageView;
    /**
     * Cached so the setters can be called before onCreate has inflated the views; setupView then
     * applies them.
     */
    public String message;
    public CircleProgressView progressView;
    public int progress;
    public int max;

    /**
     * Starts with an empty message, so the label shows blank text until setMessage is called.
     */
    public DecryptProgressDialog(Context context) {
        this(context, "");
    }

    public DecryptProgressDialog(Context context, String message) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.message = message;
    }

    /**
     * Runs once from onCreate; it inflates the layout and applies any message, progress and max
     * cached so far.
     */
    private void setupView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_decrypt_dialog, null, false);
        messageView = view.findViewById(R.id.tv1);
        progressView = view.findViewById(R.id.circle_progress);
        // A null message leaves whatever text the layout defines.
        if (message != null) {
            messageView.setText(message);
        }
        if (progress != 0) {
            progressView.setProgress(progress);
        }
        // A max of 0 means none was set, so 100 is used; with max never set and progress 40, the
        // bar shows 40 of 100.
        if (max != 0) {
            progressView.setMax(max);
        } else {
            progressView.setMax(100);
        }
        setProgress(progress);
        setContentView(view);
        // Sizes the window to the full display size and pins it to the top center, so the dialog
        // covers the screen.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (this.progressView != null) {
            this.progressView.setProgress(progress);
        }
    }

    /**
     * After creation the value goes straight to the view with no 0-to-100 substitution, so
     * setMax(0) at that point passes 0 through.
     */
    public void setMax(int max) {
        this.max = max;
        if (this.progressView != null) {
            this.progressView.setMax(max);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Before creation only the field changes; setupView shows it later.
     */
    public void setMessage(String message) {
        this.message = message;
        if (this.messageView != null) {
            this.messageView.setText(this.message);
        }
    }

    /**
     * Dialog calls onCreate before it first shows, so views exist only from the first show onward.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupView();
    }
}
