/*
 * Lets the member pick one adviser from a store, then runs a chain of steps whose start depends on
 * the caller. initView fixes the store code and preselects the stored adviser. getManagers loads
 * the list and adopts that adviser as the pick if it is present. The submit button then either
 * hands the pick to the booking flow, or runs unbind, bind, adviser change and contact lookup in
 * turn. Each of those steps starts only in the previous step's onNext. DataManager session data is
 * updated along the way, and done closes the screen.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ChangeManager;
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.model.LoginInfo;
import com.bradeza.mengjie.home.model.ManagerInfo;
import com.bradeza.mengjie.home.model.MyHousAdviserInfo;
import com.bradeza.mengjie.home.model.MyStore;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.ui.activity.third.H5OrderParams;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.List;


/**
 * 选择管家 for members with an exclusive adviser (grades "03"/"04"). Lists the advisers of a
 * store and acts on the one picked, depending on the caller ("from" extra):
 * <ul>
 * <li>"changeManagerActivty" (MyManagerDetailActivity): advisers of the bound store; the pick
 * becomes the exclusive adviser (memberService/changeHouseAdviser).</li>
 * <li>"SelectStoreActivity": advisers of "selectedStoreCode"; the store is bound first (mode
 * "mine" unbinds the old one before), then the pick becomes the exclusive adviser. RESULT_OK
 * closes the store picker too.</li>
 * <li>"MenjieCommunity" (booking from the community map): advisers of the store in
 * "h5_order_params"; the pick becomes the order's adviser and the booking goes on to
 * MJAllserviceActivity.</li>
 * </ul>
 */
public class ChangeManagerActivity extends BaseActivity {

    TextView tvTitle;
    ListView lvManagers;
    TextView tvEmpty;
    Button btnSubmit;
    ActivityStoreManagerList.ManagerAdapter adapter;

    /**
     * Caller tag, read once in initView. It decides both where the store code comes from and which
     * submit path runs.
     */
    String from;
    /**
     * Read only on the store-picker path, where "mine" adds an unbind step, and in done to choose
     * the toast text.
     */
    String mode;
    String storeCode;
    H5OrderParams h5OrderParams;
    /**
     * The adviser to act on. It is null until a row is tapped or the stored adviser turns up in
     * the loaded list, and submit refuses while it is null.
     */
    ManagerInfo selected;

    @Override
    public int setLayout() {
        return R.layout.activity_change_manager;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        lvManagers = (ListView) findViewById(R.id.lv_managers);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        tvTitle.setText("选择管家");
        from = getIntent().getStringExtra("from");
        mode = getIntent().getStringExtra("mode");
        h5OrderParams = getIntent().getParcelableExtra(MJAllserviceActivity.H5_ORDER_PARAMS);
        if ("SelectStoreActivity".equals(from)) {
            storeCode = getIntent().getStringExtra("selectedStoreCode");
        } else if ("MenjieCommunity".equals(from)) {
            // This path reads the store from the booking parameters, so it depends on the
            // h5_order_params extra being present.
            storeCode = h5OrderParams.getStoreModel().getSTORE_CODE();
            btnSubmit.setText("下一步");
        } else {
            // Any other caller, including a missing "from", uses the store the member is currently
            // bound to.
            storeCode = DataManager.getInstance().getStoreCode();
        }
        adapter = new ActivityStoreManagerList.ManagerAdapter(this);
        adapter.selectable = true;
        // The member's own adviser starts checked when the store has them.
        adapter.selectedId = DataManager.getInstance().getManagerId();
        lvManagers.setAdapter(adapter);
        getManagers();
    }

