package app.user;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * ShareResultCallback
 * 分享
 */
public interface ShareResultCallback {
    /**
     * 分享回调
     *
     * @param platform platform
     * @param share_media share_media
     */
    void onShareResult(int platform, SHARE_MEDIA share_media);
}
