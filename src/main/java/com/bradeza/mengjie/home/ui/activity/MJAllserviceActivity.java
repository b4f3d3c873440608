/*
 * Shows a store's service catalogue as a three-level category browser over a filtered item list,
 * with a cart that charges only the uses beyond each item's free count. At startup, initView reads
 * H5OrderParams from the intent and wires the adapters, then getServiceItems loads the categories.
 * uodataServerdata builds the tabs and menu by matching each category's PID to a parent ID, and
 * getRightdataServer then getService load the items and the free counts before any items are
 * shown. Cart state lives in selectedList: handlerCarNum changes the counts, and updataServerPrice
 * rebuilds ServerCartLists and the total from that map. Position and cartPosition are shared
 * between the click handlers and handlerCarNum.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.AllServiceAdapter;
import com.bradeza.mengjie.home.adapter.ServerCartAdapter;
import com.bradeza.mengjie.home.adapter.ServerSubAdapter;
import com.bradeza.mengjie.home.adapter.SubServerDataAdapter;
import com.bradeza.mengjie.home.adapter.SubServerMenuAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.MjServiceManager;
import com.bradeza.mengjie.home.model.MJServerTypes;
import com.bradeza.mengjie.home.model.MJServiceAllItems;
import com.bradeza.mengjie.home.model.ServiceNum;
import com.bradeza.mengjie.home.ui.activity.third.H5OrderParams;
import com.bradeza.mengjie.home.ui.activity.third.H5ServiceOrderActivity;
import com.bradeza.mengjie.home.ui.view.IOSDialog;
import com.bradeza.mengjie.home.ui.view.MyDecoration;
import com.bradeza.mengjie.home.ui.view.ShopCartLayout;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部服务
 *
 */
public class MJAllserviceActivity extends BaseActivity {
    /**
     * Intent extra key for H5OrderParams. initView reads it, and it is used again to pass the
     * params to the detail and order screens.
     */
    public static final String H5_ORDER_PARAMS = "h5_order_params";
    @Bind(R.id.recy_service)
    RecyclerView recyService;
    @Bind(R.id.recy_sub_service)
    RecyclerView recySubService;
    @Bind(R.id.recy_sub_menu)
    RecyclerView recySubMenu;
    @Bind(R.id.recy_sub_data)
    RecyclerView recySubData;
    @Bind(R.id.cart_view)
    ShopCartLayout cartView;
    /**
     * Every item of the store, with free counts merged in. getService fills it, and
     * changeRightData filters it by category.
     */
    private List<MJServiceAllItems> ServerDatas;
    private SubServerDataAdapter serverDataAdapter;
    /**
     * Row of the changed item in serverDataAdapter, passed to changePosition. The cart handler
     * sets it to -1 when the cart item is not in the shown list.
     */
    private int Position = -1;
    /**
     * Cart row last clicked. handlerCarNum uses it to refresh or remove that row.
     */
    private int cartPosition = -1;
    private ServerCartAdapter ServerCartAdapter;
    /**
     * Rebuilt from selectedList by updataServerPrice; onActivityResult swaps in the list returned
     * by the detail screen.
     */
    private List<MJServiceAllItems> ServerCartLists;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private AllServiceAdapter allServiceAdapter;
    private SubServerMenuAdapter serverMenuAdapter;
    /**
     * Flat list of every category from the server. The tree is formed by matching each category's
     * PID to a parent's ID.
     */
    private List<MJServerTypes> StoreServer;
    /**
     * Top-level categories, which are those whose PID is null or empty.
     */
    private List<MJServerTypes> allservice;
    private List<MJServerTypes> menuservice;
    private List<MJServerTypes> subServers;
    private ServerSubAdapter serverSubAdapter;
    /**
     * The three selected positions let a tap on the row that is already selected be ignored, so
     * the levels below it are not reset.
     */
    private int menuSelectedPosition = 0;
    private int subServerSelectedPosition = 0;
    private int allServerSelectedPosition = 0;
    /**
     * Selected items keyed by Integer.parseInt(serviceId). The values are the item objects passed
     * in, so changing their num changes those same items.
     */
    private SparseArray<MJServiceAllItems> selectedList;
    private IOSDialog iosDialog;
    private H5OrderParams h5OrderParams;

