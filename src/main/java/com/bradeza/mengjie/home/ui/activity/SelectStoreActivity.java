/*
 * Shows a paged, pull-to-refresh list of stores near the point of interest passed in the intent,
 * and lets the user pick one. initView reads the login grade code and the intent extras, then
 * starts the first refresh. getStore fetches ten stores per page and feeds StoreAdapter, which
 * draws the rows and keeps the selection in the activity's selecteId, selectedStoreId and
 * selectedStoreCode. On confirm, grade codes 03 and 04 open ChangeManagerActivity and pass its OK
 * result back. Other grade codes call changeStore, which unbinds before binding in mode mine and
 * binds directly in mode main.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.App;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ChangeManager;
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.model.MyStore;
import com.bradeza.mengjie.home.model.SelectStores;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;
import com.bradeza.mengjie.home.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own refresh and load-more listener. Both paths end in getStore, which shares
 * curPage and refreshCount with onRefresh.
 */
public class SelectStoreActivity extends BaseActivity implements
       SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    @Bind(R.id.lv_store)
    TouchableRecyclerView lvStore;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_complete)
    TextView btnNext;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.refresh_view)
    SwipeRefreshLayout refreshView;

    List<SelectStores> list;
    List<SelectStores> AllList;
    /**
     * Adapter position of the user's tap, or -1 until a row is tapped. While it is -1, convert
     * preselects the store the user is currently bound to.
     */
    int selecteId = -1;
    /**
     * Set either by a tap in initData or by convert's preselection, and checked by onClick before
     * it continues.
     */
    String selectedStoreId, selectedStoreCode;
    /**
     * 1-based page for the next request. onRefresh resets it to 1, and each accepted reply
     * increments it.
     */
    int curPage = 1;
    /**
     * Bumped on every refresh. getStore captures it so that replies to requests sent before a
     * later refresh are dropped. Example: refresh (count 1), a scroll requests page 2, refresh
     * again (count 2); the page-2 reply compares 1 with 2 and returns.
     */
    private int refreshCount;
    StoreAdapter adapter;
    /**
     * Request code for ChangeManagerActivity, matched in onActivityResult.
     */
    private static final int select_store_aty = 1;
    private static final String from = "SelectStoreActivity";
    PoiInfo selectPoi;
    String mode;
    String grade_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_select_store;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("选择门店");
        btnNext.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        AllList = new ArrayList<>();
        // The button label depends on the grade code; onClick repeats the same 03/04 test to
        // choose where to go next.
        grade_code = DataManager.getInstance().getLoginInfo().getGradeCode();
        if (grade_code.equals("03") || grade_code.equals("04")) {
            btnNext.setText("下一步");
        } else {
            btnNext.setText("确定");
        }
        // getStore reads this POI's city and location, so the caller must supply the POI_INFO
        // extra.
        selectPoi = getIntent().getParcelableExtra(POI_INFO);
        mode = getIntent().getStringExtra("mode");
        showLoading();
        initData();
        // The adapter starts empty; the first page arrives through setNewData in getStore.
        adapter = new StoreAdapter(null);
        lvStore.setLayoutManager(new LinearLayoutManager(this));
        lvStore.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(false);
        // Posted so the spinner and the first refresh run on the view's message queue after
        // initView returns.
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                refreshView.setRefreshing(true);
                onRefresh();
            }
        });
    }

    public void initData() {
        // A tap records the id and code of the row taken from the adapter's data, then redraws so
        // only that row shows as checked.
        lvStore.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                SelectStores selectStores = (SelectStores) baseQuickAdapter.getData().get(i);
                selectedStoreId = selectStores.getStoreId();
                selectedStoreCode = selectStores.getCode();
                adapter.selectePosition(i);
            }
        });
        refreshView.setOnRefreshListener(this);
    }

    @OnClick(R.id.btn_complete)
    public void onClick() {
        // Without a tapped or preselected store, only a toast is shown.
        if (selectedStoreId == null || selectedStoreCode.trim().length() <= 0) {
            Utils.showShortToast(getApplicationContext(), "请选择一个门店");
        } else {
            if (grade_code.equals("03") || grade_code.equals("04")) {
                Intent in = new Intent(this, ChangeManagerActivity.class);
                in.putExtra("selectedStoreCode", selectedStoreCode);
                in.putExtra("from", from);
                in.putExtra("mode", mode);
                // Waits for RESULT_OK under select_store_aty. This activity then also returns OK
                // and closes.
                startActivityForResult(in, select_store_aty);
            } else {
                changeStore();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case select_store_aty:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    public void changeStore() {
        showLoading();
        // In mode mine the current store is unbound first and the bind follows in its callback; in
        // mode main the bind runs directly.
        switch (mode) {
            case "mine":
                unbindStore();
                break;
            case "main":
                bindStore();
                break;
        }
    }

    public void bindStore() {
        // Binds by store code, not by store id. On success the returned store, and its master when
        // present, are cached in DataManager, and StoreId is saved through Utils.putValue.
        ChangeManager.bindStore(DataManager.getInstance().getLoginInfo().getMemberId(), selectedStoreCode, new AbsAPICallback<MyStore>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(SelectStoreActivity.this, ex.getMessage());
            }

            @Override
            public void onNext(MyStore myStore) {
                DataManager.getInstance().setStoreCode(myStore.getCode());
                DataManager.getInstance().setStoreName(myStore.getName());
                DataManager.getInstance().setStoreAddress(myStore.getAddress());
                Utils.putValue(App.getContext(), "StoreId", myStore.getStoreId());
                if (myStore.getStoreMaster() != null) {
                    DataManager.getInstance().setManagerName(myStore.getStoreMaster().getName());
                    DataManager.getInstance().setManagerClientId(myStore.getStoreMaster().getClientId());
                    DataManager.getInstance().setManagerPhoto(myStore.getStoreMaster().getPhoto());
                    DataManager.getInstance().setManagerMobile(myStore.getStoreMaster().getPhone());
                    DataManager.getInstance().setManagerLevel(myStore.getStoreMaster().getLevel());
                    DataManager.getInstance().setManagerScoreAvg(myStore.getStoreMaster().getScoreAvg());
                    DataManager.getInstance().setManagerTotalOrders(myStore.getStoreMaster().getTotalOrder());
                    DataManager.getInstance().setManagerId(myStore.getStoreMaster().getHouseadviserId());
                }
                // Returns OK to the caller and finishes; the toast text then depends on mode.
                setResult(RESULT_OK);
                finish();
                switch (mode) {
                    case "mine":
                        closeLoading();
                        Utils.showShortToast(SelectStoreActivity.this, "更换成功");
                        break;
                    case "main":
                        closeLoading();
                        Utils.showShortToast(SelectStoreActivity.this, "绑定门店成功");
                        break;
                }

            }
        });
    }

    public void unbindStore() {


        // In "mine" mode the old store is unbound first. The new bind runs only after the unbind
        // succeeds; on error the loading indicator is closed and the error shown.
        ChangeManager.unbindStore(DataManager.getInstance().getLoginInfo().getMemberId(), new AbsAPICallback() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(SelectStoreActivity.this, ex.getMessage());
            }

            @Override
            public void onNext(Object o) {
                bindStore();
            }
        });
    }

    public void getStore() {
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns each value into text, so a null city is sent as the string
        // null.
        map.put("city", selectPoi.city + "");
        map.put("lat", selectPoi.location.latitude + "");
        map.put("lon", selectPoi.location.longitude + "");


        // Snapshot of the refresh generation this request belongs to, checked in both callbacks.
        final int requestRefresh = refreshCount;
        // Asks for page curPage with a page size of 10; the same 10 decides below whether a page
        // is full.
        LoginManager.selectStore(curPage, 10 + "", map, new AbsAPICallback<List<SelectStores>>() {
            @Override
            public void onNext(List<SelectStores> storeList) {
                if (requestRefresh != refreshCount) {
                    return;
                }
                // The first page replaces the list and stops the spinner. Fewer than 10 rows means
                // there is nothing more to load; for example, 7 stores end paging at once.
                if (curPage == 1) {
                    adapter.setNewData(storeList);
                    adapter.loadMoreComplete();
                    if (refreshView.isRefreshing()) refreshView.setRefreshing(false);
                    if (storeList.size() < 10) {
                        adapter.loadMoreEnd();
                    }
                } else if (storeList.size() == 10) {
                    adapter.addData(storeList);
                    adapter.loadMoreComplete();
                } else {
                    adapter.addData(storeList);
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                }
                // Advanced after every accepted reply, so the next load asks for the following
                // page.
                ++curPage;
            }

            @Override
            protected void onError(ApiException ex) {
                if (requestRefresh != refreshCount) {
                    return;
                }
                refreshView.setRefreshing(false);
                // Only load-more requests have a footer to mark as failed. curPage is left
                // unchanged, so a retry asks for the same page.
                if (curPage > 1) {
                    adapter.loadMoreFail();
                }
                Utils.showShortToast(SelectStoreActivity.this, ex.getMessage());
            }
        });
    }


    class StoreAdapter extends BaseQuickAdapter<SelectStores, BaseViewHolder> {

        public StoreAdapter(List<SelectStores> data) {
            super(R.layout.item_change_store, data);
        }

        /**
         * Stores the position in the activity's selecteId and redraws every row.
         */
        public void selectePosition(int position) {
            selecteId = position;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder holder, SelectStores item) {
            holder.setText(R.id.name, item.getFullName());
            holder.setText(R.id.address, item.getAddress());
            // The distance is divided by 1000 and shown with two decimals: 1234 becomes 1.23km.
            // The #.00 pattern prints no leading zero, so 456 shows as .46km.
            DecimalFormat df = new DecimalFormat("#.00");
            String distance = df.format(Double.valueOf(item.getDistance()) / 1000);
            holder.setText(R.id.tv_distance, distance + "km");
            // Nothing picked yet: preselect the store the user is currently bound to
            if (selecteId == -1) {
                String code = DataManager.getInstance().getStoreCode();
                if (item.getCode().equals(code)) {
                    holder.setChecked(R.id.iv_isSelected, true);
                    // Drawing the bound store's row also makes it the selection, so onClick can
                    // proceed without a tap.
                    selectedStoreCode = item.getCode();
                    selectedStoreId = item.getStoreId();
                } else {
                    holder.setChecked(R.id.iv_isSelected, false);
                }

            } else {
                // The comparison uses the store id, not the position in selecteId, so the check
                // follows the chosen store.
                if (item.getStoreId().equals(selectedStoreId)) {
                    holder.setChecked(R.id.iv_isSelected, true);
                } else {
                    holder.setChecked(R.id.iv_isSelected, false);
                }
            }
            // The background depends on position: a single row gets the full card, the first row a
            // rounded top, the last row a rounded bottom with its divider hidden, and other rows
            // the plain background.
            if (getItemCount() == 1) {
                holder.getView(R.id.rll_store).setBackgroundResource(R.drawable.content_bg);
                holder.getView(R.id.line).setVisibility(View.INVISIBLE);
            } else if (holder.getLayoutPosition() == 0) {
                holder.getView(R.id.rll_store).setBackgroundResource(R.drawable.list_round_top);
                holder.getView(R.id.line).setVisibility(View.VISIBLE);
            } else if (holder.getLayoutPosition() == getItemCount() - 1) {
                holder.getView(R.id.rll_store).setBackgroundResource(R.drawable.list_round_bottom);
                holder.getView(R.id.line).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.rll_store).setBackgroundResource(R.drawable.bg_item);
                holder.getView(R.id.line).setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and bumps refreshCount before fetching, so replies to older requests
        // are ignored.
        curPage = 1;
        refreshCount++;
        getStore();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses curPage as left by the last accepted reply.
        getStore();
    }

    /**
     * Intent extra key for the POI read in initView.
     */
    public static final String POI_INFO = "POI_INFO";
}
