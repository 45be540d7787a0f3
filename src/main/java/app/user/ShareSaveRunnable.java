/*
 * When run, it reports result code 5, with the media value that SHARE_MEDIA.convertToEmun gives
 * for "save", to the dialog's listener if one is set, then dismisses the dialog with state loss
 * allowed.
 */
package app.user;

import com.project.base.utils.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * ShareSaveRunnable
 */
public class ShareSaveRunnable implements Runnable {
    public final ShareDialog dialog;

    /**
     * Instantiates a new Share save runnable.
     *
     * @param dialog ShareDialog
     */
    public ShareSaveRunnable(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (ShareDialog.getListener(dialog) != null) {
            ShareDialog.getListener(dialog).onShareResult(5, SHARE_MEDIA.convertToEmun("save"));
        }
        dialog.dismissAllowingStateLoss();
    }
}
