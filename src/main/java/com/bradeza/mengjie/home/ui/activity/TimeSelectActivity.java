/*
 * Lets the user pick an appointment day and half-day from a date strip that runs from today to 15
 * days ahead, optionally change the hour in a popup, and returns the chosen Date as the result
 * extra "time". initView reads the intent extras, builds the adapter and popup, and, unless
 * "isSub" is true, loads duty data for a store or an adviser into the adapter. The adapter
 * callback sets selectDate, AP and serviceTime, defaulting to 8:00 for the morning and 14:00 for
 * the afternoon; the popup can only replace serviceTime. setListener uses the adapter created in
 * initView, so initView must run first.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.TimeSelectAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ServerManager;
import com.bradeza.mengjie.home.model.ManagerDuty;
import com.bradeza.mengjie.home.model.StoreDuty;
import com.bradeza.mengjie.home.ui.view.datepicker.JJGJWheelTime;
import com.bradeza.mengjie.home.ui.view.datepicker.MGPopupWindow;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.Date;
import java.util.List;

import pl.ixtemex.pagerdatepicker.view.DateRecyclerView;

public class TimeSelectActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_complete)
    TextView btnComplete;
    @Bind(R.id.date_list)
    DateRecyclerView dateRecyclerView;
    @Bind(R.id.selectTime)
    TextView selectTime;
    @Bind(R.id.time)
    TextView time;

    /**
     * Day picked in the strip, with its hour already set. Together with a non-zero AP it is
     * required before the popup can open.
     */
    private Date selectDate;
    private String storeId;
    private String houseAdviserId;
    /**
     * 0 means no half-day has been picked yet; otherwise it holds JJGJWheelTime.AM or PM.
     */
    private int AP = 0;
    private String starTime;
    private String endTime;
    private boolean isSubServer;
    private TimeSelectAdapter adapter;
    private MGPopupWindow mgPopupWindow;
    /**
     * The value returned on save; null until the user picks a day.
     */
    private Date serviceTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_time_select;
    }


    @Override
    protected void initView() {
        tvTitle.setText("预约时间");
        btnComplete.setVisibility(View.VISIBLE);
        btnComplete.setText("保存");
        storeId = getIntent().getStringExtra("storeId");
        isSubServer = getIntent().getBooleanExtra("isSub", false);
        houseAdviserId = getIntent().getStringExtra("houseAdviserId");
        // Both range bounds are kept as "yyyy-MM-dd" strings because they go to the duty requests
        // as they are and are parsed back for the adapter.
        starTime = DateUtil.date2String(DateUtil.getToday(), "yyyy-MM-dd");
        endTime = DateUtil.date2String(DateUtil.getFuturaTime(15), "yyyy-MM-dd");
        adapter = new TimeSelectAdapter(DateUtil.string2Date(starTime, "yyyy-MM-dd"), DateUtil.string2Date(endTime, "yyyy-MM-dd"), DateUtil.string2Date(starTime, "yyyy-MM-dd"));
        dateRecyclerView.setAdapter(adapter);
        mgPopupWindow = new MGPopupWindow(this, MGPopupWindow.Type.HOURS_MINS);
        // A popup pick replaces only the shown time and serviceTime; selectDate and AP keep the
        // half-day the user chose.
        mgPopupWindow.setOnTimeSelectListener(new MGPopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                time.setText(DateUtil.date2String(date, "HH:mm"));
                serviceTime = date;
            }
        });
        // In sub-server mode no duties are fetched, so the adapter's duty lists stay as the
        // adapter created them.
        if (!isSubServer) {
            getDuty();
        }
    }


    @Override
    protected void setListener() {
        adapter.setOnTimeSelectListener(new TimeSelectAdapter.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, int ap) {
                AP = ap;
                StringBuffer sb = new StringBuffer();
                if (ap == JJGJWheelTime.AM) {
                    sb.append(DateUtil.date2String(date, "M月dd")).append("  上午");
                    selectTime.setText(sb.toString());
                    // setHours changes the adapter's Date in place and leaves minutes and seconds
                    // as they were. For example, picking the afternoon of 6/12 shows "6月12  下午"
                    // and "14:mm" (mm being the minutes the adapter's date already carried).
                    date.setHours(8);
                    time.setText(DateUtil.date2String(date, "HH:mm"));
                    serviceTime = date;
                } else if (ap == JJGJWheelTime.PM) {
                    sb.append(DateUtil.date2String(date, "M月dd")).append("  下午");
                    selectTime.setText(sb.toString());
                    date.setHours(14);
                    time.setText(DateUtil.date2String(date, "HH:mm"));
                    serviceTime = date;
                } else {
                    sb.append(DateUtil.date2String(date, "M月dd")).append("  上午");
                    selectTime.setText(sb.toString());
                    date.setHours(8);
                    time.setText(DateUtil.date2String(date, "HH:mm"));
                    serviceTime = date;
                    AP = JJGJWheelTime.AM;
                }
                // selectDate and serviceTime now refer to the same Date object.
                selectDate = date;
            }
        });
    }

    private void getDuty() {
        // With no adviser id (null or empty), store duties are loaded by storeId; otherwise the
        // adviser's duties are loaded. Both use the same date range.
        if (TextUtils.isEmpty(houseAdviserId)) {
            ServerManager.getStoreDuty(storeId, starTime, endTime, new AbsAPICallback<List<StoreDuty>>() {
                @Override
                protected void onError(ApiException ex) {
                    Utils.showShortToast(TimeSelectActivity.this, ex.getDisplayMessage());
                }

                @Override
                public void onNext(List<StoreDuty> duties) {
                    // Results are appended to the adapter's list, not used to replace it. initView
                    // is the only caller, so the list is filled once.
                    adapter.storeDuties.addAll(duties);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            ServerManager.getManagerDuty(houseAdviserId, starTime, endTime, new AbsAPICallback<List<ManagerDuty>>() {
                @Override
                protected void onError(ApiException ex) {
                    Utils.showShortToast(TimeSelectActivity.this, ex.getDisplayMessage());
                }

                @Override
                public void onNext(List<ManagerDuty> duties) {
                    adapter.managerDuties.addAll(duties);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @OnClick({R.id.lly_time, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_time:
                // The popup needs both a day and a half-day to start from, so it stays closed
                // until the strip has been used.
                if (selectDate == null || AP == 0) {
                    Utils.showShortToast(this, "先选择时间");
                    return;
                }
                mgPopupWindow.showAtLocation(dateRecyclerView, Gravity.BOTTOM, 0, 0,
                        selectDate, AP);
                break;
            case R.id.btn_complete:
                // The current time is read when the button is tapped. A morning slot at 08:00
                // today is rejected if it is already 10:00.
                long s = System.currentTimeMillis();
                if (serviceTime == null) {
                    Utils.showShortToast(this, "未选择服务时间");
                    return;
                }
                if (serviceTime.getTime() < s) {
                    Utils.showShortToast(this, "请选择正确的时间段");
                    return;
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The Date is passed as a Serializable under "time" with RESULT_OK; the other
                // checks return early without a result.
                bundle.putSerializable("time", serviceTime);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
