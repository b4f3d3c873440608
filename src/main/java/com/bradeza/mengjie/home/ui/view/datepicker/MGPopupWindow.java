package com.bradeza.mengjie.home.ui.view.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.Date;

/**
 * A popup for the service time within a picked half day: an hour wheel (8 to 11 in the morning,
 * 14 to 17 in the afternoon) and a minute wheel (0, 15, 30, 45), under a bar with 取消 and 确定.
 * 确定 hands the picked day at that hour and minute to the OnTimeSelectListener.
 */
public class MGPopupWindow extends PopupWindow {

    public enum Type {
        HOURS_MINS
    }

    private static final int AM_START = 8;
    private static final int PM_START = 14;
    private static final int HOURS = 4;

    private final WheelView wvHours;
    private final WheelView wvMins;
    private final JJGJWheelAdapter minAdapter = new JJGJWheelAdapter();
    private Date date;
    private int startHour;
    private OnTimeSelectListener timeSelectListener;

    /**
     * The type is Type.HOURS_MINS, the only one there is.
     */
    public MGPopupWindow(Context context, Type type) {
        super(context);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        int textSize = context.getResources().getDisplayMetrics().heightPixels / 100 * 3;
        wvHours = WheelTime.addWheel(wheels, new WheelTime.NumberAdapter(AM_START, AM_START + HOURS - 1), "时", textSize);
        wvMins = WheelTime.addWheel(wheels, minAdapter, "分", textSize);
        setContentView(TimePopupWindow.buildContent(context, wheels, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(getTime());
                }
                dismiss();
            }
        }));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        timeSelectListener = listener;
    }

    /**
     * Shows the popup for the given day and half day (JJGJWheelTime.AM or PM); the wheels start
     * on the day's time when it lies in that half day.
     */
    public void showAtLocation(View parent, int gravity, int x, int y, Date date, int ap) {
        this.date = date;
        startHour = ap == JJGJWheelTime.PM ? PM_START : AM_START;
        wvHours.setAdapter(new WheelTime.NumberAdapter(startHour, startHour + HOURS - 1));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hourIndex = calendar.get(Calendar.HOUR_OF_DAY) - startHour;
        wvHours.setCurrentItem(hourIndex >= 0 && hourIndex < HOURS ? hourIndex : 0);
        wvMins.setCurrentItem(calendar.get(Calendar.MINUTE) / 15);
        showAtLocation(parent, gravity, x, y);
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, startHour + wvHours.getCurrentItem());
        calendar.set(Calendar.MINUTE, Integer.parseInt(minAdapter.getItem(wvMins.getCurrentItem())));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
