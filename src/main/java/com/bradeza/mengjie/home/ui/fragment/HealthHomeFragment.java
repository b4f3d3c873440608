/*
 * Shows a paged, pull-to-refresh list of articles fetched from ConsultManager with type "1", with
 * a header image that opens the first article. initView builds the list and adapter and asks for
 * page 1. A pull-down refresh resets to page 1 and clears the shown articles, while a load-more
 * moves to the next page, and both then call getArticles. Each reply is appended to articleList
 * and to the adapter's data, which have to stay in step: onClick reads articleList while the
 * adapter displays its own copy.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.ConsultNewsAdapter;
import com.bradeza.mengjie.home.base.BaseFragment;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ConsultManager;
import com.bradeza.mengjie.home.model.Article;
import com.bradeza.mengjie.home.ui.activity.NewsDetailActivity;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullToRefreshLayout;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullableRecyclerView;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康
 */

public class HealthHomeFragment extends BaseFragment {
    @Bind(R.id.iv_news_image)
    ImageView ivNewsImage;
    @Bind(R.id.tv_new_title)
    TextView tvNewTitle;
    @Bind(R.id.recyclerView)
    PullableRecyclerView recyclerView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    private LinearLayoutManager layoutManager;
    /**
     * Every article loaded so far, as the adapter's data holds them.
     */
    public List<Article> articleList;
    private ConsultNewsAdapter newsAdapter;
    /**
     * 1-based page of the latest request; onLoadMore raises it before fetching and a failed
     * load-more lowers it again.
     */
    private int curPage = 1;
    private int top;
    private String memberId;

    @Override
    protected int setLayout() {
        return R.layout.fragment_health_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // newsAdapter must already exist here, so initView has to have run before the first
        // resume.
        newsAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initView() {
        memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        layoutManager = new LinearLayoutManager(getContext());
        // The header title and image views are handed to the adapter together with the activity.
        newsAdapter = new ConsultNewsAdapter(getActivity(), tvNewTitle, ivNewsImage);
        recyclerView.setHasFixedSize(true);
        // articleList has to exist before getArticles below, since the reply appends to it.
        articleList = new ArrayList<>();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLinearLayoutManager(layoutManager);
        recyclerView.setAdapter(newsAdapter);
        getArticles();
    }

    @Override
    protected void setListener() {
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                curPage = 1;
                // Both lists are emptied before the request, so the page-1 reply replaces what was
                // shown instead of adding to it.
                articleList.clear();
                newsAdapter.data.clear();
                getArticles();

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作
                curPage++;
                getArticles();
            }

        });


    }

    protected void getArticles() {
        // Which gesture to finish is chosen from the layout's current state, not from curPage, in
        // both onError and onNext.
        ConsultManager.getArticles(curPage, memberId, "1", new AbsAPICallback<List<Article>>() {
            @Override
            protected void onError(ApiException ex) {
                Utils.showShortToast(getContext(), "应用出现了点小问题,\n工程师正在抓紧修复！");
                if (refreshView.getState() == PullToRefreshLayout.REFRESHING) {
                    refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                } else {
                    // Takes back the increment from onLoadMore: with pages 1 and 2 loaded, a
                    // failed load of page 3 leaves curPage at 2, so the next pull asks for page 3
                    // again. The check keeps curPage at 1 or above.
                    if (curPage > 1) {
                        curPage--;
                    }
                    refreshView.loadmoreFinish(PullToRefreshLayout.FAIL);
                }
            }

            @Override
            public void onNext(List<Article> articles) {
                // An empty page adds nothing but still finishes the pending gesture below.
                articleList.addAll(articles);
                newsAdapter.data.addAll(articles);
                newsAdapter.notifyDataSetChanged();
                // REFRESHING ends the pull-down refresh. Any other state ends a load-more.
                if (refreshView.getState() == PullToRefreshLayout.REFRESHING) {
                    refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);

                }
            }
        });
    }


    @OnClick(R.id.iv_news_image)
    public void onClick() {
        // Ignores the tap while no article has arrived yet.
        if (articleList.size() > 0) {
            // The first loaded article backs the header; its link, id, title, image name and
            // favourite flag go to the detail screen as extras.
            Article art = articleList.get(0);
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("URL", art.getOrgHref());
            intent.putExtra("ID", art.getId());
            intent.putExtra("TITLE",art.getTitle());
            intent.putExtra("IMAGE_NAME", art.getOptional1());
            intent.putExtra("IS_FAV", art.getIsFav());
            startActivity(intent);
        }
    }
}
