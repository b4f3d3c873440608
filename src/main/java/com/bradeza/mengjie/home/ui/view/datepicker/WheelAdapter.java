/*
 * Source of a wheel's item count, item labels and longest label length.
 */
package com.bradeza.mengjie.home.ui.view.datepicker;

public interface WheelAdapter
{
    public int getItemsCount();
    
    public String getItem(int index);
    
    public int getMaximumLength();
}
