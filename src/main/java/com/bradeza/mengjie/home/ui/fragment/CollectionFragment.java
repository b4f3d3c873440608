package com.bradeza.mengjie.home.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.CollectionAdapter;
import com.bradeza.mengjie.home.base.BaseFragment;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ConsultManager;
import com.bradeza.mengjie.home.model.Article;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.List;

/**
 * A page of MyCollectionActivity: the member's favourite articles of one type. Every page of
 * favourites is loaded (10 a page, until a shorter one) into the adapter, whose list
 * MyCollectionActivity merges for its edit mode and removes from after a batch removal.
 */
public abstract class CollectionFragment extends BaseFragment {

    private final String articleTypeId;
    CollectionAdapter adapter;
    RecyclerView recyclerView;
    TextView tvEmpty;
    private int curPage = 1;
    private String memberId;

    CollectionFragment(String articleTypeId) {
        this.articleTypeId = articleTypeId;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_collection;
    }

    /**
     * The views are looked up here rather than in initView, which runs before onCreateView has
     * returned the page's view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_collection);
        tvEmpty = (TextView) view.findViewById(R.id.tv_collection_empty);
        memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        // The adapter casts its context to MyCollectionActivity.
        adapter = new CollectionAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The tip follows the list, also after MyCollectionActivity removes items.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showEmpty();
            }
        });
        getFavArticles();
    }

    private void getFavArticles() {
        ConsultManager.getFavArtical(curPage, memberId, articleTypeId, new AbsAPICallback<List<Article>>() {
            @Override
            public void onNext(List<Article> articles) {
                adapter.data.addAll(articles);
                adapter.notifyDataSetChanged();
                // A full page means there may be more.
                if (articles.size() == 10) {
                    curPage++;
                    getFavArticles();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                Utils.showShortToast(getContext(), ex.getDisplayMessage());
                showEmpty();
            }
        });
    }

    private void showEmpty() {
        tvEmpty.setVisibility(adapter.data.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
