package com.bradeza.mengjie.home.ui.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView inside a PullToRefreshLayout: it can be pulled down at its top and up at its
 * bottom. setLimitDown(false) / setLimitUp(false) turn either pull off.
 */
public class PullableScrollView extends ScrollView implements Pullable {

    private boolean needDown = true;
    private boolean needUp = true;

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLimitDown(boolean limit) {
        needDown = limit;
    }

    public void setLimitUp(boolean limit) {
        needUp = limit;
    }

    @Override
    public boolean canPullDown() {
        return needDown && getScrollY() <= 0;
    }

    @Override
    public boolean canPullUp() {
        if (!needUp) {
            return false;
        }
        if (getChildCount() == 0) {
            return true;
        }
        return getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }
}
