// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMMessage): a text message kept in
// memory. Only the members this app calls; createTxtReceiveMessage is a stand-in addition for
// tests and the backend-less peer.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Direct {
        SEND, RECEIVE
    }

    private final Direct direct;
    private final long msgTime;
    private final EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private String from;
    private String to;
    private boolean unread;

    private EMMessage(Direct direct, String from, String to, EMMessageBody body) {
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = System.currentTimeMillis();
    }

    /** A text from the logged-in user to another user; send it with EMChatManager.sendMessage. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Direct.SEND, EMClient.getInstance().getCurrentUser(), to,
                new EMTextMessageBody(content));
    }

    /**
     * Stand-in addition: a text another user sent to the logged-in user; deliver it with
     * EMClient.receiveMessage.
     */
    public static EMMessage createTxtReceiveMessage(String content, String from) {
        EMMessage message = new EMMessage(Direct.RECEIVE, from, EMClient.getInstance().getCurrentUser(),
                new EMTextMessageBody(content));
        message.unread = true;
        return message;
    }

    public Direct direct() {
        return direct;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    void setFrom(String from) {
        this.from = from;
    }

    void setTo(String to) {
        this.to = to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    /** The user on the other side of the conversation this message belongs to. */
    String peer() {
        return direct == Direct.SEND ? to : from;
    }
}
