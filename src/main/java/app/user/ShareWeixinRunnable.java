package app.user;

import com.project.base.utils.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The type Share weixin runnable.
 */
public class ShareWeixinRunnable implements Runnable {
    public final ShareDialog dialog;

    /**
     * Instantiates a new Share weixin runnable.
     *
     * @param dialog the dialog
     */
    public ShareWeixinRunnable(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Reports 2 with WEIXIN to the listener when one is set. The dialog is dismissed either
        // way.
        if (ShareDialog.getListener(dialog) != null) {
            ShareDialog.getListener(dialog).onShareResult(2, SHARE_MEDIA.WEIXIN);
        }
        dialog.dismissAllowingStateLoss();
    }
}
