/*
 * Turns connectivity broadcasts into change notifications: onReceive reads the current state and,
 * only when it differs from the static netState, stores it and calls every registered
 * NetEventHandle.
 */
package com.bradeza.mengjie.home.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bradeza.mengjie.home.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class NetReceiver extends BroadcastReceiver {

    public static List<NetEventHandle> ehList = new ArrayList<>();
    public static NetworkUtil.NetState netState = NetworkUtil.NetState.NET_NO;

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtil.NetState state = NetworkUtil.getNetWorkState(context);

        // Starts at NET_NO, so a first broadcast reporting no network notifies nobody.
        if (!netState.equals(state)) {
            netState = state;
            for (NetEventHandle e : ehList) {
                e.netState(state);
            }
        }
    }

    public interface NetEventHandle {
        void netState(NetworkUtil.NetState state);
    }
}
