/*
 * Draws a vertical wheel of adapter items and turns drags, flings and settle animations into
 * changes of the current item. Finger moves go straight to doScroll. A release either starts a
 * Scroller fling or calls justify, and computeScroll feeds the scroller's per-frame steps back
 * into doScroll. scrollOffset holds the part of a row not yet turned into an item change, so
 * onDraw places every row at its resting y plus that offset. The justifying flag tells
 * computeScroll whether a finished scroll was a fling, which must then be settled, or the settle
 * itself.
 */
package com.bradeza.mengjie.home.ui.view.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the items of a WheelAdapter: five rows are shown, the middle one, between two
 * lines, is the current item. Dragging or flinging turns the wheel; when it stops it settles on
 * the nearest item. A cyclic wheel goes round from the last item to the first. Every change of the
 * current item is reported to the changing listeners.
 */
public class WheelView extends View {

    /**
     * Sets the measured height to 5 rows. In onDraw, half = 5 / 2 + 1 = 3, so rows -3..3 are
     * drawn: one extra on each side, so a row sliding in during a scroll is already painted.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Length in ms of the settle scroll started by justify.
     */
    private static final int JUSTIFY_DURATION = 200;

    private WheelAdapter adapter;
    /**
     * Index into the adapter, kept in range by setCurrentItem and doScroll; starts at 0.
     */
    private int currentItem;
    private boolean cyclic;
    private String label;
    /**
     * Text size in px; it also fixes the row height through itemHeight, so changing it needs a new
     * measure.
     */
    private int textSize;

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    /** How far the items are moved down (up when negative) from their resting place, in px. */
    private int scrollOffset;
    /**
     * Finger y already turned into scrolling; it advances only by whole px, so a fraction of a
     * pixel carries over to the next move.
     */
    private float lastY;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel, so it lives for one
     * gesture only.
     */
    private VelocityTracker velocityTracker;
    private final Scroller scroller;
    /**
     * The scroller reports absolute positions from 0, and computeScroll subtracts this previous
     * value to get each frame's step.
     */
    private int lastScrollerY;
    /**
     * True while the running scroll is a settle from justify, false while it is a fling.
     */
    private boolean justifying;
    /**
     * A release at this speed or slower settles instead of flinging.
     */
    private final int minFlingVelocity;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        // The default is 18sp in px, so rows are 36sp high until setTextSize is called.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        itemPaint.setColor(Color.parseColor("#999999"));
        itemPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setColor(Color.parseColor("#333333"));
        currentPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#dddddd"));
        applyTextSize();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Text drawn after the current item, e.g. "年".
     */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    /**
     * Item text size in px; a row is twice as high.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        applyTextSize();
        requestLayout();
        invalidate();
    }

    private void applyTextSize() {
        itemPaint.setTextSize(textSize);
        currentPaint.setTextSize(textSize);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Example with 12 items: cyclic -1 gives ((-1 % 12) + 12) % 12 = 11, and 13 gives 1; not
     * cyclic, -1 gives 0 and 15 gives 11. With no items the call does nothing.
     */
    public void setCurrentItem(int index) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        // Stops any fling or settle, so it cannot move the wheel off the chosen item afterwards.
        scroller.forceFinished(true);
        scrollOffset = 0;
        setCurrent(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void setCurrent(int index) {
        // Listeners are called only on a real change, with the old and the new index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is counted in widths of "0": the longest item plus 2, with 2 assumed when there is
        // no adapter. For example, a maximum length of 4 gives 6 digit widths, and a label adds
        // twice its own width.
        int maxLength = adapter == null ? 2 : adapter.getMaximumLength();
        float width = currentPaint.measureText("0") * (maxLength + 2);
        if (label != null) {
            width += currentPaint.measureText(label) * 2;
        }
        int desiredWidth = (int) width + getPaddingLeft() + getPaddingRight();
        int desiredHeight = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemCount();
        int itemHeight = itemHeight();
        // Vertical middle of the padded area; the current row is centred here.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // The two lines are half a row above and below the middle, and are drawn even when the
        // wheel is empty.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = currentPaint.getFontMetrics();
        // Ascent is negative, so this moves the baseline down until the text's middle sits on y.
        // For example, ascent -20 and descent 5 give a shift of 7.5.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // A positive scrollOffset moves every row down; at offset 0 the row i = 0 is on the
            // middle.
            float y = centerY + i * itemHeight + scrollOffset;
            // Whichever row lies between the lines takes the darker paint, so during a scroll this
            // can be a neighbour of currentItem.
            boolean current = Math.abs(y - centerY) < itemHeight / 2f;
            canvas.drawText(adapter.getItem(index), centerX, y + baselineShift, current ? currentPaint : itemPaint);
        }
        if (label != null) {
            float textWidth = currentPaint.measureText(adapter.getItem(currentItem));
            float labelWidth = currentPaint.measureText(label);
            // The label stays on the middle row, right after the current item's text with a gap of
            // a quarter of the text size, and does not move with the scroll.
            canvas.drawText(label, centerX + textWidth / 2 + labelWidth / 2 + textSize / 4f,
                    centerY + baselineShift, currentPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the event is not consumed, so it can go to other views.
        if (itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                justifying = false;
                lastY = event.getY();
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The step is cut to whole px, and lastY moves by the same amount, so the
                // remainder is not lost.
                int delta = (int) (event.getY() - lastY);
                if (delta != 0) {
                    lastY += delta;
                    doScroll(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // px per second; positive means the finger moved down.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    justifying = false;
                    lastScrollerY = 0;
                    // The bounds are so wide that the fling is in effect unbounded; doScroll stops
                    // a non-cyclic wheel at its ends.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    // A slow release just settles on the nearest row.
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the items by delta px, changing the current item for every whole row passed. A wheel
     * that is not cyclic stops at its first and last item; returns true when it did.
     */
    private boolean doScroll(int delta) {
        int count = itemCount();
        if (count == 0) {
            return true;
        }
        int itemHeight = itemHeight();
        scrollOffset += delta;
        // Integer division cuts toward zero. With itemHeight 72, offset 100 gives rows 1 and
        // leaves 28, and offset -100 gives rows -1 and leaves -28. Moving down brings earlier
        // items to the middle, hence currentItem - rows.
        int rows = scrollOffset / itemHeight;
        int pos = currentItem - rows;
        boolean stopped = false;
        if (cyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            rows = currentItem;
            pos = 0;
        } else if (pos >= count) {
            rows = currentItem - (count - 1);
            pos = count - 1;
        }
        scrollOffset -= rows * itemHeight;
        if (!cyclic) {
            // A leftover offset past the first or last item would show empty space, so it is
            // dropped and the stop is reported. Example: item 0 with a delta of 100 gives rows 1
            // and pos -1, which becomes rows 0 and pos 0; the offset of 100 is reset to 0 and true
            // is returned.
            if ((pos == 0 && scrollOffset > 0) || (pos == count - 1 && scrollOffset < 0)) {
                scrollOffset = 0;
                stopped = true;
            }
        }
        setCurrent(pos);
        invalidate();
        return stopped;
    }

    /**
     * Settles on the item nearest to the middle.
     */
    private void justify() {
        if (scrollOffset == 0) {
            return;
        }
        int itemHeight = itemHeight();
        int distance;
        // Example with itemHeight 72: offset 40 gives distance 32, so doScroll reaches 72, takes
        // one row and ends at 0. Offset 20 gives -20, and offset -40 gives -72 + 40 = -32.
        if (scrollOffset > itemHeight / 2) {
            distance = itemHeight - scrollOffset;
        } else if (scrollOffset < -itemHeight / 2) {
            distance = -itemHeight - scrollOffset;
        } else {
            distance = -scrollOffset;
        }
        // Marks the scroll as a settle, so computeScroll does not settle again when it ends.
        justifying = true;
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, distance, JUSTIFY_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        // doScroll may change the current item on any frame of a fling or settle.
        boolean stopped = doScroll(y - lastScrollerY);
        lastScrollerY = y;
        // A fling that hits an end stops at once; a settle is always left to finish.
        if (stopped && !justifying) {
            scroller.forceFinished(true);
        }
        if (scroller.isFinished()) {
            // A finished fling is followed by a settle, and a finished settle just clears the
            // flag.
            if (!justifying) {
                justify();
            } else {
                justifying = false;
            }
        } else {
            // Requests the next frame while the scroller is still running.
            postInvalidateOnAnimation();
        }
    }
}
