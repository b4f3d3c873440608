// Stand-in for ShareSDK's one-key share kit (cn.sharesdk.onekeyshare.OnekeyShare): only the members
// this app calls. show() opens no dialog and sends nothing: it records the share in lastShare (for
// tests) and reports it complete to the callback, later on the main looper.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    /** Name of the Platform the stand-in shares to. */
    public static final String PLATFORM_NAME = "StandIn";
    private static final int ACTION_SHARE = 1;

    /** For tests: the parameters of the last share shown (keys: the setter names without "set"). */
    public static HashMap<String, Object> lastShare;

    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setDialogMode() {
        params.put("dialogMode", true);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        lastShare = new HashMap<>(params);
        final PlatformActionListener cb = callback;
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onComplete(new Platform(PLATFORM_NAME), ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }
}
