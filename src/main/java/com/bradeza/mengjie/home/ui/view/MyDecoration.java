/*
 * onDraw and getItemOffsets agree through thickness(). getItemOffsets reserves a gap of that size
 * below or to the right of each item except the last, and onDraw paints the drawable into exactly
 * that gap. Any orientation value other than VERTICAL is treated as horizontal.
 */
package com.bradeza.mengjie.home.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider drawn from a drawable between the rows of a list (orientation
 * LinearLayoutManager.VERTICAL) or between its columns (HORIZONTAL). Its thickness is the
 * drawable's intrinsic height (or width), at least 1 px. None follows the last item.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;

    public MyDecoration(Context context, int orientation, int drawableId) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
    }

    private int thickness() {
        int size = orientation == LinearLayoutManager.VERTICAL
                ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // Drawables with no intrinsic size, such as a plain colour that reports -1, still get a 1
        // px divider.
        return Math.max(size, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = thickness();
        int count = parent.getChildCount();
        // The last adapter position comes from the state's item count rather than from the visible
        // children, so only the true last item goes without a divider.
        int last = state.getItemCount() - 1;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == last) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts just below the child's bottom margin and adds its translation, so the
                // divider moves with the row during item animations.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Spans the list's width inside its padding.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        // No gap after the last item, matching onDraw, which skips it.
        if (position == last) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }
}
