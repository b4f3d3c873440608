/*
 * Tracks a horizontal drag with downX, downY and lastX, and moves the content view by
 * translationX, clamped between minus the action view's width and 0. onInterceptTouchEvent and
 * onTouchEvent share startDragIfSwiping, so a drag can be claimed from a child or started on the
 * layout itself. On release, the offset chooses between sliding to minus the width (open) and
 * sliding to 0 (closed). Only an animation that runs to its end updates opened and notifies the
 * delegate. The field animator holds the running slide, so a new drag or slide cancels it first.
 */
package com.bradeza.mengjie.home.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.RelativeLayout;

/**
 * A list row that slides left to reveal actions behind it. Its last child is the row's content
 * (the top view); its first child is the action view (e.g. a delete button), placed at the right
 * edge under the content and hidden while the row is closed. Swiping the content left by more
 * than half the action view's width opens the row, less closes it again; a tap on an open row's
 * content closes it. The delegate hears when a swipe starts from the closed state, and when
 * opening or closing has finished.
 */
public class SwipeItemLayout extends RelativeLayout {

    /**
     * Each open or close slide lasts this many milliseconds, whatever distance is left to travel.
     */
    private static final long ANIM_DURATION = 200;

    private View topView;
    private View bottomView;
    private boolean swipeAble = true;
    /**
     * Set only in onAnimationEnd of a slide that was not cancelled; dragging alone never changes
     * it.
     */
    private boolean opened;
    /**
     * True from the move that passes the slop until the gesture ends; once it is set, later moves
     * skip the slop check.
     */
    private boolean dragging;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The x of the last move applied, so each move adds only its own delta to the current
     * translation.
     */
    private float lastX;
    private ValueAnimator animator;
    private SwipeItemLayoutDelegate delegate;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is the action view and the last is the content; with a single child both
        // fields point to the same view.
        bottomView = getChildAt(0);
        topView = getChildAt(getChildCount() - 1);
        // Kept hidden so it cannot show through until the content moves.
        bottomView.setVisibility(INVISIBLE);
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
    }

    public void setDelegate(SwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int right = getWidth() - getPaddingRight();
        // After RelativeLayout's own pass, this places the action view flush against the right
        // padding edge, keeping its measured width and the vertical bounds RelativeLayout gave it.
        bottomView.layout(right - bottomView.getMeasuredWidth(), bottomView.getTop(), right, bottomView.getBottom());
    }

    private int menuWidth() {
        return bottomView.getWidth();
    }

    private void setOffset(float offset) {
        topView.setTranslationX(offset);
        // The actions are hidden exactly when the content is fully closed.
        bottomView.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // The down is recorded here as well as in onTouchEvent, because when a child handles
            // the touch, onTouchEvent never sees the down.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                dragging = false;
                // A touch on the content of an open row belongs to this layout: it closes the row.
                return opened && downX < topView.getRight() + topView.getTranslationX();
            case MotionEvent.ACTION_MOVE:
                // Once a swipe starts, returning true takes the gesture from the child: the child
                // gets ACTION_CANCEL and later events go to onTouchEvent.
                return startDragIfSwiping(ev);
            default:
                return false;
        }
    }

    private boolean startDragIfSwiping(MotionEvent ev) {
        if (dragging) {
            return true;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Either direction counts. For example, with a slop of 16, dx = -20 and dy = 5 starts a
        // drag, but dx = -20 and dy = 30 does not.
        if (swipeAble && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            // Resetting lastX here keeps the distance already travelled within the slop from being
            // applied as a jump.
            lastX = ev.getX();
            ViewParent parent = getParent();
            if (parent != null) {
                // Keeps the parent list from intercepting the rest of the gesture as a scroll.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            if (animator != null) {
                // A drag takes over from a running slide; the cancelled slide then leaves opened
                // and the delegate untouched.
                animator.cancel();
            }
            if (!opened && delegate != null) {
                delegate.onSwipeItemLayoutStartOpen(this);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                dragging = false;
                // Claims the gesture when a touch lands on the layout itself and no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfSwiping(ev)) {
                    float offset = topView.getTranslationX() + ev.getX() - lastX;
                    // With an action view 120 px wide, a translation of -100 plus a delta of -50
                    // is clamped to -120; dragging right from 0 stays at 0.
                    offset = Math.max(-menuWidth(), Math.min(0, offset));
                    setOffset(offset);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The threshold is half the width: with 120 px, a release at -70 opens the row
                    // and a release at -50 closes it.
                    if (topView.getTranslationX() < -menuWidth() / 2f) {
                        openWithAnim();
                    } else {
                        closeWithAnim();
                    }
                } else if (opened) {
                    closeWithAnim();
                }
                return true;
            default:
                return true;
        }
    }

    private void openWithAnim() {
        animateTo(-menuWidth(), true);
    }

    /**
     * Slides the content back over the actions. Nothing happens when the row is already closed.
     */
    public void closeWithAnim() {
        // Returns early only when the row is closed, at rest and not animating; a running slide,
        // even an opening one, is replaced by a close.
        if (!opened && topView.getTranslationX() == 0 && animator == null) {
            return;
        }
        animateTo(0, false);
    }

    private void animateTo(float target, final boolean open) {
        if (animator != null) {
            animator.cancel();
        }
        // The slide starts from the current translation, so an interrupted slide continues from
        // where it stopped.
        final ValueAnimator anim = ValueAnimator.ofFloat(topView.getTranslationX(), target);
        anim.setDuration(ANIM_DURATION);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel() ends an animation at once, so onAnimationEnd runs for cancelled slides
                // too; the identity check keeps it from clearing a newer animation.
                if (animator == anim) {
                    animator = null;
                }
                // A cancelled slide leaves opened and the delegate as they were.
                if (cancelled) {
                    return;
                }
                opened = open;
                if (delegate != null) {
                    if (open) {
                        delegate.onSwipeItemLayoutOpened(SwipeItemLayout.this);
                    } else {
                        delegate.onSwipeItemLayoutClosed(SwipeItemLayout.this);
                    }
                }
            }
        });
        animator = anim;
        anim.start();
    }

    public interface SwipeItemLayoutDelegate {
        void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout);
    }
}
