/*
 * Shows the logged-in member's saved articles in two tabbed fragment pages and offers an edit mode
 * for removing several at once. initView sets up the pager with the health and service fragments,
 * plus a separate recycler list backed by CollectiondataAll. onClick switches between browse mode
 * (tabs and pager) and edit mode (merged list and submit button) by toggling visibilities.
 * Entering edit mode copies both fragments' adapter data into the merged list. A confirmed delete
 * sends the selected ids to the server, then removes them from all three adapters and from the
 * local favourites store, while tab clicks and page swipes both go through chooseTab to keep the
 * tab highlight and the page in step.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.CollectionAdapter;
import com.bradeza.mengjie.home.adapter.ConsultPagerAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ConsultManager;
import com.bradeza.mengjie.home.model.Article;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.ui.fragment.CollectionHealthFragment;
import com.bradeza.mengjie.home.ui.fragment.CollectionServiceFragment;
import com.bradeza.mengjie.home.ui.view.pulltorefresh.PullableRecyclerView;
import com.bradeza.mengjie.home.utils.FavArticleUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * My Collection
 */
public class MyCollectionActivity extends BaseActivity {
    @Bind(R.id.btn_complete)
    public TextView btnComplete;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tab_layout)
    LinearLayout lTabLayout;
    @Bind(R.id.tab_health)
    TextView tabHealth;
    @Bind(R.id.tab_service)
    TextView tabService;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.recyclerView)
    PullableRecyclerView recyclerView;
    @Bind(R.id.my_allView)
    RelativeLayout myAllView;
    CollectionAdapter adapter;
    private List<Fragment> fragments;
    private CollectionHealthFragment healthHomeFragment;
    private CollectionServiceFragment serviceFragment;
    private ConsultPagerAdapter consultPagerAdapter;
    private LinearLayoutManager layoutManager;
    public boolean isEdit;
    /**
     * Collectiondata takes the service fragment's list and Collectiondata1 the health fragment's;
     * both are reassigned each time edit mode starts.
     */
    public List<Article> Collectiondata = new ArrayList<>();
    public List<Article> Collectiondata1 = new ArrayList<>();
    /**
     * This exact list instance is handed to the edit adapter, so it is only cleared and refilled,
     * never reassigned.
     */
    public List<Article> CollectiondataAll = new ArrayList<>();
    /**
     * Set on submit to the edit adapter's own selection list, not a copy.
     */
    public List<String> selectItem;
    private String memberId;
    /**
     * Order matches the fragments list and the pager pages: 0 is health, 1 is service.
     */
    private String[] titles = {"健康家居", "家居服务"};

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的收藏");
        btnComplete.setText("编辑");
        tabHealth.setText(titles[0]);
        tabService.setText(titles[1]);
        // The first tab starts highlighted to match the pager's initial page 0.
        tabHealth.setSelected(true);
        // Requires a logged-in session; the id read here is reused by every delete request.
        memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        fragments = new ArrayList<>();
        healthHomeFragment = new CollectionHealthFragment();
        serviceFragment = new CollectionServiceFragment();
        fragments.add(healthHomeFragment);
        fragments.add(serviceFragment);
        consultPagerAdapter = new ConsultPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(consultPagerAdapter);
        // The adapter receives CollectiondataAll itself, which stays empty until edit mode fills
        // it.
        adapter = new CollectionAdapter(this, CollectiondataAll);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLinearLayoutManager(layoutManager);
    }

    @Override
    protected void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the tab highlight; chooseTab then calls setCurrentItem with the
                // page already shown.
                chooseTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.btn_complete, R.id.tab_health, R.id.tab_service, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_back: //取消编辑
                isEdit = false;
                recyclerView.clearAnimation();//清除动画
                btnComplete.setText("编辑");
                imBack.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                lTabLayout.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                myAllView.setVisibility(View.GONE);
                // Cleared in place because the edit adapter holds this same list. Entering edit
                // mode refills it.
                CollectiondataAll.clear();
                break;
            case R.id.tab_health:
                // Clicking the tab that is already selected does nothing.
                if (!tabHealth.isSelected()) {
                    chooseTab(0);
                }
                break;
            case R.id.tab_service:
                if (!tabService.isSelected()) {
                    chooseTab(1);
                }
                break;

            case R.id.btn_submit:  //确认删除
                selectItem = adapter.selectItem;
                // An empty selection sends no request.
                if (selectItem.size() != 0) {
                    removeArticles();
                }
                break;
            case R.id.btn_complete: //编辑
                isEdit = true;
                btnComplete.setText("");
                myAllView.setVisibility(View.VISIBLE);
                imBack.setVisibility(View.GONE);
                tvBack.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                lTabLayout.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                // Reads the fragment adapters directly, so healthAdapter and serviceAdapter must
                // be non-null by now. Health items come first in the merged list: 3 health and 2
                // service give entries 0–2 health and 3–4 service.
                Collectiondata1 = healthHomeFragment.healthAdapter.data;
                Collectiondata = serviceFragment.serviceAdapter.data;
                CollectiondataAll.clear();
                CollectiondataAll.addAll(Collectiondata1);
                CollectiondataAll.addAll(Collectiondata);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * An index other than 0 or 1 leaves the tab highlight unchanged but is still passed to the
     * pager.
     */
    private void chooseTab(int index) {
        switch (index) {
            case 0:
                tabHealth.setSelected(true);
                tabService.setSelected(false);
                break;
            case 1:
                tabHealth.setSelected(false);
                tabService.setSelected(true);
                break;
        }
        viewPager.setCurrentItem(index);
    }

    /**
     * remove article
     */
    private void removeArticles() {
        // Both callbacks close this indicator before doing anything else.
        showLoading();
        ConsultManager.removeArticleList(memberId, selectItem, new AbsAPICallback<ResultResponse>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(MyCollectionActivity.this, ex.getDisplayMessage());
            }

            @Override
            public void onNext(ResultResponse resultResponse) {
                closeLoading();
                // Local removal happens only after the server confirms; on error nothing is
                // removed and the selection is kept.
                adapter.removeSelectItem(selectItem);
                for (String id : selectItem) {
                    FavArticleUtil.removeToFav(id);
                }
                healthHomeFragment.healthAdapter.removeSelectItem(selectItem);
                serviceFragment.serviceAdapter.removeSelectItem(selectItem);
                // Checks the lists captured when edit mode began, and hides the edit button once
                // both are empty.
                if (Collectiondata.size() == 0 && Collectiondata1.size() == 0) {
                    btnComplete.setVisibility(View.GONE);
                }
                Utils.showShortToast(MyCollectionActivity.this, "取消成功");
                // selectItem is the edit adapter's list, so clearing it here also empties the
                // adapter's selection.
                selectItem.clear();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned intent is read only for RESULT_OK. Request code 1 carries one article id in
        // the ID extra, and since its tab is not known, the id is passed to both fragment
        // adapters.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<String> ids = new ArrayList<>();
                    ids.add(data.getStringExtra("ID"));
                    healthHomeFragment.healthAdapter.removeSelectItem(ids);
                    serviceFragment.serviceAdapter.removeSelectItem(ids);
                    break;
                default:
                    break;
            }
        }
    }
}
