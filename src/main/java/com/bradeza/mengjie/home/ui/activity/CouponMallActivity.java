/*
 * Lists the member's usable coupons so one can be picked for an order, and returns the pick to the
 * caller. initView reads the intent extras and posts a first refresh. Both refresh and load-more
 * go through getCoupons, which requests type "1" coupons ten at a time and keeps only rows with no
 * used time and expired "0". Tapping a usable coupon whose money does not exceed servicePrice
 * returns it as the RESULT_OK extra "coupon" and finishes. refreshCount discards responses to
 * requests started before the latest refresh.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.CouPonAdatter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CartManager;
import com.bradeza.mengjie.home.model.CouPonModel;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CouponMallActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_complete)
    TextView btnComplete;
    @Bind(R.id.tv_setting)
    ImageView tvSetting;
    @Bind(R.id.coupon_lv)
    TouchableRecyclerView couponLv;
    @Bind(R.id.refresh_view)
    SwipeRefreshLayout ptrl;
    @Bind(R.id.empty_view)
    TextView emptyView;

    /**
     * Created with null data. The first page's response fills it through setNewData.
     */
    CouPonAdatter adapter;
    /**
     * The raw rows of every page since the refresh, used only for the empty check.
     */
    public List<CouPonModel> list = new ArrayList<>();
    public List<CouPonModel> mallList = new ArrayList<>();
    public List<CouPonModel> serviceList = new ArrayList<>();
    public List<CouPonModel> currencyList = new ArrayList<>();
    /**
     * The usable rows of the latest response only. It is rebuilt on each response.
     */
    public List<CouPonModel> NoUsedList = new ArrayList<>();
    String from = "";
    int curPage = 1;
    private int refreshCount;
    /**
     * The order amount from the intent, parsed as a float on each tap and compared with a coupon's
     * money.
     */
    String servicePrice;
    private boolean isFirstIn = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        tvTitle.setText("优惠券");
        from = getIntent().getStringExtra("from");
        servicePrice = getIntent().getStringExtra("servicePrice");
        adapter = new CouPonAdatter(null);
        couponLv.setLayoutManager(new LinearLayoutManager(this));
        couponLv.setAdapter(adapter);
        ptrl.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this);
        // Posted so that the first load runs after the view is attached, with the spinner already
        // showing.
        ptrl.post(new Runnable() {
            @Override
            public void run() {
                ptrl.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void setListener() {
        //适用于商城订单的时候点击选择使用的优惠券
        couponLv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CouPonModel model = (CouPonModel) baseQuickAdapter.getItem(i);
                // A used coupon, or one marked expired "1", ignores the tap. For example, with
                // servicePrice "50", money "60" only shows the toast, while money "50" passes
                // because 50 < 50 is false.
                if (model.getUsedTime().equals("") && !model.getExpired().equals("1")) {
                    if (Float.parseFloat(servicePrice) < Float.parseFloat(model.getMoney())) {
                        Utils.showShortToast(CouponMallActivity.this, "金额太少,不能使用优惠券哦");
                        return;
                    } else {
                        // The chosen model goes back to the caller under "coupon" with RESULT_OK,
                        // and the activity then closes.
                        Intent intent = new Intent();
                        intent.putExtra("coupon", model);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }
    public void getCoupons() {
        String uid = DataManager.getInstance().getLoginInfo().getMemberId();
        // The page size of 10 matches the thresholds of 10 used below.
        String perPageSum = "10";
        // Captures the generation so that onNext and onError can tell whether a refresh has
        // happened since.
        final int requestRefresh = refreshCount;
        CartManager.getCoupons(uid,"1",  curPage, perPageSum,new AbsAPICallback<List<CouPonModel>>() {

            @Override
            public void onNext(List<CouPonModel> couPonModels) {
                if (requestRefresh != refreshCount) {
                    return;
                }
                // list collects the rows of every page. NoUsedList is cleared and rebuilt from the
                // rows of this response.
                list.addAll(couPonModels);
                NoUsedList.clear();
                // The empty view appears only when no rows at all have arrived since the refresh.
                // If rows arrived but none are usable, the visibility is left as it was.
                if (list.size() == 0) {
                    couponLv.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // Only rows with an empty used time and expired "0" are kept for display.
                    for (CouPonModel model : couPonModels){
                        if (model.getUsedTime().equals("") && model.getExpired().equals("0")) {
                            NoUsedList.add(model);
                        }
                    }
                }
                if (curPage == 1) {
                    // A copy is passed, so clearing NoUsedList on the next response does not
                    // change the adapter's first page.
                    adapter.setNewData(new ArrayList<>(NoUsedList));
                    // On the first page, 10 or more returned rows keep paging open; fewer end it.
                    if (couPonModels.size() >= 10) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                    if (ptrl.isRefreshing()) {
                        ptrl.setRefreshing(false);
                    }
                } else {
                    // On later pages 10 or more returned rows keep paging open. Fewer end it and
                    // switch load-more off.
                    if (couPonModels.size() >= 10) {
                        adapter.addData(NoUsedList);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.addData(NoUsedList);
                        adapter.loadMoreEnd();
                        adapter.setEnableLoadMore(false);
                    }
                }
                // Advances only on success, so a failed page is requested again.
                curPage++;
                ptrl.setRefreshing(false);

            }

            @Override
            protected void onError(ApiException ex) {
                // On failure the spinner stops and a later page marks load-more failed. curPage
                // stays the same, so the same page is requested again.
                if (requestRefresh != refreshCount) {
                    return;
                }
                ptrl.setRefreshing(false);
                if (curPage > 1) {
                    adapter.loadMoreFail();
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        // Only list is cleared here, because NoUsedList is rebuilt when the response
        // arrives.
        curPage = 1;
        // Bumping the counter makes any response still in flight from before this refresh be
        // ignored.
        refreshCount++;
        list.clear();
        getCoupons();
    }
    @Override
    public void onLoadMoreRequested() {
        // Requests curPage as left by the last successful response.
        getCoupons();
    }
}
