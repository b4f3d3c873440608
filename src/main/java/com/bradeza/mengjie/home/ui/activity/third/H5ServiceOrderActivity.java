/*
 * Keeps the whole order in one parcelable H5OrderParams that every step reads and changes.
 * initView fills the form from it. Each picker screen answers through onActivityResult, which
 * writes its choice back into the params and calls the matching show method. createOrder sends the
 * params as they stand. The address may be filled in after the rest, because it is fetched
 * asynchronously when none was handed over. Choosing a store needs an address first, a store
 * change clears the adviser and time of the old store, and submitting checks the address and then
 * the time before any request is made.
 */
package com.bradeza.mengjie.home.ui.activity.third;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.LoginManager;
import com.bradeza.mengjie.home.manager.MjServiceManager;
import com.bradeza.mengjie.home.manager.ReceiptAddressManager;
import com.bradeza.mengjie.home.model.MJServiceAllItems;
import com.bradeza.mengjie.home.model.ReceiptAddrModel;
import com.bradeza.mengjie.home.model.SelectStores;
import com.bradeza.mengjie.home.model.third.H5StoreList;
import com.bradeza.mengjie.home.model.third.OrderInfo;
import com.bradeza.mengjie.home.model.third.Store;
import com.bradeza.mengjie.home.ui.activity.ChangeStoreActivity;
import com.bradeza.mengjie.home.ui.activity.MJAllserviceActivity;
import com.bradeza.mengjie.home.ui.activity.ReceiptAddrListActivty;
import com.bradeza.mengjie.home.ui.activity.ServerPayModelActivity;
import com.bradeza.mengjie.home.ui.activity.TimeSelectActivity;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认预约: the service order form. MJAllserviceActivity hands over "h5_order_params" (store,
 * chosen services and their total, the adviser for exclusive members, the source "1" main page
 * / "2" community). The member picks the service address (ReceiptAddrListActivty, type 1), the
 * time (TimeSelectActivity) and may change the store (ChangeStoreActivity); submitting creates the
 * order (coreService/serviceOrder/create) and opens ServerPayModelActivity with it as
 * "orderPayModel". The pay screen returns to the main page (serverWay 0) or to the community map
 * (serverWay 1), after where the booking started.
 */
