// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMClient): an in-memory chat client, no
// server. Only the members this app calls; receiveMessage is a stand-in addition for tests and the
// backend-less peer.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private Context context;
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Any non-empty user name logs in (the password is not checked). The callback runs at once on
     * the calling thread.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            if (callback != null) callback.onError(1, "用户名不能为空");
            return;
        }
        synchronized (this) {
            currentUser = userName;
        }
        if (callback != null) callback.onSuccess();
    }

    /** Forgets the logged-in user; the callback (may be null) runs at once on the calling thread. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) callback.onSuccess();
    }

    public synchronized void logout(boolean unbindToken) {
        currentUser = null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /**
     * Stand-in addition: a message from another user arrives for the logged-in user (make it with
     * EMMessage.createTxtReceiveMessage). It is stored in the conversation with its sender and the
     * message listeners are told at once, on the calling thread.
     */
    public static void receiveMessage(EMMessage message) {
        INSTANCE.chatManager.receive(message);
    }
}
