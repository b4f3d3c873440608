/*
 * Shows a paged list of comments for the store carried in the launching intent, with a button that
 * opens a booking screen. initView reads the intent extras and connects the shared commentModels
 * list to CommentAdapter. When a network is available, it also requests page one. Each pull-up
 * load-more calls getStoreComment for the next page through CommunityManager. A successful page is
 * appended and curPage moves on, so the list grows page by page. A failure leaves curPage where it
 * was.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.CommentAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CommunityManager;
import com.bradeza.mengjie.home.model.CommentModel;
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

public class CommentListActivity extends BaseActivity {
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.empty_view)
    TextView emptyView;
    @Bind(R.id.scroll_view)
    PullableScrollView scrollView;
    @Bind(R.id.comment_list)
    TouchableRecyclerView commentList;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_complete)
    TextView btnComplete;
    /**
     * Collects every page received so far. The adapter is built on this list and is handed it
     * again after each append.
     */
    List<CommentModel> commentModels;
    CommentAdapter adapter;
    /**
     * The next page to request. It starts at 1 and goes up only after a successful response.
     */
    int curPage = 1;
    /**
     * Page size sent with each request. A reply shorter than this is treated as the last page.
     */
    int perPageSum = 10;
    /**
     * Read from the intent in initView. Its store id is used by every request, and it is passed on
     * to the booking screens unchanged.
     */
    private H5OrderParams h5OrderParams;
    String grade_code;

    @Override
    public int setLayout() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("评价");
        btnComplete.setVisibility(View.VISIBLE);
        btnComplete.setText("预约");
        h5OrderParams = getIntent().getParcelableExtra("h5_order_params");
        grade_code = getIntent().getStringExtra("gradeCode");
        scrollView.setLimitDown(false);
        commentModels = new ArrayList<>();
        adapter = new CommentAdapter(commentModels);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.addItemDecoration(new MyDecoration(this, 1, R.drawable.line));
        commentList.setAdapter(adapter);
        // With no network, no request is made, so neither the scroll view nor the empty view is
        // made visible here.
        if (Utils.hasNet()) {
            showLoading();
            getStoreComment();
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
                // Each pull-up asks for the page after the last one that succeeded, because onNext
                // has already advanced curPage.
                getStoreComment();
            }
        });
    }

    @OnClick(R.id.btn_complete)
    public void onClick() {
        Intent intent = new Intent();
        // Grade codes "03" and "04" open ChangeManagerActivity with from set to MenjieCommunity.
        // Any other code opens MJAllserviceActivity. Both screens get the same h5_order_params.
        if (grade_code.equals("03") || grade_code.equals("04")) {
            intent.setClass(this, ChangeManagerActivity.class);
            intent.putExtra("from", "MenjieCommunity");
            intent.putExtra("h5_order_params", h5OrderParams);
            startActivity(intent);
        } else {
            intent.setClass(this, MJAllserviceActivity.class);
            intent.putExtra("h5_order_params", h5OrderParams);
            startActivity(intent);
        }
    }

    /**
     * Requests page curPage of up to perPageSum comments for the store id in h5OrderParams. The
     * callback finishes a pending load-more and also updates the list and its visibility.
     */
    private void getStoreComment() {
        CommunityManager.getStoreComment(curPage, perPageSum, h5OrderParams
                .getStoreModel().getSTORE_ID(), new
                AbsAPICallback<List<CommentModel>>() {
                    @Override
                    public void onNext(List<CommentModel> comments) {
                        // a load-more request is in progress
                        if (refreshLayout.getState() == PullToRefreshLayout.LOADING) {
                            // Only a pull-up load-more is in the LOADING state. The first request
                            // from initView is ended by closeLoading alone.
                            refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        }
                        // Example: with perPageSum 10, a page of 7 comments calls
                        // setLimitUp(false), while a full page of 10 leaves it unchanged.
                        if (comments.size() < perPageSum) {
                            scrollView.setLimitUp(false);
                        }
                        // curPage advances even on a short page, for example from 2 to 3 after the
                        // second page.
                        curPage++;
                        closeLoading();
                        commentModels.addAll(comments);
                        adapter.setNewData(commentModels);
                        // The scroll view appears once the accumulated list has at least one item.
                        // An empty first page shows the empty view instead.
                        if (commentModels.size() > 0) {
                            scrollView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // A failed load-more is marked FAIL and curPage stays the same, so the
                        // next pull-up retries that page.
                        if (refreshLayout.getState() == PullToRefreshLayout.LOADING) {
                            refreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                        }
                        closeLoading();
                        // The same fixed toast is shown for every ApiException, and ex itself is
                        // not read.
                        Utils.showShortToast(CommentListActivity.this,
                                "应用出现了点小问题," +
                                        "\n工程师正在抓紧修复！");
                    }
                });
    }

}
