/*
 * Handles the Polyv chat-domain response that starts the class-entry sequence. On success it sets
 * the stored app id and secret on the link-mic, live and VOD clients, asks ClassStartUtil to load
 * the live status for the stored class id, then records the chat domain. On an error or a failed
 * response it reports the problem through ClassStartUtil and closes the loading indicator. Every
 * ClassStartUtil call gets the stored utils instance.
 */
package app.user;

import com.easefun.polyv.businesssdk.PolyvChatDomainManager;
import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.project.base.utils.ClassStartUtil;

/**
 * Polyv 聊天域名请求回调：成功后初始化 SDK 并继续查询直播状态。
 */
public class ChatDomainCallback extends PolyvrResponseCallback<PolyvChatDomain> {
    public final ClassStartUtil utils;
    public final String appId;
    public final String appSecret;
    public final String classId;

    public ChatDomainCallback(ClassStartUtil utils, String appId, String appSecret, String classId) {
        this.utils = utils;
        this.appId = appId;
        this.appSecret = appSecret;
        this.classId = classId;
    }

    @Override
    public void onSuccess(PolyvChatDomain chatDomainBean) {
        // The credentials are applied to all three SDK clients before loadLiveStatus is called.
        PolyvLinkMicClient.getInstance().setAppIdSecret(appId, appSecret);
        PolyvLiveSDKClient.getInstance().setAppIdSecret(appId, appSecret);
        PolyvVodSDKClient.getInstance().initConfig(appId, appSecret);
        ClassStartUtil.loadLiveStatus(utils, classId, ClassStartUtil.getLoginToken(utils));
        PolyvChatDomainManager.getInstance().setChatDomain(chatDomainBean);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The error is reported before the loading indicator is closed.
        ClassStartUtil.onError(utils, e);
        ClassStartUtil.closeLoading(utils);
    }

    @Override
    public void onFailure(PolyvResponseBean<PolyvChatDomain> result) {
        super.onFailure(result);
        // The server message from the failed response is shown as a toast.
        ClassStartUtil.toast(utils, result.getMessage());
        ClassStartUtil.closeLoading(utils);
    }
}
