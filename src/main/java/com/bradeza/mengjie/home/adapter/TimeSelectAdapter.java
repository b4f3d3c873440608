/*
 * Drives a pager date strip where each day shows its weekday and month-day label plus AM and PM
 * buttons. Tapping the label, AM or PM sends the date and a type (3 for the whole day, or
 * JJGJWheelTime.AM or PM) to the listener. It then stores the choice in selectedDate and pickType
 * and redraws every row, and onBindViewHolder uses them to mark the chosen day and half. The row
 * whose date equals the start date always keeps a highlighted look. For logins with certain grade
 * codes, that row's AM and PM buttons are disabled. Taps do nothing until setOnTimeSelectListener
 * is called.
 */
package com.bradeza.mengjie.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.model.ManagerDuty;
import com.bradeza.mengjie.home.model.StoreDuty;
import com.bradeza.mengjie.home.ui.view.datepicker.JJGJWheelTime;
import com.bradeza.mengjie.home.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.ixtemex.pagerdatepicker.adapter.AbsDateAdapter;
import pl.ixtemex.pagerdatepicker.adapter.AbsDateItemHolder;
import pl.ixtemex.pagerdatepicker.model.DateItem;

public class TimeSelectAdapter extends AbsDateAdapter<TimeSelectAdapter.TimeModifyViewHolder> {


    /**
     * The type is 3 for a whole day, or JJGJWheelTime.AM or JJGJWheelTime.PM for a half day.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, int type);
    }

    /**
     * Captured in onCreateViewHolder and used in binding to resolve colours.
     */
    private Context context;
    /**
     * The start date, matched against each item by exact millisecond value, so only an item with
     * exactly that time counts as today.
     */
    private Date today;
    /**
     * Position of today's row. It starts at 0 and is set whenever the row matching today is bound,
     * and the bind logic compares each position against it.
     */
    private int dateTag;
    public List<ManagerDuty> managerDuties = new ArrayList<>();
    public List<StoreDuty> storeDuties = new ArrayList<>();
    /**
     * -1 means nothing is picked yet, JJGJWheelTime.AM or PM a half day, and 3 the whole day.
     */
    private int pickType = -1;
    private String mGradeCode;

    private OnTimeSelectListener timeSelectListener;

    /**
     * The grade code is read once here from the login info, so a later change of login is not
     * reflected.
     */
    public TimeSelectAdapter(Date startDate, Date endDate, Date defaultSelectedDate) {
        super(startDate, endDate, defaultSelectedDate);
        today = startDate;
        mGradeCode = DataManager.getInstance().getLoginInfo().getGradeCode();
    }

    public TimeSelectAdapter(Date startDate, Date endDate) {
        this(startDate, endDate, null);
    }

    /**
     * Left empty because each row's label and half-day buttons get their own click listeners in
     * onBindViewHolder.
     */
    @Override
    protected void onDateItemHolderClick(TimeModifyViewHolder itemHolder) {

    }

