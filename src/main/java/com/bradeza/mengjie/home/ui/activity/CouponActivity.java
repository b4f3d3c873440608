/*
 * Shows the member's coupons in a paged list with pull-to-refresh. initView wires the adapter and
 * listeners and then posts a first refresh. onRefresh resets the page and the gathered lists
 * before calling getCoupons, and load-more calls getCoupons directly. Each response is split into
 * usable coupons (expired "0" with no used time) and unusable ones, and each page adds its usable
 * rows before its unusable ones. curPage advances only on success, and refreshCount acts as a
 * generation counter that drops responses from requests made before the latest refresh.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.CouPonAdatter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CartManager;
import com.bradeza.mengjie.home.model.CouPonModel;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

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
     * Built over list, but page one hands the adapter a copy through setNewData, and later pages
     * add rows directly.
     */
    CouPonAdatter adapter;

    /**
     * Holds each page's usable rows followed by its unusable rows, gathered since the last
     * refresh.
     */
    public List<CouPonModel> list = new ArrayList<>();
    /**
     * Holds the raw rows of every page since the refresh, and is only used to decide whether
     * anything came back at all.
     */
    public List<CouPonModel> lists = new ArrayList<>();
    /**
     * Both lists are rebuilt on each response and hold only that page's split.
     */
    public List<CouPonModel> usedableList;
    public List<CouPonModel> noUsedableList;


    /**
     * The page to request next, starting at 1.
     */
    int curPage = 1;
    private boolean isFirstIn = true;
    /**
     * Incremented by each refresh. Every request captures it so that late responses can be
     * recognised.
     */
    private int refreshCount;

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
        adapter = new CouPonAdatter(list);
        couponLv.setLayoutManager(new LinearLayoutManager(this));
        couponLv.setAdapter(adapter);
        ptrl.setOnRefreshListener(this);
        // Posting runs the first load after the view is attached. The spinner is shown first,
        // because onRefresh does not set it.
        ptrl.post(new Runnable() {
            @Override
            public void run() {
                ptrl.setRefreshing(true);
                onRefresh();
            }
        });
        adapter.setOnLoadMoreListener(this);
    }

    public void getCoupons() {
        String uid = DataManager.getInstance().getLoginInfo().getMemberId();
        String perPageSum = "6";
        // Snapshot of the generation this request belongs to.
        final int requestRefresh = refreshCount;
        CartManager.getCoupons(uid, "0", curPage, perPageSum, new AbsAPICallback<List<CouPonModel>>() {

            @Override
            public void onNext(List<CouPonModel> couPonModels) {
                // Drops a stale response. For example, if a refresh moves refreshCount from 1 to 2
                // while page 2 is in flight, that response carries 1 and is ignored.
                if (requestRefresh != refreshCount) return;
                lists.addAll(couPonModels);
                if (lists.size() == 0) {
                    couponLv.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    usedableList = new ArrayList<>();
                    noUsedableList = new ArrayList<>();
                    // Rows with expired "0" count as usable only when usedTime is empty. Rows with
                    // expired "1" are unusable. Rows with any other expired value are added to
                    // neither list.
                    for (int i = 0; i < couPonModels.size(); i++) {
                        if (couPonModels.get(i).getExpired().equals("0")) {
                            if (couPonModels.get(i).getUsedTime().equals("")) {
                                usedableList.add(couPonModels.get(i));
                            } else
                                noUsedableList.add(couPonModels.get(i));
                        } else if (couPonModels.get(i).getExpired().equals("1")) {
                            noUsedableList.add(couPonModels.get(i));
                        }
                    }
                    list.addAll(usedableList);
                    list.addAll(noUsedableList);
                    // list can stay empty while lists is not, when every row had an expired value
                    // other than "0" or "1".
                    if (list.size() == 0) {
                        couponLv.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        couponLv.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        if (curPage == 1) {
                            adapter.setNewData(new ArrayList<>(list));
                            if (ptrl.isRefreshing()) {
                                ptrl.setRefreshing(false);
                            }
                            // Six rows, the page size, mean more pages may exist. For example, 4
                            // rows end paging at once.
                            if (couPonModels.size() != 0 && couPonModels.size() >= 6) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // On later pages exactly 6 rows keep paging open. Any other count ends
                            // it and switches load-more off.
                            if (couPonModels.size() == 6) {
                                adapter.addData(usedableList);
                                adapter.addData(noUsedableList);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.addData(usedableList);
                                adapter.addData(noUsedableList);
                                adapter.loadMoreEnd();
                                adapter.setEnableLoadMore(false);
                            }
                        }
                    }
                }
                // Advances after every successful response, including one that left the list
                // empty.
                curPage++;
                ptrl.setRefreshing(false);
            }

            @Override
            protected void onError(ApiException ex) {
                // A failure of the latest request stops the spinner and, for a later page, marks
                // load-more failed. curPage is unchanged, so the next request asks for the same page.
                if (requestRefresh != refreshCount) return;
                if (curPage > 1) adapter.loadMoreFail();
                ptrl.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The counter is bumped before the lists are cleared, so an in-flight response is
        // discarded instead of being appended to the fresh lists.
        refreshCount++;
        curPage = 1;
        list.clear();
        lists.clear();
        getCoupons();
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the current curPage, which the last successful response has already advanced.
        getCoupons();
    }
}
