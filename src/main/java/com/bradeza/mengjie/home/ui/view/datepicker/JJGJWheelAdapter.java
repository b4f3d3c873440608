/*
 * Supplies a wheel with four fixed minute labels, 0, 15, 30 and 45; getMaximumLength returns 2,
 * the longest label's length.
 */
package com.bradeza.mengjie.home.ui.view.datepicker;

public class JJGJWheelAdapter implements WheelAdapter{
    
    private String[] min = new String[]{"0","15","30","45"};
    
    @Override
    public int getItemsCount() {
        return min.length;
    }
    @Override
    public String getItem(int index) {
        return min[index];
    }
    @Override
    public int getMaximumLength() {
        return 2;
    }
}