    @Override
    public int setLayout() {
        return R.layout.activity_all_service;
    }

    @Override
    protected void initView() {
        tvTitle.setText("全部服务");
        if(getIntent()!=null){
            // h5OrderParams must be set before getServiceItems runs, because that request reads
            // the store id from it.
            h5OrderParams=getIntent().getParcelableExtra(H5_ORDER_PARAMS);
        }
        ServerDatas = new ArrayList<MJServiceAllItems>();
        StoreServer = new ArrayList<MJServerTypes>();
        menuservice = new ArrayList<MJServerTypes>();
        allservice = new ArrayList<MJServerTypes>();
        subServers = new ArrayList<MJServerTypes>();
        selectedList = new SparseArray<MJServiceAllItems>();
        ServerCartLists = new ArrayList<MJServiceAllItems>();

        serverDataAdapter = new SubServerDataAdapter(this);
        recySubData.setLayoutManager(new LinearLayoutManager(this));
        recySubData.addItemDecoration(new MyDecoration(this, 1, R.drawable.recy_divider));
        ((SimpleItemAnimator) recySubData.getItemAnimator()).setSupportsChangeAnimations(false);
        recySubData.setAdapter(serverDataAdapter);
        recySubMenu.setLayoutManager(new LinearLayoutManager(this));
        recySubMenu.addItemDecoration(new MyDecoration(this, 1, R.drawable.recy_divider));
        // The menu, tab and sub-tab adapters wrap the field lists that uodataServerdata fills
        // later.
        serverMenuAdapter = new SubServerMenuAdapter(menuservice);
        recySubMenu.setAdapter(serverMenuAdapter);
        allServiceAdapter = new AllServiceAdapter(allservice);
        recyService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyService.setAdapter(allServiceAdapter);
        serverSubAdapter = new ServerSubAdapter(subServers);
        recySubService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recySubService.setAdapter(serverSubAdapter);
        // The cart is set up before loading starts, so the shown total begins at 0.
        initCartData();
        getServiceItems();


    }