public class H5ServiceOrderActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell which picker answered, so each must stay
     * distinct.
     */
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_TIME = 2;
    private static final int REQUEST_STORE = 3;

    TextView tvTitle;
    View rlAddress;
    TextView tvLinkman;
    TextView tvAddress;
    View rlTime;
    TextView tvTime;
    View rlStore;
    TextView tvStoreName;
    TextView tvStoreAddress;
    View rlAdviser;
    TextView tvAdviser;
    LinearLayout llServices;
    TextView tvTotal;
    Button btnSubmit;

    /**
     * The single order state: the pickers, the show methods and the submit button all read or
     * write this object, and the views only picture it.
     */
    H5OrderParams h5OrderParams;
    /**
     * The logged-in member's id, sent with the address list request and with the new order.
     */
    String memberId;

    @Override
    public int setLayout() {
        return R.layout.activity_h5_service_order;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rlAddress = findViewById(R.id.rl_order_address);
        tvLinkman = (TextView) findViewById(R.id.tv_order_linkman);
        tvAddress = (TextView) findViewById(R.id.tv_order_address);
        rlTime = findViewById(R.id.rl_order_time);
        tvTime = (TextView) findViewById(R.id.tv_order_time);
        rlStore = findViewById(R.id.rl_order_store);
        tvStoreName = (TextView) findViewById(R.id.tv_order_store_name);
        tvStoreAddress = (TextView) findViewById(R.id.tv_order_store_address);
        rlAdviser = findViewById(R.id.rl_order_adviser);
        tvAdviser = (TextView) findViewById(R.id.tv_order_adviser);
        llServices = (LinearLayout) findViewById(R.id.ll_order_services);
        tvTotal = (TextView) findViewById(R.id.tv_order_total);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        tvTitle.setText("确认预约");

        // Read before any request below needs it.
        memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        h5OrderParams = getIntent().getParcelableExtra(MJAllserviceActivity.H5_ORDER_PARAMS);
        // The parts already known are drawn at once; the address is drawn later when it has to be
        // fetched.
        showServices();
        showStore();
        showAdviser();
        showTime();
        // An address handed over by the caller is kept; otherwise the member's saved addresses are
        // requested and one is preselected.
        if (h5OrderParams.getAddressModel() == null) {
            getDefaultAddress();
        } else {
            showAddress();
        }
    }

    @Override
    protected void setListener() {
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(H5ServiceOrderActivity.this, ReceiptAddrListActivty.class);
                intent.putExtra("type", 1);
                // Passes the currently chosen address id, or null when none is chosen yet, along
                // with the list type.
                intent.putExtra("SelectAdressId", h5OrderParams.getAddressModel() == null
                        ? null : h5OrderParams.getAddressModel().getId());
                startActivityForResult(intent, REQUEST_ADDRESS);
            }
        });
        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(H5ServiceOrderActivity.this, TimeSelectActivity.class);
                intent.putExtra("storeId", h5OrderParams.getStoreModel().getSTORE_ID());
                intent.putExtra("isSub", false);
                // With an adviser the adviser's duty decides the free slots, otherwise the store's.
                if (h5OrderParams.getHouseadviserModel() != null) {
                    intent.putExtra("houseAdviserId", h5OrderParams.getHouseadviserModel().getHouseadviserId());
                }
                startActivityForResult(intent, REQUEST_TIME);
            }
        });
        rlStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store list is fetched first, and getStores opens the picker only after it
                // arrives.
                getStores();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is checked before the time, so with neither chosen only the address
                // tip shows.
                if (h5OrderParams.getAddressModel() == null) {
                    Utils.showShortToast(H5ServiceOrderActivity.this, "请选择服务地址");
                } else if (h5OrderParams.getBookDate() == null) {
                    Utils.showShortToast(H5ServiceOrderActivity.this, "请选择服务时间");
                } else {
                    createOrder();
                }
            }
        });
    }

    private void showServices() {
        // Clears the old rows so the list can be redrawn without duplicates.
        llServices.removeAllViews();
        List<MJServiceAllItems> services = h5OrderParams.getServiceList();
        if (services != null) {
            for (MJServiceAllItems item : services) {
                // Inflated without attaching so the row gets llServices' layout params; it is then
                // added explicitly.
                View row = LayoutInflater.from(this).inflate(R.layout.activity_h5_service_row, llServices, false);
                ((TextView) row.findViewById(R.id.tv_order_service_name)).setText(item.getServiceName());
                ((TextView) row.findViewById(R.id.tv_order_service_num)).setText("×" + item.getNum());
                llServices.addView(row);
            }
        }
        // The pattern 0.## drops trailing zeros and keeps at most two decimals: 128.0 shows as
        // 128, 128.5 as 128.5, and 99.999 rounds to 100.
        tvTotal.setText("合计: ¥" + new DecimalFormat("0.##").format(h5OrderParams.getOrderAmount()));
    }

    private void showStore() {
        Store store = h5OrderParams.getStoreModel();
        tvStoreName.setText(store.getSTORE_NAME());
        tvStoreAddress.setText(store.getSTORE_ADDRESS());
    }

    private void showAdviser() {
        if (h5OrderParams.getHouseadviserModel() == null) {
            // GONE also removes the row's space, so the form closes up when there is no adviser.
            rlAdviser.setVisibility(View.GONE);
        } else {
            rlAdviser.setVisibility(View.VISIBLE);
            tvAdviser.setText(h5OrderParams.getHouseadviserModel().getHouseadviserName());
        }
    }

    /**
     * The booking time travels as epoch milliseconds in text and shows as "2024-05-01 14:00".
     */
    private void showTime() {
        if (h5OrderParams.getBookDate() == null) {
            tvTime.setText("请选择服务时间");
        } else {
            // bookDate is the text form of epoch milliseconds, as onActivityResult writes it, so
            // it is parsed back into a Date for display.
            tvTime.setText(DateUtil.date2String(new Date(Long.parseLong(h5OrderParams.getBookDate())),
                    DateUtil.datetime_pattern_5));
        }
    }

    private void showAddress() {
        ReceiptAddrModel address = h5OrderParams.getAddressModel();
        // Null means nothing was chosen or found, and the placeholder asks the member to choose.
        if (address == null) {
            tvLinkman.setText("请选择服务地址");
            tvAddress.setText("");
        } else {
            tvLinkman.setText(address.getLinkman() + "  " + address.getLinkmanPhone());
            tvAddress.setText(address.getAddress());
        }
    }

    /**
     * Preselects the member's default service address (or the last one when none is default),
     * as the shop checkout does.
     */
    private void getDefaultAddress() {
        showLoading();
        ReceiptAddressManager.getAddressList(memberId, 1, new AbsAPICallback<List<ReceiptAddrModel>>() {
            @Override
            public void onNext(List<ReceiptAddrModel> addresses) {
                closeLoading();
                ReceiptAddrModel chosen = null;
                // Each default address overwrites the one before it, so if several are marked, the
                // last of them wins.
                for (ReceiptAddrModel address : addresses) {
                    if ("1".equals(address.getIsDefault())) {
                        chosen = address;
                    }
                }
                // Without a default the last address in the list is taken; an empty list leaves
                // chosen null, and the placeholder stays.
                if (chosen == null && addresses.size() > 0) {
                    chosen = addresses.get(addresses.size() - 1);
                }
                // Stored in the params so that submit and the store picker see it.
                h5OrderParams.setAddressModel(chosen);
                showAddress();
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                // On failure no address is set and the placeholder is shown; the member can still
                // pick one by hand.
                showAddress();
            }
        });
    }

    /**
     * The stores to choose from are those near the service address, so an address comes first.
     */
    private void getStores() {
        ReceiptAddrModel address = h5OrderParams.getAddressModel();
        // Final so the callback below can read it to pass on the current store's id.
        final Store current = h5OrderParams.getStoreModel();
        if (address == null) {
            Utils.showShortToast(this, "请选择服务地址");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Appending empty text turns each value into a String, since the request map holds only
        // strings.
        map.put("city", address.getCity() + "");
        map.put("lat", address.getLat() + "");
        map.put("lon", address.getLon() + "");
        showLoading();
        LoginManager.selectStore(1, "10", map, new AbsAPICallback<List<SelectStores>>() {
            @Override
            public void onNext(List<SelectStores> selectStores) {
                closeLoading();
                // Each SelectStores result is copied into a Store, the type that the picker's list
                // and the order params use.
                ArrayList<Store> stores = new ArrayList<>();
                for (SelectStores s : selectStores) {
                    Store store = new Store();
                    store.setSTORE_ID(s.getStoreId());
                    store.setSTORE_CODE(s.getCode());
                    store.setSTORE_NAME(s.getFullName());
                    store.setSTORE_ADDRESS(s.getAddress());
                    store.setDISTANCE(s.getDistance());
                    stores.add(store);
                }
                H5StoreList storeList = new H5StoreList();
                // The current store's id travels to the picker together with the list.
                storeList.setId(current.getSTORE_ID());
                storeList.setList(stores);
                Intent intent = new Intent(H5ServiceOrderActivity.this, ChangeStoreActivity.class);
                intent.putExtra(ChangeStoreActivity.STORE_LIST, storeList);
                startActivityForResult(intent, REQUEST_STORE);
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(H5ServiceOrderActivity.this, ex.getDisplayMessage());
            }
        });
    }

    private void createOrder() {
        showLoading();
        MjServiceManager.createServiceOrder(memberId, h5OrderParams, new AbsAPICallback<OrderInfo>() {
            @Override
            public void onNext(OrderInfo orderInfo) {
                closeLoading();
                // When the response carries no service lines, the chosen services are attached so
                // the pay screen still has them.
                if (orderInfo.getPayServiceList() == null) {
                    orderInfo.setPayServiceList(h5OrderParams.getServiceList());
                }
                // 0: the pay screen goes back to the main page; otherwise to the
                // community map the booking came from.
                DataManager.getInstance().setServerWay("2".equals(h5OrderParams.getSource()) ? 1 : 0);
                Intent intent = new Intent(H5ServiceOrderActivity.this, ServerPayModelActivity.class);
                intent.putExtra("orderPayModel", orderInfo);
                startActivity(intent);
                // The form is closed so that going back from the pay screen does not return to an
                // order already created.
                finish();
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                // On error the form stays open with its choices, so the member can submit again.
                Utils.showShortToast(H5ServiceOrderActivity.this, ex.getDisplayMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves the current choice untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ADDRESS:
                h5OrderParams.setAddressModel((ReceiptAddrModel) data.getParcelableExtra("receiptAddrModel"));
                showAddress();
                break;
            case REQUEST_TIME:
                Date time = (Date) data.getSerializableExtra("time");
                // Stored as epoch milliseconds in text, the form that showTime parses back.
                h5OrderParams.setBookDate(String.valueOf(time.getTime()));
                showTime();
                break;
            case REQUEST_STORE:
                // When the picked store has the same id as the current one, nothing changes and
                // the adviser and time are kept.
                Store store = data.getParcelableExtra(ChangeStoreActivity.STORE);
                // Another store has its own advisers and duty, so its adviser and time are chosen
                // anew.
                if (!store.getSTORE_ID().equals(h5OrderParams.getStoreModel().getSTORE_ID())) {
                    h5OrderParams.setStoreModel(store);
                    h5OrderParams.setHouseadviserModel(null);
                    // Clearing the time makes submit ask for a new one before the order can be
                    // sent.
                    h5OrderParams.setBookDate(null);
                    showStore();
                    showAdviser();
                    showTime();
                }
                break;
        }
    }
}
