// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): only the members this app calls.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /** Nothing to set up: the stand-in has no platform accounts or network. */
    public static void initSDK(Context context) {
    }
}
