package com.bradeza.mengjie.home.utils;

import android.os.SystemClock;

/**
 * Guard against double taps: a click within 500 ms of the last accepted one is a double click.
 */
public class OnClickUtil {

    private static final long INTERVAL = 500;

    private static long lastClickTime = -INTERVAL;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
