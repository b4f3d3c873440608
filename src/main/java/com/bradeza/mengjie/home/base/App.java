package com.bradeza.mengjie.home.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.hyphenate.chat.EMClient;
import com.bradeza.mengjie.home.listener.NetReceiver;
import com.bradeza.mengjie.home.utils.NetworkUtil;

import org.litepal.LitePal;

/**
 * The application: the context that toasts and preferences use, and the start of the local
 * database, the chat client and the network state.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        EMClient.getInstance().init(this);
        // NetReceiver only hears changes: the state at start is read once here
        NetReceiver.netState = NetworkUtil.getNetWorkState(this);
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
