// Stand-in for the Polyv business SDK (not served): no Polyv account exists here, so the login
// check accepts the token and answers a chat domain (posted to the main thread).
package com.easefun.polyv.businesssdk.service;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

public class PolyvLoginManager {
    public static void checkLoginToken(String userId, String appSecret, String appId, String channelId,
                                       String vid, PolyvrResponseCallback<PolyvChatDomain> callback) {
        // Every argument is ignored and neither onFailure nor onError is ever called, unlike the
        // SDK, which checks the token with the Polyv service.
        PolyvResponseExcutor.post(() -> callback.onSuccess(new PolyvChatDomain()));
    }
}
