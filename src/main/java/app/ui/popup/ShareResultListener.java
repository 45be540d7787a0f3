/*
 * Receives share outcomes from the social share library and shows a toast for success, failure or
 * cancel. On success it also records a share entry for the current user through
 * BaseActivity.insertJiFen.
 */
package app.ui.popup;

import com.project.base.base.BaseActivity;
import com.project.base.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.user.AppPreferences;

public class ShareResultListener implements UMShareListener {
    public final ActionPopupWindow popup;

    public ShareResultListener(ActionPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * The user id is read from AppPreferences at result time, so the entry goes to whoever is
     * logged in when the share finishes.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showText("分享成功");
        BaseActivity.insertJiFen(AppPreferences.getUserId(), "分享", "");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.showText("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showText("分享取消");
    }
}
