/*
 * Shows the member's bills in a pull-to-refresh list that loads more pages on demand. onRefresh
 * resets to page 1 and bumps a refresh counter, and onLoadMoreRequested asks for the current page.
 * Both go through getAllBillList, whose callbacks drop any reply from before the latest refresh,
 * fill or extend the adapter, and advance curPage only on success. A page holds up to perPageSum
 * items, and a short page ends further loading.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.BillAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.WalletManager;
import com.bradeza.mengjie.home.model.AllBillModel;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rc_bill)
    TouchableRecyclerView rcBill;
    @Bind(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    BillAdapter adapter;
    int memberId;
    public List<AllBillModel> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It advances only after a reply is applied, so a failed
     * load-more asks for the same page again.
     */
    int curPage = 1;//当前页
    int perPageSum = 10;//每页条目注
    private LinearLayoutManager llm;
    private boolean isFirstIn = true;
    /**
     * Every refresh increments this counter. Each request remembers the value it started with, and
     * a reply from an older refresh is dropped.
     */
    private int refreshCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的账单");
        // parseInt throws NumberFormatException if the stored member ID is not a decimal integer.
        memberId = Integer.parseInt(DataManager.getInstance().getLoginInfo().getMemberId());
        llm = new LinearLayoutManager(this);
        // The adapter starts with no data and with load-more turned off; the first page comes from
        // the refresh posted below.
        adapter = new BillAdapter(null);
        rcBill.setLayoutManager(new LinearLayoutManager(this));
        rcBill.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        // Posting delays showing the spinner and loading page 1 until after initView has returned.
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                refreshView.setRefreshing(true);
                onRefresh();
            }
        });
    }


    private void getAllBillList() {
        final int requestRefresh = refreshCount;
        WalletManager.getBillList(memberId, curPage, perPageSum, new AbsAPICallback<List<AllBillModel>>() {
            @Override
            protected void onError(ApiException ex) {
                // For example, a refresh starts a request with count 1. A second refresh raises
                // the count to 2 and resets curPage. When the first reply arrives late, 1 != 2, so
                // it neither changes the list nor advances curPage.
                if (requestRefresh != refreshCount) {
                    return;
                }
                Utils.showShortToast(BillActivity.this, ex.getMessage());
                refreshView.setRefreshing(false);
                // Only a failed load-more page is reported to the adapter; a failed first page
                // just stops the spinner.
                if (curPage > 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(List<AllBillModel> billList) {
                if (requestRefresh != refreshCount) {
                    return;
                }
                if (curPage == 1) {
                    adapter.setNewData(billList);
                    if (refreshView.isRefreshing()) {
                        refreshView.setRefreshing(false);
                    }
                    // A first page shorter than perPageSum, such as 7 of 10 items, means there is
                    // nothing more to load.
                    if (billList.size() == 0 || billList.size() < perPageSum) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {//加载更多
                    // A full page of 10 allows another load-more, while a shorter page appends its
                    // items and turns load-more off.
                    if (billList.size() == perPageSum) {
                        adapter.addData(billList);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.addData(billList);
                        adapter.loadMoreEnd();
                        adapter.setEnableLoadMore(false);
                    }
                }
                curPage++;
            }
        });
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        refreshCount++;
        getAllBillList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses curPage as the last successful reply left it, so no increment is needed here.
        getAllBillList();
    }
}
