package app.user;

import com.project.base.utils.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The type Share weixin circle runnable.
 */
public class ShareWeixinCircleRunnable implements Runnable {
    public final ShareDialog dialog;

    /**
     * Instantiates a new Share weixin circle runnable.
     *
     * @param dialog the dialog
     */
    public ShareWeixinCircleRunnable(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Reports 3 with WEIXIN_CIRCLE to the listener when one is set. The dialog is dismissed
        // either way.
        if (ShareDialog.getListener(dialog) != null) {
            ShareDialog.getListener(dialog).onShareResult(3, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        dialog.dismissAllowingStateLoss();
    }
}
