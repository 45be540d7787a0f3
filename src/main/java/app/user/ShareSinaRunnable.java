package app.user;

import com.project.base.utils.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The type ShareSinaRunnable
 * 新浪分享
 */
public class ShareSinaRunnable implements Runnable {
    public final ShareDialog dialog;

    /**
     * Instantiates a new Share sina runnable.
     *
     * @param dialog the dialog
     */
    public ShareSinaRunnable(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Reports 4 with SINA to the listener when one is set. The dialog is dismissed either way.
        if (ShareDialog.getListener(dialog) != null) {
            ShareDialog.getListener(dialog).onShareResult(4, SHARE_MEDIA.SINA);
        }
        dialog.dismissAllowingStateLoss();
    }
}
