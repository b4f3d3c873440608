/*
 * Watches every touch passing through dispatchTouchEvent before RecyclerView handles it, measuring
 * travel from the down point. The first move in a gesture that is mostly vertical and past the
 * touch slop calls onMoving once. Every event is then passed on unchanged to RecyclerView.
 */
package com.bradeza.mengjie.home.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A RecyclerView that tells a listener when the user starts dragging it up or down (once per
 * gesture), e.g. to close the rows whose swipe menu is open.
 */
public class TouchableRecyclerView extends RecyclerView {

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean movingReported;
    private OnViewMovingListener onViewMovingListener;

    public TouchableRecyclerView(Context context) {
        this(context, null);
    }

    public TouchableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnViewMovingListener(OnViewMovingListener listener) {
        onViewMovingListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Reset on each down, so every new gesture can report once.
                movingReported = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // With a slop of 16, dy = 20 and dx = 5 reports, but dy = 20 and dx = 25 does not;
                // a later move in the same gesture can still report.
                if (!movingReported && dy > touchSlop && dy > dx) {
                    movingReported = true;
                    if (onViewMovingListener != null) {
                        onViewMovingListener.onMoving();
                    }
                }
                break;
            default:
                break;
        }
        // The listener only observes; RecyclerView's own handling is unchanged.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnViewMovingListener {
        void onMoving();
    }
}
