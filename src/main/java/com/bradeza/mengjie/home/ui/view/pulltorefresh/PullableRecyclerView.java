/*
 * A RecyclerView that answers Pullable from its scroll position, using the LinearLayoutManager
 * passed to setLinearLayoutManager. That call must come before either check runs on a non-empty
 * list, because mLayout is read without a null check. A flag can switch off each direction.
 */
package com.bradeza.mengjie.home.ui.view.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PullableRecyclerView extends RecyclerView implements Pullable {

    private LinearLayoutManager mLayout;

    /**
     * needUp gates canPullUp and is set by setLimitUp; needLoad gates canPullDown and is set by
     * setLimitLoad. Both start true.
     */
    private boolean needUp = true;
    private boolean needLoad = true;

    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PullableRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public void setLinearLayoutManager(LinearLayoutManager layout) {
        this.mLayout = layout;
    }

    public void setLimitUp(boolean limit) {
        needUp = limit;
    }

    public void setLimitLoad(boolean limit) {
        needLoad = limit;
    }

    @Override
    public boolean canPullDown() {
        boolean canDown = false;

        // An empty list can be pulled. Otherwise the first item must be visible and its view's top
        // must not lie above the list's top, so a partly scrolled first row blocks the pull.
        if (needLoad) {
            if (getChildCount() == 0) {
                canDown = true;
            } else if (mLayout.findFirstVisibleItemPosition() == 0
                    && getChildAt(0).getTop() >= 0) {
                canDown = true;
            }
        }

        return canDown;
    }

    @Override
    public boolean canPullUp() {
        boolean canUp = false;

        // Pull-up needs the last adapter item fully visible; e.g. with 20 items, position 19.
        if (needUp) {

            if (getChildCount() == 0) {
                canUp = true;
            } else if (mLayout.findLastCompletelyVisibleItemPosition() == mLayout.getItemCount() - 1
                    ) {
                canUp = true;
            }
        }

        return canUp;
    }
}
