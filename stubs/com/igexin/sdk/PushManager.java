// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): only the members this app calls;
// sendPayload is a stand-in addition for tests. Messages reach the app the way the SDK hands them
// over: a broadcast with action ACTION to the app's own package, int extra "action" 10001 and the
// byte[] under "payload" (the app's utils.MyPushReceiver is registered for ACTION in the manifest).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

public class PushManager {

    /** The broadcast action the app's push receiver listens for. */
    public static final String ACTION = "com.igexin.sdk.action.mengjie";
    private static final int ACTION_GET_MSG_DATA = 10001;

    private static final PushManager INSTANCE = new PushManager();

    private boolean running;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push service; payloads are delivered while it runs. */
    public synchronized void initialize(Context context) {
        running = true;
    }

    /** Stops the push service: no payload is delivered until initialize is called again. */
    public synchronized void stopService(Context context) {
        running = false;
    }

    /** This install's client id: made once, kept in the app's preferences. */
    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("igexin_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("clientid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", id).commit();
        }
        return id;
    }

    /**
     * Stand-in addition for tests: the push server sends a pass-through payload. It is broadcast to
     * the app only while the service runs; returns whether it was.
     */
    public boolean sendPayload(Context context, byte[] payload) {
        synchronized (this) {
            if (!running) return false;
        }
        Bundle extras = new Bundle();
        extras.putInt("action", ACTION_GET_MSG_DATA);
        extras.putByteArray("payload", payload);
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        context.sendBroadcast(intent);
        return true;
    }
}