    private void initCartData() {
        ServerCartAdapter = new ServerCartAdapter(ServerCartLists);
        cartView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        cartView.getRecyclerView().addItemDecoration(new MyDecoration(this, 1, R.drawable.recy_divider));
        ((SimpleItemAnimator)cartView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        cartView.getRecyclerView().setAdapter(ServerCartAdapter);
        cartView.setTotalPrice(0);
        cartView.getRecyclerView().addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Finds the same service in the shown item list, so that its row can show the new
                // count too.
                List<MJServiceAllItems> data = serverDataAdapter.getData();
                MJServiceAllItems cartData = ServerCartAdapter.getData().get(i);
                if (data.contains(cartData)) {
                    // contains uses equals, and the loop then matches by serviceId, keeping the
                    // last matching index. Example: if the cart item's id is on row 3 of the shown
                    // list, Position becomes 3; if it is absent, Position is -1.
                    for (int k = 0; k < data.size(); k++) {
                        if (cartData.getServiceId().equals(data.get(k).getServiceId())) {
                            Position = k;
                        }

                    }
                } else {
                    Position = -1;
                }
                // cartPosition has to be set before handlerCarNum, which uses it to refresh or
                // remove this cart row.
                cartPosition = i;
                switch (view.getId()) {

                    case R.id.iv_remove:
                        handlerCarNum(0, cartData);
                        serverDataAdapter.changePosition(Position,0);
                        break;
                    case R.id.iv_add:
                        handlerCarNum(1, cartData);
                        serverDataAdapter.changePosition(Position, 1);
                        // handlerCarNum only notifies cart rows when decreasing, so the add path
                        // refreshes its own row here.
                        ServerCartAdapter.notifyItemChanged(cartPosition);
                        break;

                }
            }
        });
    }

    /**
     * Called when the cart is clicked. If it has items and the panel is showing, the list is
     * pushed to the adapter; if it is empty, the panel is hidden.
     */
    private void getCartData() {
        if(ServerCartLists.size()>0){
            if(cartView.getShowStatus()){
                ServerCartAdapter.setNewData(ServerCartLists);
            }
        }else{
            cartView.showShopCarts(false);
        }
    }

    /**
     * Collects the children of the tapped top category, selects the first one and cascades:
     * changeLeftMenu picks that child's first child in turn and calls changeRightData.
     */
    public void changeSubMenuServer(MJServerTypes titleServer) {
        List<MJServerTypes> subservice = new ArrayList<>();
        for (MJServerTypes data : StoreServer) {
            if (titleServer.getID().equals(data.getPID())) {
                subservice.add(data);
            }
        }
        serverSubAdapter.setNewData(subservice);
        subServerSelectedPosition = 0;
        serverSubAdapter.changedPosition(0);
        changeLeftMenu(subservice.get(0));
    }

    /**
     * Collects the third-level categories under subServer and selects the first one, so the item
     * list always follows a menu entry.
     */
    private void changeLeftMenu(MJServerTypes subServer) {
        List<MJServerTypes> subdatas = new ArrayList<>();
        for (MJServerTypes data : StoreServer) {
            if (subServer.getID().equals(data.getPID())) {
                subdatas.add(data);
            }
        }
        serverMenuAdapter.setNewData(subdatas);
        menuSelectedPosition = 0;
        serverMenuAdapter.changedPosition(menuSelectedPosition);
        changeRightData(subdatas.get(0));
    }

    /**
     * Shows only the items whose CateId equals the menu category's ID, then makes the same
     * changePosition(-1,3) call that follows any bulk count change.
     */
    public void changeRightData(MJServerTypes data) {
        List<MJServiceAllItems> datas = new ArrayList<MJServiceAllItems>();
        for (MJServiceAllItems AllItem : ServerDatas) {
            if (data.getID().equals(AllItem.getCateId())) {
                datas.add(AllItem);
            }
        }
        serverDataAdapter.setNewData(datas);
        serverDataAdapter.changePosition(-1,3);
    }

    @Override
    protected void setListener() {
        cartView.setOnShopCartListener(new ShopCartLayout.OnShopCartListener() {
            @Override
            public void onCleanClick() {
                // The dialog reports only a confirmation; dismissing it leaves the cart unchanged.
                iosDialog = new IOSDialog(MJAllserviceActivity.this, "清空服务项目？");
                iosDialog.setOndialogClick(new IOSDialog.onDialogClike() {
                    @Override
                    public void onDialogCommit(View view) {
                        // The panel is hidden on every confirmation. With nothing selected, that
                        // is the only effect.
                        cartView.showShopCarts(false);
                        if (selectedList.size() > 0) {
                            for (int i = 0; i < selectedList.size(); i++) {
                                MJServiceAllItems item = selectedList.valueAt(i);
                                // Counts are zeroed on the item objects themselves, so the shown
                                // rows read 0 after the repaint.
                                item.setNum(0);
                            }
                            selectedList.clear();
                            serverDataAdapter.changePosition(-1,3);
                            // With the map now empty, this rebuilds an empty cart and sets the
                            // total to 0.
                            updataServerPrice();
                        }
                    }
                });
                iosDialog.showPopupWindow();
            }

            @Override
            public void onSubmitClick() {
                // Submit goes ahead only with a non-empty cart, passing the cart list and the
                // shown total inside the params.
                if (ServerCartLists.size() > 0) {
                    h5OrderParams.setServiceList(ServerCartLists);
                    h5OrderParams.setOrderAmount(cartView.getTotalPrice());
                    Intent intent1 = new Intent(MJAllserviceActivity.this, H5ServiceOrderActivity.class);
                    intent1.putExtra(H5_ORDER_PARAMS, h5OrderParams);
                    startActivity(intent1);
                } else {
                    Utils.showShortToast(MJAllserviceActivity.this, "请先选择服务");
                }
            }

            @Override
            public void onShopCartClick() {
                getCartData();
            }
        });
        recyService.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Selecting a different top tab resets the sub-tab, the menu and the item list
                // through changeSubMenuServer.
                if (allServerSelectedPosition != i) {
                    allServerSelectedPosition = i;
                    allServiceAdapter.changeselectedPosition(i);
                    MJServerTypes titleServer = (MJServerTypes) baseQuickAdapter.getItem(i);
                    changeSubMenuServer(titleServer);
                }
            }
        });
        recySubService.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (subServerSelectedPosition != i) {
                    subServerSelectedPosition = i;
                    serverSubAdapter.changedPosition(i);
                    MJServerTypes subServer = (MJServerTypes) baseQuickAdapter.getItem(i);
                    changeLeftMenu(subServer);
                }
            }
        });
        recySubMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (menuSelectedPosition != i) {
                    menuSelectedPosition = i;
                    serverMenuAdapter.changedPosition(i);
                    MJServerTypes databean = (MJServerTypes) baseQuickAdapter.getItem(i);
                    changeRightData(databean);
                }
            }
        });

        // Handles taps on a row's remove and add buttons and on the row itself in the item list;
        // Position is the tapped row.
        recySubData.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                Position = i;
                switch (view.getId()) {
                    case R.id.iv_remove:
                        // The code 0 decreases the count and 1 increases it; changePosition then
                        // repaints that row with the same code.
                        handlerCarNum(0, (MJServiceAllItems) baseQuickAdapter.getData().get(Position));
                        serverDataAdapter.changePosition(Position,0);
                        break;
                    case R.id.iv_add:
                        handlerCarNum(1, (MJServiceAllItems) baseQuickAdapter.getData().get(Position));
                        serverDataAdapter.changePosition(Position, 1);
                        break;
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MJAllserviceActivity.this,MJServiceDetaileActivity.class);
                // The detail screen gets the tapped item and the current cart. It is started with
                // request code 1234, whose result onActivityResult reads back.
                h5OrderParams.setService(serverDataAdapter.getData().get(position));
                h5OrderParams.setServiceList(ServerCartLists);
                intent.putExtra(H5_ORDER_PARAMS, h5OrderParams);
                startActivityForResult(intent, 1234);
            }
        });

    }

    /**
     * First step of loading. The chain runs categories, then uodataServerdata, then
     * getRightdataServer for the items, then getService for the free counts; each error handler
     * shows a toast and hides the loading view.
     */
    private void getServiceItems() {
        showLoading();
        MjServiceManager.getServiceAllCates(h5OrderParams.getStoreModel().getSTORE_ID(), new AbsAPICallback<List<MJServerTypes>>() {
            @Override
            protected void onError(ApiException ex) {
                Utils.showShortToast(MJAllserviceActivity.this, ex.getDisplayMessage());
                closeLoading();
            }

            @Override
            public void onNext(List<MJServerTypes> mjServerTypes) {
                // Categories are appended before the tree is built; uodataServerdata reads only
                // this list.
                StoreServer.addAll(mjServerTypes);
                closeLoading();
                uodataServerdata(StoreServer);
            }
        });
    }

    /**
     * Builds the first view: top tabs, a default tab, its sub-tabs, and the menu under the first
     * sub-tab. The items are loaded afterwards.
     */
    private void uodataServerdata(List<MJServerTypes> serverTypes) {
        for (MJServerTypes data : serverTypes) {
            if (data.getPID() == null || data.getPID().equals("")) {
                allservice.add(data);
            }
        }
        allServiceAdapter.setNewData(allservice);
        int defultSelecedPosition = 0;
        // Preselects the top tab whose ID equals the params' serviceId, keeping the last match.
        // Example: a serviceId equal to allservice[2]'s ID selects tab 2; no match or an empty id
        // keeps tab 0.
        if(!TextUtils.isEmpty(h5OrderParams.getServiceId())){
            for(int i=0;i<allservice.size();i++){
                if(h5OrderParams.getServiceId().equals(allservice.get(i).getID())){
                    defultSelecedPosition=i;
                }
            }
        }

        allServerSelectedPosition = defultSelecedPosition;
        allServiceAdapter.changeselectedPosition(defultSelecedPosition);

        for (MJServerTypes data : serverTypes) {
            if (allservice.get(defultSelecedPosition).getID().equals(data.getPID())) {
                subServers.add(data);
            }
        }
        // The menu is filled from the first sub-tab, matching the sub-tab selection of 0 set in
        // the field.
        for (MJServerTypes data : serverTypes) {
            if (subServers.get(0).getID().equals(data.getPID())) {
                menuservice.add(data);
            }
        }

        serverMenuAdapter.setNewData(menuservice);
        serverSubAdapter.setNewData(subServers);
        // Items are requested only after the category lists are set, because getService then shows
        // menuservice.get(0).
        getRightdataServer();
    }

    private void getRightdataServer() {
        showLoading();
        // Items are requested for the store and for the logged-in member's grade code.
        MjServiceManager.getServiceAllItems(h5OrderParams.getStoreModel().getSTORE_ID(), DataManager.getInstance().getLoginInfo().getGradeCode(), new AbsAPICallback<List<MJServiceAllItems>>() {
            @Override
            public void onNext(List<MJServiceAllItems> mjServiceAllItemses) {
                getService(mjServiceAllItemses);
            }

            @Override
            protected void onError(ApiException ex) {
                Utils.showShortToast(MJAllserviceActivity.this, ex.getDisplayMessage());
                closeLoading();
            }
        });
    }

    private void getService(final List<MJServiceAllItems> mjServiceAllItemses) {
        String memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        // numForLeft is read as a JSON array of objects that each carry a serviceId and a times
        // value; times is copied onto the matching item.
        MjServiceManager.getfreeService("V_1_2", memberId, new AbsAPICallback<ServiceNum>() {
            @Override
            protected void onError(ApiException ex) {
                Utils.showShortToast(MJAllserviceActivity.this, ex.getDisplayMessage());
                closeLoading();
            }

            @Override
            public void onNext(ServiceNum serviceNum) {
                closeLoading();
                String numForLeft = serviceNum.getNumForLeft();
                try {
                    JSONArray num = new JSONArray(numForLeft);
                    for (MJServiceAllItems serverItem : mjServiceAllItemses) {
                        // Every item scans the whole array, so a service id that appears twice
                        // takes its last times value.
                        for (int i = 0; i < num.length(); i++) {
                            JSONObject jb = num.getJSONObject(i);
                            if (serverItem.getServiceId().equals(jb.getString("serviceId"))) {
                                serverItem.setFreeTimes(jb.getString("times"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Items are added only after free times are merged; then the first menu
                // entry's items are shown. A parse error keeps each item's own free times.
                ServerDatas.addAll(mjServiceAllItemses);
                changeRightData(menuservice.get(0));

            }
        });
    }

    /**
     * Returns the selected count for a numeric service id, or 0 when that id is not in the cart.
     */
    public int getSelectedItemCountById(int id) {
        MJServiceAllItems temp = selectedList.get(id);
        return temp == null ? 0 : temp.getNum();
    }

    /**
     * A type of 0 removes one unit and 1 adds one; any other value only recomputes the price.
     * Integer.parseInt throws NumberFormatException for a non-numeric service id.
     */
    public void handlerCarNum(int type, MJServiceAllItems mj) {
        MJServiceAllItems temp = selectedList.get(Integer.parseInt(mj.getServiceId()));
        switch (type) {
            //数量减少
            case 0:
                // Decreasing an item that is not in the cart changes nothing but the price
                // recomputation.
                if (temp != null) {
                    // When the stored count is below 2, one removal takes the item to 0 and drops
                    // it from the map. Example: a count of 1 becomes 0 and the item is removed.
                    if (temp.getNum() < 2) {
                        mj.setNum(0);
                        selectedList.remove(Integer.parseInt(mj.getServiceId()));
                    } else {
                        int i = mj.getNum();
                        mj.setNum(--i);
                    }
                    // Cart rows are touched only while the panel is showing: a count of 0 removes
                    // the row at cartPosition, and any other count refreshes it.
                    if(cartView.getShowStatus()){
                            if (mj.getNum() < 1) {
                                ServerCartAdapter.notifyItemRemoved(cartPosition);
                                ServerCartAdapter.getData().remove(cartPosition);
                            } else {
                                ServerCartAdapter.notifyItemChanged(cartPosition);
                            }
                    }
                }
                break;
            case 1:
                // The first add stores mj itself with a count of 1; each later add increases mj's
                // own count.
                if (temp == null) {
                    mj.setNum(1);
                    selectedList.append(Integer.parseInt(mj.getServiceId()), mj);
                } else {
                    int i = mj.getNum();
                    mj.setNum(++i);
                }
                break;
        }
        // Every path ends here, so the cart list and the total always reflect selectedList.
        updataServerPrice();
    }

    /**
     * Rebuilds the cart list from selectedList and charges only the units beyond the free count; a
     * free count of -1 makes the service free. Example: price "30", 5 units and 2 free gives 30 ×
     * 3 = 90; a fractional price keeps its fraction, so "19.9" for one paid unit adds 19.9.
     */
    private void updataServerPrice() {
        int size = selectedList.size();
        double count = 0;
        ServerCartLists.clear();
        if (size == 0) {
            cartView.showShopCarts(false);
        } else {
            for (int i = 0; i < size; i++) {
                MJServiceAllItems item = selectedList.valueAt(i);
                ServerCartLists.add(item);
                // The free count must parse as an int, or parseInt throws. Example: freeTimes "3"
                // with 2 units adds 0.
                int freeNum = Integer.parseInt(item.getFreeTimes());
                int serverNum = item.getNum();
                if (freeNum == -1 || serverNum <= freeNum) {
                    count += 0;
                } else if (serverNum > freeNum) {
                    count += Double.parseDouble(item.getPrice()) * (serverNum - freeNum);
                }
            }
        }
        // The adapter only gets the list while the panel is showing; getCartData pushes it when
        // the cart is opened.
        if(cartView.getShowStatus()){
            ServerCartAdapter.setNewData(ServerCartLists);
        }
        cartView.setTotalPrice(count);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; a cancelled detail screen leaves the cart as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1234:
                    // The returned params replace h5OrderParams completely, so a later submit uses
                    // the cart that came back.
                    h5OrderParams = data.getParcelableExtra("cartServers");
                    // The returned list becomes the cart list, and updataServerPrice later clears
                    // it and refills it from selectedList.
                    ServerCartLists = h5OrderParams.getServiceList();
                    selectedList.clear();
                    // Every count is reset first, so services left out of the returned cart, or
                    // all of them when it is empty, show none.
                    for (int i = 0; i < ServerDatas.size(); i++) {
                        ServerDatas.get(i).setNum(0);
                    }
                    if (ServerCartLists.size() > 0) {
                        // Each returned entry is matched to the local item by serviceId. Its count
                        // is copied, and the local object is what goes into selectedList, so later
                        // edits act on the items in ServerDatas.
                        for (int j = 0; j < ServerCartLists.size(); j++) {
                            for (int i = 0; i < ServerDatas.size(); i++) {
                                if (ServerCartLists.get(j).getServiceId().equals(ServerDatas.get(i).getServiceId())) {
                                    ServerDatas.get(i).setNum(ServerCartLists.get(j).getNum());
                                    selectedList.append(Integer.parseInt(ServerDatas.get(i).getServiceId()), ServerDatas.get(i));
                                }
                            }
                        }
                    }
                    serverDataAdapter.getData();
                    serverDataAdapter.changePosition(-1,3);
                    // Recomputes the total and rebuilds the cart list from the rebuilt map.
                    updataServerPrice();
                    break;
            }

        }

    }
}
