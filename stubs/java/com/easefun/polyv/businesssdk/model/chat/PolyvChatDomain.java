// Stand-in for the Polyv business SDK (not served): the chat domain bean, no members are read.
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatDomain {
}
