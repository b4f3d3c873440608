/*
 * Builds the popup's content in code: buildContent stacks a bar of two text buttons over a
 * horizontal LinearLayout that WheelTime fills with wheels. The wheels exist only after the
 * date-taking showAtLocation has called setPicker. The 确定 handler reads WheelTime.getTime, so that
 * call must come first. buildContent is static and package-private, and MGPopupWindow reuses it
 * for its own wheels.
 */
package com.bradeza.mengjie.home.ui.view.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A popup with year, month and day wheels under a bar with 取消 and 确定. 确定 hands the picked
 * date to the OnTimeSelectListener and closes the popup; 取消 or a touch outside only closes it.
 */
public class TimePopupWindow extends PopupWindow {

    public enum Type {
        YEAR_MONTH_DAY
    }

    /**
     * Owns the wheels and the hour and minute kept for the picked Date.
     */
    private final WheelTime wheelTime;
    private OnTimeSelectListener timeSelectListener;

    /**
     * The parent is the view the popup is meant to show over; showAtLocation is given it again.
     */
    public TimePopupWindow(Context context, View parent, Type type) {
        super(context);
        LinearLayout wheels = new LinearLayout(context);
        wheelTime = new WheelTime(wheels, type);
        // Must be set before setPicker sizes the text at 3% of it; integer division comes first,
        // so 1920 / 100 * 3 = 57 px.
        wheelTime.screenheight = context.getResources().getDisplayMetrics().heightPixels;
        // The first listener, for 取消, only closes the popup.
        setContentView(buildContent(context, wheels, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the popup closes either way.
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(wheelTime.getTime());
                }
                dismiss();
            }
        }));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so a touch outside the popup closes it; the transparent
        // background leaves only the white panel visible.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The popup's view: a white panel with the 取消 / 确定 bar above the wheels.
     */
    static View buildContent(Context context, View wheels, View.OnClickListener cancel, View.OnClickListener ok) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 12 dp to px; at density 3 this gives 36 px of vertical padding and, doubled, 72
        // px of horizontal padding on the buttons.
        int padding = (int) (12 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        TextView btnCancel = barButton(context, "取消", padding);
        btnCancel.setOnClickListener(cancel);
        TextView btnOk = barButton(context, "确定", padding);
        btnOk.setOnClickListener(ok);
        bar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A zero-width spacer with weight 1 takes all the free width, pushing 取消 to the left edge
        // and 确定 to the right.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(btnOk, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return panel;
    }

    private static TextView barButton(Context context, String text, int padding) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#3399ff"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(padding * 2, padding, padding * 2, padding);
        return tv;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        timeSelectListener = listener;
    }

    /**
     * Shows the popup with the wheels on the given date.
     */
    public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar's zero-based month is passed as is, matching setPicker; the hour and minute are
        // kept, so the picked Date keeps the given date's time of day.
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
        // Calls the inherited PopupWindow overload once the wheels are built.
        showAtLocation(parent, gravity, x, y);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
