/*
 * Holds a lazily created singleton whose settings object reads and writes a private
 * SharedPreferences file through the application context on every call. The stored value is
 * therefore never cached in memory.
 */
package com.bradeza.mengjie.home.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradeza.mengjie.home.base.App;

/**
 * 聊天（环信）相关的设置
 */
public class EMChatManager {

    private static EMChatManager instance;

    private SettingsModel model;

    private EMChatManager() {
        model = new SettingsModel();
    }

    /**
     * Synchronized so that two threads calling this for the first time at the same moment still
     * create only one instance.
     */
    public static synchronized EMChatManager getInstance() {
        if (instance == null) {
            instance = new EMChatManager();
        }
        return instance;
    }

    public SettingsModel getModel() {
        return model;
    }

    /**
     * 消息设置，保存在SharedPreferences中
     */
    public static class SettingsModel {

        private static final String PREFS = "EMChatSettings";
        private static final String KEY_MSG_NOTIFICATION = "settingMsgNotification";

        private SharedPreferences getPreferences() {
            // Looked up on each call rather than kept in a field, so App.getContext must already
            // be available before any getter is used.
            return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        /**
         * 是否接收新消息通知，默认接收
         */
        public boolean getSettingMsgNotification() {
            return getPreferences().getBoolean(KEY_MSG_NOTIFICATION, true);
        }

        public void setSettingMsgNotification(boolean notification) {
            // apply writes to disk in the background, and later reads through the preferences see
            // the new value right away.
            getPreferences().edit().putBoolean(KEY_MSG_NOTIFICATION, notification).apply();
        }
    }
}
