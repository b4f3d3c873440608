// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMConversation): the messages exchanged
// with one user, in memory. Only the members this app calls.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String userName;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String userName) {
        this.userName = userName;
    }

    /** The other user's chat id. */
    public String getUserName() {
        return userName;
    }

    public String conversationId() {
        return userName;
    }

    /** A copy of the messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /** The newest message, or null when there is none. */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) {
            if (m.isUnread()) n++;
        }
        return n;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.setUnread(false);
        }
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }

    synchronized void clear() {
        messages.clear();
    }
}