    @Override
    public TimeModifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_time, parent, false);
        return new TimeModifyViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(final TimeModifyViewHolder dateItemHolder, final int position) {
        DateItem dateItem = dateItems.get(position);

        if (dateItem.getDate().getTime() == today.getTime()) {
            dateTag = position;
        }
        String am = DateUtil.date2String(dateItem.getDate(), DateUtil.datetime_pattern_7) + "/AM";
        String pm = DateUtil.date2String(dateItem.getDate(), DateUtil.datetime_pattern_7) + "/PM";
        // Each clickable view carries its current position as its tag, re-set on every bind
        // because holders are recycled. The click listeners read the tag to find the tapped date.
        dateItemHolder.month.setTag(position);
        dateItemHolder.am.setTag(position);
        dateItemHolder.pm.setTag(position);

        // For example, with grade code "01" on today's row, canOrderToday is true and both halves
        // are disabled. On every other row, or with any other grade code, both are enabled.
        if (canOrderToday(position)) {
            dateItemHolder.setAMEnable(false);
            dateItemHolder.setPMEnable(false);
        } else {
            dateItemHolder.setAMEnable(true);
            dateItemHolder.setPMEnable(true);
        }

        dateItemHolder.setMonthName(dateItem.getDate());
        dateItemHolder.setDayName(dateItem.getDate());

        // The day label is enabled only while at least one half-day button is.
        if (!dateItemHolder.am.isEnabled() && !dateItemHolder.pm.isEnabled()) {
            dateItemHolder.month.setEnabled(false);
        } else {
            dateItemHolder.month.setEnabled(true);
        }

        // Today's row always gets the fixed background with white text, whether selected or not.
        // Other rows use the selector background and show the selection through the label's
        // selected state.
        if (isDateSelected(dateItem)) {
            if (dateTag == position) {
                dateItemHolder.month.setBackgroundResource(R.drawable.btn_now_time);
                dateItemHolder.month.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                dateItemHolder.month.setBackgroundResource(R.drawable.now_time_selector);
                dateItemHolder.month.setSelected(true);
                dateItemHolder.month.setTextColor(ContextCompat.getColor(context, R.color.text_content));
            }

            // A half-day pick marks just that button. A whole-day pick (3) marks AM when it is
            // enabled and PM otherwise. With pickType still -1, the half-day buttons are left as
            // they were.
            if (pickType == JJGJWheelTime.AM) {
                dateItemHolder.am.setSelected(true);
                dateItemHolder.pm.setSelected(false);
            } else if (pickType == JJGJWheelTime.PM) {
                dateItemHolder.pm.setSelected(true);
                dateItemHolder.am.setSelected(false);
            } else if (pickType == 3){
                if (dateItemHolder.am.isEnabled()) {
                    dateItemHolder.am.setSelected(true);
                    dateItemHolder.pm.setSelected(false);
                } else {
                    dateItemHolder.am.setSelected(false);
                    dateItemHolder.pm.setSelected(true);
                }
            }

        } else {
            if (dateTag == position) {
                dateItemHolder.month.setBackgroundResource(R.drawable.btn_now_time);
                dateItemHolder.month.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                dateItemHolder.month.setBackgroundResource(R.drawable.now_time_selector);
                dateItemHolder.month.setSelected(false);
                dateItemHolder.month.setTextColor(ContextCompat.getColor(context, R.color.text_content));
            }

            // Rows that are not the selected date clear both half-day marks.
            dateItemHolder.am.setSelected(false);
            dateItemHolder.pm.setSelected(false);
        }

        // The listener is told first, then the base class's selectedDate and pickType are updated.
        // A full refresh follows so the previously selected row is redrawn as well.
        dateItemHolder.month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeSelectListener != null) {
                    int position = (int) view.getTag();
                    timeSelectListener.onTimeSelect(dateItems.get(position).getDate(), 3);
                    selectedDate = dateItems.get(position).getDate().getTime();
                    pickType = 3;
                    notifyDataSetChanged();
                }
            }
        });

        // Same flow as the day label, but the pick is the morning half.
        dateItemHolder.am.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeSelectListener != null) {
                    int position = (int) view.getTag();
                    timeSelectListener.onTimeSelect(dateItems.get(position).getDate(), JJGJWheelTime.AM);
                    selectedDate = dateItems.get(position).getDate().getTime();
                    pickType = JJGJWheelTime.AM;
                    notifyDataSetChanged();
                }
            }
        });

        // Same flow again for the afternoon half.
        dateItemHolder.pm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeSelectListener != null) {
                    int position = (int) view.getTag();
                    timeSelectListener.onTimeSelect(dateItems.get(position).getDate(), JJGJWheelTime.PM);
                    selectedDate = dateItems.get(position).getDate().getTime();
                    pickType = JJGJWheelTime.PM;
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * True only for today's row and only when the grade code is one of the three listed values.
     * equals is called on mGradeCode, so a null grade code throws here.
     */
    private boolean canOrderToday(int position) {
        return dateTag == position && (mGradeCode.equals("00") || mGradeCode.equals("01") || mGradeCode.equals("02"));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * Holds the weekday, the month-day label and the two half-day buttons. The base class's colour
     * and day hooks are left empty because binding styles these views directly.
     */
    static class TimeModifyViewHolder extends AbsDateItemHolder {

        TextView week;
        TextView month;
        TextView am;
        TextView pm;

        public TimeModifyViewHolder(View itemView, AbsDateAdapter dateAdapter) {
            super(itemView, dateAdapter);
            week = (TextView) itemView.findViewById(R.id.week);
            month = (TextView) itemView.findViewById(R.id.month);
            am = (TextView) itemView.findViewById(R.id.btn_am);
            pm = (TextView) itemView.findViewById(R.id.btn_pm);
        }

        @Override
        public void changeTextColor(boolean isSelected) {

        }

        public void setAMEnable(boolean isEnable) {
            am.setEnabled(isEnable);
        }

        public void setPMEnable(boolean isEnable) {
            pm.setEnabled(isEnable);
        }

        @Override
        public void setDay(Date date) {

        }

        @Override
        public void setMonthName(Date date) {
            // The pattern gives the month without padding and a two-digit day, e.g. March 5
            // becomes 3月05.
            month.setText(DateUtil.date2String(date, "M月dd"));
        }

        @Override
        public void setDayName(Date date) {
            week.setText(DateUtil.getWeekday(date));
        }

        @Override
        public void changeDateIndicatorColor(boolean isSelected) {

        }

        @Override
        protected View getCurrentViewToAnimate() {
            // The month-day label is the view the base date picker animates.
            return month;
        }
    }
}
