// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMChatManager): conversations kept in
// memory (one store for the process, not split by user; logout keeps them). Only the members this
// app calls.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final Map<String, EMConversation> conversations =
            Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /** The live map of conversations by the other user's id; synchronize on it to iterate. */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** The conversations already live in memory: nothing to load. */
    public void loadAllConversations() {
    }

    /** The conversation with a user, created (empty) if there is none yet. */
    public EMConversation getConversation(String userName) {
        synchronized (conversations) {
            EMConversation c = conversations.get(userName);
            if (c == null) {
                c = new EMConversation(userName);
                conversations.put(userName, c);
            }
            return c;
        }
    }

    public boolean deleteConversation(String userName, boolean deleteMessages) {
        EMConversation c = conversations.remove(userName);
        if (c != null && deleteMessages) c.clear();
        return c != null;
    }

    /** Stores the message in the conversation with its receiver, sent by the logged-in user. */
    public void sendMessage(EMMessage message) {
        message.setFrom(EMClient.getInstance().getCurrentUser());
        getConversation(message.getTo()).add(message);
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    void receive(EMMessage message) {
        message.setTo(EMClient.getInstance().getCurrentUser());
        getConversation(message.getFrom()).add(message);
        List<EMMessage> arrived = new ArrayList<>();
        arrived.add(message);
        for (EMMessageListener l : listeners) {
            l.onMessageReceived(arrived);
        }
    }
}
