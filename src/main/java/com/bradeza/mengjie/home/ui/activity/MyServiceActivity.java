/*
 * Shows the logged-in member's service orders as a paged list with pull-to-refresh, load-more,
 * keyword and date-range filtering, deletion, and navigation to a detail or comment screen.
 * initView builds the adapter and two date pickers and starts the first refresh. setListener wires
 * clicks and pickers and needs pwTime and pwTime2 to exist already. refreshData and
 * refreshDatapull build a request from curPage, the page size, the member id, the search text and
 * an optional date range, and getData sends it. Its callback uses curPage to decide whether to
 * replace or append rows: curPage is reset to 1 before a fresh load and incremented after each
 * accepted page.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.ServiceAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ServerManager;
import com.bradeza.mengjie.home.model.MyServiceOrder;
import com.bradeza.mengjie.home.model.ResServiceOrder;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;
import com.bradeza.mengjie.home.ui.view.datepicker.TimePopupWindow;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的服务页面
 */

public class MyServiceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.lin_search2)
    LinearLayout linSearch2;
    @Bind(R.id.lin_search)
    LinearLayout linSearch;
    @Bind(R.id.lv_myservice)
    TouchableRecyclerView lvMyservice;
    @Bind(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @Bind(R.id.rel_whole)
    RelativeLayout relWhole;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.lin_start_time)
    LinearLayout linStartTime;
    @Bind(R.id.lin_1)
    LinearLayout lin1;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.lin_end_time)
    LinearLayout linEndTime;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.time_search)
    LinearLayout timeSearch;
    @Bind(R.id.lin_edit_search)
    LinearLayout linEditSearch;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Page size. It is sent to the server as the string "10" and compared with each result's size
     * to detect the last page.
     */
    public static final int TOTAL_COUNTER = 10;
    ServiceAdapter adapter;
    public List<MyServiceOrder> list = new ArrayList<>();

    /**
     * The next page to request, starting at 1. Because getData increments it on success, a value
     * of 2 inside the callback means the first page just arrived.
     */
    private int curPage = 1;
    /**
     * pwTime fills the start date and pwTime2 fills the end date.
     */
    TimePopupWindow pwTime;
    TimePopupWindow pwTime2;
    /**
     * Set by confirm and cleared by cancel. In getData it only decides whether an empty result
     * gets a "no match" toast.
     */
    private boolean isSearch;      //  是否搜索
    private boolean isErr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int setLayout() {
        // The layout must contain every id the view binder requires, or binding fails.
        return R.layout.activity_my_service;
    }

    // 初始化适配器
    public void initAdapter() {
        // The adapter starts with no data. The load-more listener is registered but load-more is
        // switched off here.
        adapter = new ServiceAdapter(null);
        lvMyservice.setLayoutManager(new LinearLayoutManager(this));
        lvMyservice.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(false);
    }

    protected void initView() {
        tvTitle.setText("我的服务");
        initAdapter();
        refreshView.setOnRefreshListener(this);
        //初始化隐藏日期
        linSearch.setVisibility(View.VISIBLE);
        // The search bar is shown at start and the editing panel with keyword and dates is hidden.
        linEditSearch.setVisibility(View.GONE);

        // Both pickers are anchored to relWhole and only pick a year, month and day.
        pwTime = new TimePopupWindow(this, relWhole,
                TimePopupWindow.Type.YEAR_MONTH_DAY);

        pwTime2 = new TimePopupWindow(this, relWhole,
                TimePopupWindow.Type.YEAR_MONTH_DAY);

        // Posting defers the call until the layout is attached, so the spinner can show.
        // setRefreshing(true) does not call onRefresh by itself, so it is called directly to load
        // page 1.
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                refreshView.setRefreshing(true);
                onRefresh();
            }
        });
    }

    protected void setListener() {
        super.setListener();
        // A child click deletes that row, and a plain row click opens another screen for it.
        lvMyservice.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 // The position is only used to find the order. deleteService removes the row by
                 // id once the server confirms.
                 MyServiceOrder msss = (MyServiceOrder) adapter.getData().get(position);
                deleteService(msss.getId(), position);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MyServiceOrder myServiceOrder = adapter.getData().get(position);
                String endTime = myServiceOrder.getEndTime();
                // An order with an empty end time opens the detail screen with request code 2.
                // Otherwise it opens the comment screen with code 1. Both pass the id under the
                // key "oderId", so the receiving screens must read that exact key.
                if (TextUtils.isEmpty(endTime)) {
                    Intent in = new Intent(MyServiceActivity.this, MyServiceDetailActivity.class);
                    in.putExtra("oderId", myServiceOrder.getId());
                    startActivityForResult(in, 2);
                } else {
                    Intent in = new Intent(MyServiceActivity.this, ServiceCommentActivity.class);
                    in.putExtra("oderId", myServiceOrder.getId());
                    startActivityForResult(in, 1);
                }
            }

        });
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            @SuppressLint("SimpleDateFormat")
            public void onTimeSelect(Date date) {
                // This must be the same pattern (datetime_pattern_7) that refreshData uses to
                // parse the text back, or the date conversion breaks.
                String time = new SimpleDateFormat(DateUtil.datetime_pattern_7).format(date);
                tvStartTime.setText(time);
            }
        });

        pwTime2.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            @SuppressLint("SimpleDateFormat")
            public void onTimeSelect(Date date) {
                String time = new SimpleDateFormat(DateUtil.datetime_pattern_7).format(date);
                tvEndTime.setText(time);
            }
        });

    }

    //删除服务
    private void  deleteService(final String serviceOrderId,final  int position)
    {
        // The loading dialog is closed in both the success and the error callback.
        showLoading();
        ServerManager.deleteServiceOrder(serviceOrderId, new AbsAPICallback<ResultResponse>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(ResultResponse result) {
                // The row is looked up by its id and removed only after the server confirms. On
                // error the row stays and only the loading dialog closes.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (TextUtils.equals(serviceOrderId, adapter.getData().get(i).getId())) {
                        adapter.getData().remove(i);
                        break;
                    }
                }
                // If no row matches the id, nothing is removed, but the list still redraws and the
                // success toast still shows.
                adapter.notifyDataSetChanged();
                closeLoading();
                Utils.showShortToast(getApplicationContext(),"删除成功");
            }
        });
    }
    //刷新数据
    private void refreshData() {
        String startdate = tvStartTime.getText().toString().trim();
        String enddate = tvEndTime.getText().toString().trim();
        // Builds the request from page curPage, size "10", the member id and the trimmed keyword.
        // getLoginInfo() must return a logged-in user here.
        ResServiceOrder resServiceOrder = new ResServiceOrder(curPage, "" + TOTAL_COUNTER, DataManager.getInstance().getLoginInfo().getMemberId(), etSearch.getText().toString().trim());
        // The range is sent only when both dates are set. For example, a start date with an empty
        // end sends no date filter at all.
        if (!startdate.equals("")&&!enddate.equals(""))
        {
            // Each date is converted from the display pattern (7) to the request pattern (6).
            String start = DateUtil.getMyFormatTime(startdate, DateUtil.datetime_pattern_7, DateUtil.datetime_pattern_6);
            String end = DateUtil.getMyFormatTime(enddate, DateUtil.datetime_pattern_7, DateUtil.datetime_pattern_6);
            resServiceOrder.setStart(start);
            resServiceOrder.setEnd(end);
        }
        getData(resServiceOrder);
    }

    private void getData(ResServiceOrder resServiceOrder) {

        ServerManager.getMemberAllServices(resServiceOrder, new AbsAPICallback<List<MyServiceOrder>>() {
            @Override
            protected void onError(ApiException ex) {
                // curPage is not advanced on error, so a retry asks for the same page again.
                refreshView.setRefreshing(false);
                adapter.loadMoreFail();

            }

            @Override
            public void onNext(List<MyServiceOrder> myServiceOrder) {

                // If a search returns nothing while the list is already empty, the user gets a
                // toast, curPage stays the same and the adapter is left untouched.
                if (isSearch && adapter.getData().size()==0 && myServiceOrder.size()==0){
                    Utils.showShortToast(getApplicationContext(), "没有匹配到的服务!请重新输入!");
                    refreshView.setRefreshing(false);
                }else {

                // Example: onRefresh sets curPage to 1, and a success makes it 2, so the rows
                // replace the adapter's data. The next load-more requests page 2, and its success
                // makes curPage 3, so those rows are appended.
                curPage = curPage + 1;
                if (curPage == 2) {
                    list.clear();
                    adapter.setNewData(myServiceOrder);
                    adapter.loadMoreComplete();
                    if (refreshView.isRefreshing()) {
                        refreshView.setRefreshing(false);
                    }
                    // For example, a first page of 7 rows is fewer than 10, so load-more is marked
                    // as ended.
                    if (myServiceOrder.size() < TOTAL_COUNTER) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // A full page of 10 means more may follow. A shorter page is appended, then
                    // load-more is ended and switched off.
                    if (myServiceOrder.size() == 10) {
                        adapter.addData(myServiceOrder);
                        adapter.loadMoreComplete();

                    } else {
                        adapter.addData(myServiceOrder);
                        adapter.loadMoreEnd();
                        adapter.setEnableLoadMore(false);
                    }
                }
                }




            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads. Both request codes reset to page 1 and refresh with the current
        // filters, and code 1 also shows a toast.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 2) {
                    curPage = 1;
                    list.clear();
                    refreshData();
                } else if (requestCode == 1) {
                    curPage = 1;
                    list.clear();
                    refreshData();
                    Utils.showShortToast(this, "没有");
                }
                break;
        }

    }

    /**
     * This single handler serves every click the view binder wires up and branches on the view id.
     */
    @OnClick({R.id.lin_search2, R.id.rel_whole, R.id.lin_start_time, R.id.lin_end_time, R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.lin_search2:
                // Opens the editing panel and shows the relWhole overlay that the pickers are
                // anchored to.
                linSearch.setVisibility(View.GONE);
                linEditSearch.setVisibility(View.VISIBLE);
                relWhole.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_start_time:
                // 隐藏软键盘
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden first so it does not cover the picker, which opens on
                // today's date.
                im.hideSoftInputFromWindow(tvStartTime.getWindowToken(), 0);
                pwTime.showAtLocation(tvStartTime, Gravity.BOTTOM, 0, 0,
                        new Date());
                break;
            case R.id.lin_end_time:
                // 隐藏软键盘
                InputMethodManager im2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im2.hideSoftInputFromWindow(tvStartTime.getWindowToken(), 0);
                pwTime2.showAtLocation(tvEndTime, Gravity.BOTTOM, 0, 0,
                        new Date());
                break;
            case R.id.btn_cancel:
                // Cancel clears the dates and hides the panel, but the keyword text stays, so
                // later refreshes still filter by it.
                isSearch=false;
                tvStartTime.setText("");
                tvEndTime.setText("");
                linSearch.setVisibility(View.VISIBLE);
                linEditSearch.setVisibility(View.GONE);
                relWhole.setVisibility(View.GONE);
                InputMethodManager im1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im1.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                break;
            case R.id.btn_confirm:
                String start = tvStartTime.getText().toString().trim();
                String end = tvEndTime.getText().toString().trim();
                // && binds tighter than ||, so this is true when exactly one date is filled. Both
                // empty or both set goes on to search.
                if (start.equals("")&&!end.equals("")||!start.equals("")&&end.equals("")) {
                    Utils.showShortToast(getApplicationContext(), "请填写完整的起止日期");
                } else {
                    linSearch.setVisibility(View.VISIBLE);
                    linEditSearch.setVisibility(View.GONE);
                    relWhole.setVisibility(View.GONE);
                    curPage = 1;
                    list.clear();
                    // The flag is set before the request so that getData can tell an empty search
                    // result apart.
                    isSearch=true;
                    refreshData();
                }
                break;
        }


    }


    @Override
    public void onRefresh() {
        // Starts over at page 1 with the current keyword and dates, so the callback replaces the
        // rows instead of appending.
        curPage = 1;
        list.clear();
        refreshData();

    }


    @Override
    public void onLoadMoreRequested() {
        // Requests the page in curPage, which getData already advanced after the previous page.
        refreshDatapull();
    }

    /**
     * Builds the same request as refreshData, so any change to the filters must be made in both
     * methods.
     */
    private void refreshDatapull() {
        String startdate = tvStartTime.getText().toString().trim();
        String enddate = tvEndTime.getText().toString().trim();
        ResServiceOrder resServiceOrder = new ResServiceOrder(curPage, "" + TOTAL_COUNTER, DataManager.getInstance().getLoginInfo().getMemberId(), etSearch.getText().toString().trim());
        if (!startdate.equals("")&&!enddate.equals(""))
        {
            String start = DateUtil.getMyFormatTime(startdate, DateUtil.datetime_pattern_7, DateUtil.datetime_pattern_6);
            String end = DateUtil.getMyFormatTime(enddate, DateUtil.datetime_pattern_7, DateUtil.datetime_pattern_6);
            resServiceOrder.setStart(start);
            resServiceOrder.setEnd(end);
        }
        getData(resServiceOrder);
    }

}
