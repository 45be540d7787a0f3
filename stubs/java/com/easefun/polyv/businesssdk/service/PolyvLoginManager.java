// Stand-in for the Polyv business SDK (not served): the login check cannot reach the Polyv
// service, so it reports onError to the caller's callback (posted to the main thread).
package com.easefun.polyv.businesssdk.service;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

public class PolyvLoginManager {
    public static void checkLoginToken(String userId, String appSecret, String appId, String channelId,
                                       String vid, PolyvrResponseCallback<PolyvChatDomain> callback) {
        PolyvResponseExcutor.reportUnavailable("checkLoginToken", callback);
    }
}
