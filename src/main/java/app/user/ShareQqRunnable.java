package app.user;

import com.project.base.utils.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The type Share qq runnable.
 */
public class ShareQqRunnable implements Runnable {
    public final ShareDialog dialog;

    /**
     * Instantiates a new Share qq runnable.
     *
     * @param dialog the dialog
     */
    public ShareQqRunnable(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Reports 1 with QQ to the dialog's listener when one is set. The dialog is dismissed
        // either way.
        if (ShareDialog.getListener(dialog) != null) {
            ShareDialog.getListener(dialog).onShareResult(1, SHARE_MEDIA.QQ);
        }
        dialog.dismissAllowingStateLoss();
    }
}
