/*
 * Shows a paged list of member service records for the store passed in the launching intent.
 * Tapping an entry opens its detail screen, and a button opens a booking screen. initView reads
 * the intent extras, connects the shared list to MemberServiceAdapter, and loads page one when a
 * network is available. A pull-up load-more calls getStoreService for the next page. Each success
 * appends to list and advances curPage, while a failure leaves curPage unchanged. No empty-state
 * view is toggled here.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.MemberServiceAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CommunityManager;
import com.bradeza.mengjie.home.model.CommunityMemberService;
import com.bradeza.mengjie.home.ui.activity.ChangeManagerActivity;
import com.bradeza.mengjie.home.ui.activity.MJAllserviceActivity;
import com.bradeza.mengjie.home.ui.activity.third.H5OrderParams;
import com.bradeza.mengjie.home.ui.view.MyDecoration;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullToRefreshLayout;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullableScrollView;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.scroll_view)
    PullableScrollView scrollView;
    @Bind(R.id.service_list)
    TouchableRecyclerView serviceList;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_complete)
    TextView btnComplete;
    /**
     * Holds every page received so far. The adapter is constructed with this list and is handed it
     * again after each append.
     */
    public List<CommunityMemberService> list;
    public MemberServiceAdapter adapter;
    private H5OrderParams h5OrderParams;
    /**
     * The next page to request. It starts at 1 and goes up only on a successful reply.
     */
    int curPage = 1;
    /**
     * Page size for each request. A reply shorter than this counts as the last page.
     */
    int perPageSum = 10;
    /**
     * Read from the intent in initView, and used by onClick to choose which booking screen to
     * open.
     */
    String grade_code;

    @Override
    public int setLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("服务单");
        btnComplete.setText("预约");
        btnComplete.setVisibility(View.VISIBLE);
        // getStoreService reads the store model from this object on every request, so it has to be
        // set before any load runs.
        h5OrderParams = getIntent().getParcelableExtra("h5_order_params");
        grade_code = getIntent().getStringExtra("gradeCode");
        list = new ArrayList<>();
        adapter = new MemberServiceAdapter(list);
        serviceList.setLayoutManager(new LinearLayoutManager(this));
        serviceList.addItemDecoration(new MyDecoration(this, 1, R.drawable.line));
        serviceList.setAdapter(adapter);
        scrollView.setLimitDown(false);
        // With no network, nothing is requested and the list stays empty until a pull-up
        // load-more.
        if (Utils.hasNet()) {
            showLoading();
            getStoreService();
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout
                .OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getStoreService();
            }
        });
        // This item-touch listener comes from the BaseQuickAdapter library. Position i indexes the
        // adapter's data, which is the accumulated list.
        serviceList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter,
                                          View view, int i) {
                CommunityMemberService communityMemberService =
                        (CommunityMemberService) baseQuickAdapter.getItem(i);
                // The detail screen gets the record's id, plus a from extra that names this
                // screen.
                Intent intent = new Intent(OrderListActivity.this,
                        ActivityMemberServiceDetail.class);
                intent.putExtra("id", communityMemberService.getId());
                intent.putExtra("from","OrderListActivity");
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.btn_complete)
    public void onClick(View view) {
        Intent intent = new Intent();
        // Grade code "03" or "04" leads to ChangeManagerActivity with from set to MenjieCommunity.
        // Every other code leads to MJAllserviceActivity. Both carry h5_order_params.
        if (grade_code.equals("03") || grade_code.equals("04")) {
            intent.setClass(OrderListActivity.this, ChangeManagerActivity.class);
            intent.putExtra("from","MenjieCommunity");
            intent.putExtra("h5_order_params", h5OrderParams);
            startActivity(intent);
        }else {
            intent.setClass(OrderListActivity.this, MJAllserviceActivity.class);
            intent.putExtra("h5_order_params", h5OrderParams);
            startActivity(intent);
        }
    }

    /**
     * Requests page curPage of up to perPageSum member services for the store id held in
     * h5OrderParams.
     */
    private void getStoreService() {
        CommunityManager.getStoreSerivce(curPage, perPageSum,
                h5OrderParams.getStoreModel().getSTORE_ID(), new
                        AbsAPICallback<List<CommunityMemberService>>() {


                            @Override
                            public void onNext(List<CommunityMemberService> communityMemberServices) {
                                // a load-more request is in progress
                                if (refreshLayout.getState() == PullToRefreshLayout.LOADING) {
                                    // Only a user-started load-more is in the LOADING state. The
                                    // first load from initView is ended by closeLoading alone.
                                    refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                                }
                                // Example: with perPageSum 10, a reply of 4 services calls
                                // setLimitUp(false), while a reply of 10 does not.
                                if (communityMemberServices.size() < perPageSum) {
                                    scrollView.setLimitUp(false);
                                }
                                // curPage advances on every success, short pages included, for
                                // example from 1 to 2 after the first load.
                                curPage++;
                                list.addAll(communityMemberServices);
                                // setNewData receives the same list that was passed to the
                                // adapter's constructor, now with the new page appended.
                                adapter.setNewData(list);
                                closeLoading();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                // A failed load-more is marked FAIL and curPage stays the same, so
                                // the next pull-up asks for that page again.
                                if (refreshLayout.getState() == PullToRefreshLayout.LOADING) {
                                    refreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                                }
                                closeLoading();
                                // A fixed toast is shown for every error, and ex is not inspected.
                                Utils.showShortToast(OrderListActivity.this,
                                        "应用出现了点小问题," +
                                                "\n工程师正在抓紧修复！");
                            }
                        });
    }

}