    @Override
    protected void setListener() {
        lvManagers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping records the pick and moves the check. The redraw compares every row with
                // the new selectedId, so only the tapped row stays checked.
                selected = adapter.getItem(position);
                adapter.selectedId = selected.getID();
                adapter.notifyDataSetChanged();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected == null) {
                    Utils.showShortToast(ChangeManagerActivity.this, "请选择一位管家");
                } else if ("MenjieCommunity".equals(from)) {
                    book();
                } else if ("SelectStoreActivity".equals(from)) {
                    // The loading shown here stays up across the whole request chain. It closes
                    // only in an onError or in done.
                    showLoading();
                    if ("mine".equals(mode)) {
                        unbindStore();
                    } else {
                        bindStore();
                    }
                } else {
                    showLoading();
                    changeManager();
                }
            }
        });
    }

    private void getManagers() {
        showLoading();
        LoginManager.getManagerList(storeCode, new AbsAPICallback<List<ManagerInfo>>() {
            @Override
            public void onNext(List<ManagerInfo> managerInfos) {
                closeLoading();
                adapter.setList(managerInfos, tvEmpty);
                // The preselected adviser counts as picked.
                for (ManagerInfo info : adapter.list) {
                    // Rows are matched by ID. If the stored adviser is not in this store, selected
                    // stays as it was (null on first load) and the member must tap a row.
                    if (info.getID() != null && info.getID().equals(adapter.selectedId)) {
                        selected = info;
                    }
                }
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                tvEmpty.setVisibility(View.VISIBLE);
                Utils.showShortToast(ChangeManagerActivity.this, ex.getDisplayMessage());
            }
        });
    }

    /**
     * Booking from the community: the picked adviser serves this order only.
     */
    private void book() {
        // No request is sent on this path. The pick is written into the booking parameters, which
        // travel on to the next screen.
        h5OrderParams.setHouseadviserModel(new H5OrderParams.Houseadviser()
                .setHouseadviserId(selected.getID())
                .setHouseadviserName(selected.getNAME()));
        Intent intent = new Intent(this, MJAllserviceActivity.class);
        intent.putExtra(MJAllserviceActivity.H5_ORDER_PARAMS, h5OrderParams);
        startActivity(intent);
        // Finishing here sets no result, unlike the other paths, which end in done with RESULT_OK.
        finish();
    }

    private void unbindStore() {
        ChangeManager.unbindStore(DataManager.getInstance().getLoginInfo().getMemberId(), new AbsAPICallback() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(ChangeManagerActivity.this, ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object o) {
                // Binding starts only after the unbind succeeds. A failed unbind stops the chain
                // before any bind is tried.
                bindStore();
            }
        });
    }

    /**
     * Binds the picked store and keeps its data as SelectStoreActivity does, then sets the
     * adviser.
     */
    private void bindStore() {
        ChangeManager.bindStore(DataManager.getInstance().getLoginInfo().getMemberId(), storeCode, new AbsAPICallback<MyStore>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(ChangeManagerActivity.this, ex.getDisplayMessage());
            }

            @Override
            public void onNext(MyStore myStore) {
                // The session's store fields take the server's answer rather than the picked code,
                // and the adviser change runs only after that.
                DataManager.getInstance().setStoreCode(myStore.getCode());
                DataManager.getInstance().setStoreName(myStore.getName());
                DataManager.getInstance().setStoreAddress(myStore.getAddress());
                // The store id is saved through Utils.putValue under the "StoreId" key, not in
                // DataManager.
                Utils.putValue(ChangeManagerActivity.this, "StoreId", myStore.getStoreId());
                changeManager();
            }
        });
    }

    private void changeManager() {
        String memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        // Sends the picked adviser's ID. The session is touched only after the server accepts the
        // change.
        ChangeManager.changeManager(memberId, selected.getID(), new AbsAPICallback<ResultResponse>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(ChangeManagerActivity.this, ex.getDisplayMessage());
            }

            @Override
            public void onNext(ResultResponse resultResponse) {
                keepManager(selected);
                // The contact lookup runs after the session already holds the new adviser, so a
                // failed lookup does not undo the change.
                getManagerContact(selected.getID());
            }
        });
    }

    /**
     * The new exclusive adviser becomes the session's manager (shown by the 钻享 page, 我的管家,
     * and the chat).
     */
    private void keepManager(ManagerInfo info) {
        DataManager dataManager = DataManager.getInstance();
        dataManager.setManagerId(info.getID());
        dataManager.setManagerName(info.getNAME());
        dataManager.setManagerPhoto(info.getPIC());
        dataManager.setManagerLevel(info.getHOUSEADVISER_LEVEL());
        dataManager.setManagerScoreAvg(info.getSCORE_AVG());
        dataManager.setManagerTotalOrders(info.getTOTAL());
        dataManager.getLoginInfo().setHouseadviserId(info.getID());
        // Both the in-memory login info and, through DataManager.update, the LoginInfo
        // houseadviserId value are given the new id.
        dataManager.update(LoginInfo.class, "houseadviserId", info.getID());
        // The adviser's chat account is saved under the "managerAccount" key through
        // Utils.putValue.
        Utils.putValue(this, "managerAccount", info.getEASEMOB_ACCOUNT());
    }

    /**
     * The adviser list carries no phone or push client id; both come from the adviser's info.
     * The screen closes with RESULT_OK either way.
     */
    private void getManagerContact(String houseAdviserId) {
        LoginManager.getHouseAdviser(houseAdviserId, new AbsAPICallback<MyHousAdviserInfo>() {
            @Override
            protected void onError(ApiException ex) {
                done();
            }

            @Override
            public void onNext(MyHousAdviserInfo info) {
                if (info != null) {
                    // A null info skips all contact updates. The phone is set even when it is null
                    // or empty. The client id is set only when non-empty, so an empty one leaves
                    // the previous value in place.
                    DataManager.getInstance().setManagerMobile(info.getPhone());
                    if (info.getHouseAdviserInfo() != null
                            && !TextUtils.isEmpty(info.getHouseAdviserInfo().getClientId())) {
                        DataManager.getInstance().setManagerClientId(info.getHouseAdviserInfo().getClientId());
                    }
                }
                done();
            }
        });
    }

    private void done() {
        closeLoading();
        // The bind message shows only for mode "main" on the store-picker path. For example, from
        // SelectStoreActivity with mode "mine" the toast reads 更换成功.
        Utils.showShortToast(this, "main".equals(mode) && "SelectStoreActivity".equals(from) ? "绑定门店成功" : "更换成功");
        setResult(RESULT_OK);
        finish();
    }
}
