/*
 * Callbacks for the start and the end of a WheelView's scrolling.
 */
package com.bradeza.mengjie.home.ui.view.datepicker;

public interface OnWheelScrollListener
{
    public void onScrollingStarted(WheelView wheel);

    public void onScrollingFinished(WheelView wheel);
}
