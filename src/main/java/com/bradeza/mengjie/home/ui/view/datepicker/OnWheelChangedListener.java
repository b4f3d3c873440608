/*
 * Callback that receives a WheelView with its old and new value.
 */
package com.bradeza.mengjie.home.ui.view.datepicker;

public interface OnWheelChangedListener
{
    public void onChanged(WheelView wheel, int oldValue, int newValue);
}
