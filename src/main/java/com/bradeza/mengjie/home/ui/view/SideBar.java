/*
 * Draws a column of 27 index labels and turns the vertical touch position into a slot index,
 * calling the listener only when that index changes while a finger is down. The field choose links
 * the two halves: dispatchTouchEvent sets it and invalidates, and onDraw colours and bolds the
 * label at that index. Releasing or cancelling resets it to -1 and clears the pressed background.
 */
package com.bradeza.mengjie.home.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A–Z index bar ("#" last). Touching or sliding over it reports each newly touched
 * letter to the listener, so a list can jump to the first entry under that letter.
 */
public class SideBar extends View {

    /**
     * Each label's position in this array is both its drawing slot and its touch index, and the
     * listener receives the string at that index.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted label, or -1 while no finger is on the bar; the touch handler
     * checks the range before assigning it.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each label gets an equal share of the padded height; for example, 540 px of content
        // height gives 540 / 27 = 20 px per slot.
        float slot = (float) height / LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean puts the middle of
        // the glyph box at the middle of the slot.
        float baselineOffset = slot / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + slot * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, y = 110 with top padding 10 and height 540 gives (100 / 540) * 27 = 5,
        // which is "F". A height of zero or less yields -1, so nothing is divided by zero and no
        // letter is reported.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                invalidate();
                break;
            default:
                setBackgroundColor(Color.parseColor("#22000000"));
                // A slide within one slot reports only once. A touch above or below the bar gives
                // an index out of range and reports nothing, but it still shows the pressed
                // background.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        // The view always consumes the event, so after ACTION_DOWN it receives the rest of the
        // gesture.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
