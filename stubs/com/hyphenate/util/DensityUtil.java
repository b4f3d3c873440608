// Stand-in for the Hyphenate SDK utilities (com.hyphenate.util.DensityUtil): only the members this
// app calls.
package com.hyphenate.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
