// Stand-in for the Baidu map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    /** Nothing is loaded: the stand-in map needs no native engine or key check. */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
