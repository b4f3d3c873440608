/*
 * Lists articles fetched from ConsultManager with type "2" in a pull-to-refresh list, reusing the
 * health screen's layout, and opens the first article from the header image. initView creates
 * articleList and the adapter, then requests page 1. A pull-down refresh clears both lists and
 * goes back to page 1, and a load-more asks for the next page; every reply is added to articleList
 * and to the adapter's data together. curPage is shared between the refresh listener and the reply
 * callbacks.
 */
package com.bradeza.mengjie.home.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 家政
 */

public class HomeServiceFragment extends BaseFragment {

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
     * 1-based page of the latest request; raised by onLoadMore and lowered again when that load
     * fails.
     */
    private int curPage = 1;
    private String memberId;

    @Override
    protected int setLayout() {
        return R.layout.fragment_health_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on newsAdapter having been created in initView before the first resume.
        newsAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initView() {
        // Created first so it exists before getArticles at the end of this method appends to it.
        articleList = new ArrayList<>();
        memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        layoutManager = new LinearLayoutManager(getContext());
        newsAdapter = new ConsultNewsAdapter(getActivity(), tvNewTitle, ivNewsImage);
        recyclerView.setHasFixedSize(true);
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
                // Both the fragment's list and the adapter's data are cleared, so the page-1 reply
                // replaces the shown rows rather than adding to them.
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
        // The finished gesture is chosen from the layout's state, not from curPage, when the reply
        // or the error arrives.
        ConsultManager.getArticles(curPage, memberId, "2", new AbsAPICallback<List<Article>>() {
            // Errors show a short message and finish the pending refresh or load-more.
            @Override
            protected void onError(ApiException ex) {
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                if (refreshView.getState() == PullToRefreshLayout.REFRESHING) {
                    refreshView.refreshFinish(PullToRefreshLayout.FAIL);
                } else {
                    // Reverts onLoadMore's increment: after pages 1 to 3 loaded, a failed page 4
                    // puts curPage back to 3, so the next pull retries page 4. Page 1 is never
                    // lowered.
                    if (curPage > 1) {
                        curPage--;
                    }
                    refreshView.loadmoreFinish(PullToRefreshLayout.FAIL);
                }
            }
            @Override
            public void onNext(List<Article> articles) {
                // An empty reply adds nothing yet still finishes the pending gesture.
                articleList.addAll(articles);
                newsAdapter.data.addAll(articles);
                newsAdapter.notifyDataSetChanged();
                // REFRESHING finishes the pull-down refresh. Every other state finishes a load-more.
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
        // No article has loaded yet, so the tap does nothing.
        if (articleList.size() > 0) {
            // The first loaded article feeds the detail screen: link, id, title, image name and
            // favourite flag as extras.
            Article art = articleList.get(0);
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("URL", art.getOrgHref());
            intent.putExtra("ID", art.getId());
            intent.putExtra("TITLE", art.getTitle());
            intent.putExtra("IMAGE_NAME", art.getOptional1());
            intent.putExtra("IS_FAV", art.getIsFav());
            startActivity(intent);
        }
    }
}
