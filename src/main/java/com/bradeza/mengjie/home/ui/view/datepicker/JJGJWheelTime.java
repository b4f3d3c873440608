package com.bradeza.mengjie.home.ui.view.datepicker;

/**
 * Half-day values of the service time picker: 1 for the morning, 2 for the afternoon (3, the whole
 * day, is used by TimeSelectAdapter).
 */
public class JJGJWheelTime {

    public static final int AM = 1;
    public static final int PM = 2;
}
