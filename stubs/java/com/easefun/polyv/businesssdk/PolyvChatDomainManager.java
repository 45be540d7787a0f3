// Stand-in for the Polyv business SDK (not served): called members only; keeps the chat domain.
package com.easefun.polyv.businesssdk;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;

public class PolyvChatDomainManager {
    private static PolyvChatDomainManager instance;

    private PolyvChatDomain chatDomain;

    private PolyvChatDomainManager() {
    }

    public static synchronized PolyvChatDomainManager getInstance() {
        if (instance == null) {
            instance = new PolyvChatDomainManager();
        }
        return instance;
    }

    public void setChatDomain(PolyvChatDomain chatDomain) {
        this.chatDomain = chatDomain;
    }
}
