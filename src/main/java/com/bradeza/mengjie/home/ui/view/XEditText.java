/*
 * An EditText that turns taps on its right or left compound drawable into listener calls.
 * onTouchEvent checks each ACTION_UP against the drawables' bounds widths. On a hit it calls the
 * matching listener and consumes the event; otherwise the event goes to EditText as usual.
 */
package com.bradeza.mengjie.home.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class XEditText extends EditText{

    private DrawableLeftListener mLeftListener;
    private DrawableRightListener mRightListener;

    public XEditText(Context context) {
        super(context);
    }


    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setDrawableLeftListener(DrawableLeftListener listener) {
        this.mLeftListener = listener;
    }


    public interface DrawableLeftListener {
        void onDrawableLeftClick(View view);
    }


    public void setDrawableRightListener(DrawableRightListener listener) {
        this.mRightListener = listener;
    }

    public interface DrawableRightListener {
        void onDrawableRightClick(View view);
    }

    /**
     * Indices into the array from getCompoundDrawables(), which is ordered left, top, right,
     * bottom.
     */
    final int DRAWABLE_LEFT = 0;
    final int DRAWABLE_TOP = 1;
    final int DRAWABLE_RIGHT = 2;
    final int DRAWABLE_BOTTOM = 3;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 点中图标时直接消费事件
        boolean flag = true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The right icon is tested first, so when both zones match only the right listener
                // fires. The hit strip is as wide as the drawable's bounds, measured from the
                // view's right edge, and y is not checked; e.g. width 300 and bounds width 40
                // match any x from 260.
                if (mRightListener != null) {
                    Drawable drawableRight = getCompoundDrawables()[DRAWABLE_RIGHT];
                    if (drawableRight != null && event.getX() >= (getWidth() - drawableRight.getBounds().width())) {
                        mRightListener.onDrawableRightClick(this);
                        // Breaking here leaves flag true and skips super, so EditText never sees
                        // this ACTION_UP.
                        break;
                    }
                }
                if (mLeftListener != null) {
                    Drawable drawableLeft = getCompoundDrawables()[DRAWABLE_LEFT];
                    if (drawableLeft != null && event.getX() <= drawableLeft.getBounds().width()) {
                        mLeftListener.onDrawableLeftClick(this);
                        break;
                    }
                }
            // A miss on the left side has no break and falls through to here, as does every other
            // action.
            default:
                flag = super.onTouchEvent(event);
                break;
        }

        return flag;
    }

}
