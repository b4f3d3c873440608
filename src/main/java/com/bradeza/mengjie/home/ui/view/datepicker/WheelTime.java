package com.bradeza.mengjie.home.ui.view.datepicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Year, month and day wheels side by side, put into the given view (a ViewGroup, best an empty
 * horizontal LinearLayout) when setPicker is called. The day wheel follows the length of the
 * picked month. screenheight sets the text size: 3% of it.
 */
public class WheelTime {

    public static final int START_YEAR = 1900;
    public static final int END_YEAR = 2100;

    /** The screen height in px; set it before setPicker. */
    public int screenheight;

    private final View view;
    private LinearLayout container;
    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private int hour;
    private int minute;

    /**
     * The type is TimePopupWindow.Type.YEAR_MONTH_DAY, the only one there is.
     */
    public WheelTime(View view, TimePopupWindow.Type type) {
        this.view = view;
    }

    /**
     * Shows the wheels on the given date; month is zero-based as in Calendar. The hour and
     * minute are not shown but kept for getTime.
     */
    public void setPicker(int year, int month, int day, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        LinearLayout box = container();
        box.removeAllViews();
        int textSize = screenheight / 100 * 3;

        wvYear = addWheel(box, new NumberAdapter(START_YEAR, END_YEAR), "年", textSize);
        wvYear.setCurrentItem(year - START_YEAR);

        wvMonth = addWheel(box, new NumberAdapter(1, 12), "月", textSize);
        wvMonth.setCyclic(true);
        wvMonth.setCurrentItem(month);

        wvDay = addWheel(box, new NumberAdapter(1, daysOfMonth(year, month)), "日", textSize);
        wvDay.setCyclic(true);
        wvDay.setCurrentItem(day - 1);

        OnWheelChangedListener monthLength = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int days = daysOfMonth(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem());
                int current = wvDay.getCurrentItem();
                wvDay.setAdapter(new NumberAdapter(1, days));
                wvDay.setCurrentItem(Math.min(current, days - 1));
            }
        };
        wvYear.addChangingListener(monthLength);
        wvMonth.addChangingListener(monthLength);
    }

    private LinearLayout container() {
        if (container == null) {
            if (view instanceof LinearLayout) {
                container = (LinearLayout) view;
            } else {
                container = new LinearLayout(view.getContext());
                ((ViewGroup) view).addView(container, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            container.setOrientation(LinearLayout.HORIZONTAL);
        }
        return container;
    }

    static WheelView addWheel(LinearLayout box, WheelAdapter adapter, String label, int textSize) {
        WheelView wheel = new WheelView(box.getContext());
        if (textSize > 0) {
            wheel.setTextSize(textSize);
        }
        wheel.setAdapter(adapter);
        wheel.setLabel(label);
        box.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static int daysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The picked day as "yyyy/MM/dd".
     */
    public String getBirthday() {
        return String.format(Locale.US, "%04d/%02d/%02d", START_YEAR + wvYear.getCurrentItem(),
                wvMonth.getCurrentItem() + 1, wvDay.getCurrentItem() + 1);
    }

    /**
     * The picked day at the hour and minute given to setPicker.
     */
    Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(),
                wvDay.getCurrentItem() + 1, hour, minute, 0);
        return calendar.getTime();
    }

    /**
     * The whole numbers from min to max.
     */
    static class NumberAdapter implements WheelAdapter {

        private final int min;
        private final int max;

        NumberAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            return String.valueOf(min + index);
        }

        @Override
        public int getMaximumLength() {
            return String.valueOf(max).length();
        }
    }
}
