package com.bradeza.mengjie.home.ui.view.datepicker;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The size of the screen the activity is shown on.
 */
public class ScreenInfo {

    private final DisplayMetrics metrics = new DisplayMetrics();

    public ScreenInfo(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * The screen height in px.
     */
    public int getHeight() {
        return metrics.heightPixels;
    }
}
