/*
 * Shows a Baidu map of service points for one city and lets the user drill down through two chains
 * of levels. After the first location fix it loads nearby outlets and a tab strip of districts.
 * Tapping an outlet marker loads its stores, and tapping a store opens a bottom dialog with its
 * details; in service mode, district markers lead to street markers, and a street marker opens the
 * members screen. Each query callback clears the map, zooms, centres on one result and adds one
 * marker per item, whose extraInfo Bundle carries the item plus an "infoModel" tag that the marker
 * click listener switches on. The fields type, types, city and districtLists tie together the tab
 * strip, the mode toggle, the city picker result and the location callback.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.adapter.MapTabAdapter;
import com.bradeza.mengjie.home.adapter.MemberServiceAdapter;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.CommunityManager;
import com.bradeza.mengjie.home.model.CommunityMemberService;
import com.bradeza.mengjie.home.model.DistrictListModel;
import com.bradeza.mengjie.home.model.DistrictsModel;
import com.bradeza.mengjie.home.model.LoginInfo;
import com.bradeza.mengjie.home.model.NearbyOutletModel;
import com.bradeza.mengjie.home.model.ServiceDistrictsModel;
import com.bradeza.mengjie.home.model.StoreByStoreModel;
import com.bradeza.mengjie.home.model.ZoneTypeStoreModel;
import com.bradeza.mengjie.home.model.third.Store;
import com.bradeza.mengjie.home.ui.activity.ActivityStoreManagerList;
import com.bradeza.mengjie.home.ui.activity.ChangeManagerActivity;
import com.bradeza.mengjie.home.ui.activity.MJAllserviceActivity;
import com.bradeza.mengjie.home.ui.activity.third.H5OrderParams;
import com.bradeza.mengjie.home.ui.view.CustomBottomDialog;
import com.bradeza.mengjie.home.ui.view.MyDecoration;
import com.bradeza.mengjie.home.ui.view.TouchableRecyclerView;
import com.bradeza.mengjie.home.utils.DateUtil;
import com.bradeza.mengjie.home.utils.PhotoUtil;
import com.bradeza.mengjie.home.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MenjieCommunityActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read in initView; its grade code decides which activity the dialog's service button opens.
     */
    LoginInfo loginInfo;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_complete)
    TextView btnComplete;
    @Bind(R.id.tb_city)
    RecyclerView tbCity;
    @Bind(R.id.ib_location_myself)
    ImageButton ibLocationMyself;
    BDLocation bdLocation;
    /**
     * Horizontal tab strip above the map. Once a list loads, its first entry is always "全市" (whole
     * city), so tab position p above zero maps to districtLists index p - 1.
     */
    MapTabAdapter mapAdapter;
    @Bind(R.id.serch_store_service)
    Button serchStoreService;
    @Bind(R.id.bmapView)
    MapView bmapView;
    //地图
    BaiduMap mBaiduMap;
    /**
     * Forward-geocodes the city name so the map recentres on that city; results arrive in
     * geoCodeListener.
     */
    GeoCoder mGeoCoder;
    LocationClient mLocClient;
    /**
     * Receives fixes from mLocClient; it is registered in initView and unregistered in onDestroy.
     */
    public MyLocationListenner myListener = new MyLocationListenner();

    //定义的变量
    int type, types;
    /**
     * Stays true until the first fix, which records currentCity and loads the first data; later
     * fixes only refresh the city label unless isLocationMySelf is set.
     */
    boolean isFirstResult = true;
    /**
     * True while service mode is shown; the search toggle reads it to decide which mode to switch
     * to and then flips it.
     */
    boolean isMemberServer;
    /**
     * Set by the locate-me button so the next fix centres the map on the user; it is cleared once
     * that fix is used or whenever the mode toggles.
     */
    boolean isLocationMySelf;
    /**
     * Becomes true after the first city is picked in ChangeAdressActivity and is never reset; it
     * enables the types 3 branch of the tab handler.
     */
    boolean isChangeCity;
    boolean isFirstDistritl;
    /**
     * city is the city whose data is shown and is sent to the city-level queries; currentCity
     * holds the city of the first fix and is passed to the city picker together with city.
     */
    String city, currentCity;
    Button bt_manage;
    Button bt_comit_service;
    LinearLayout ln_content;
    LinearLayout ln_sevc;
    LinearLayout ln_content_star;
    /**
     * Filled from the last store detail response; storeCode is the value the manager button passes
     * on.
     */
    String storeCode, storeName, storeAddress;
    String storeId;
    /**
     * Views inside the store detail dialog, found once in initDialogLayout and refilled by
     * showBSDialog for each store.
     */
    TextView tv_store_name, tv_point, tv_store_adres, contactTel, store_commentCount, tv_num,
            tv_speak_name, tv_evalTime, evaluateContent, tv_orderCount;
    ImageView iv_cancle;
    ImageView store_icon;
    TouchableRecyclerView listView;
    String grade_code;
    // 查询门店传递的参数
    private Store h5NewStore;
    private H5OrderParams h5OrderParams;
    //返回的服务集合
    public List<CommunityMemberService> list;
    public MemberServiceAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs before the content layout is set, because the Baidu map SDK must be initialized with
     * the application context before the layout's MapView is inflated.
     */
    @Override
    protected void onBeforeSetContentLayout() {
        //初始化地图
        SDKInitializer.initialize(getApplicationContext());
    }

    @Override
    public int setLayout() {
        return R.layout.activity_map_list;
    }

    /**
     * Runs once the layout is bound. It shows the loading indicator, which the query callbacks
     * close, then builds the dialog and sets up the tab strip and the map. It starts location
     * last; the first fix in MyLocationListenner triggers the initial loading.
     */
    @Override
    protected void initView() {
        showLoading();
        h5OrderParams = new H5OrderParams();
        btnComplete.setVisibility(View.GONE);
        serchStoreService.setText("附近\n服务");
        tvTitle.setText("示例社区");
        // loginInfo is dereferenced here, so this screen expects login info to be present; the
        // grade code is kept for the dialog's buttons and rows.
        loginInfo = DataManager.getInstance().getLoginInfo();
        grade_code = loginInfo.getGradeCode();
        initDialogLayout();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tbCity.setHasFixedSize(true);
        tbCity.setLayoutManager(manager);
        mapAdapter = new MapTabAdapter(this);
        tbCity.setAdapter(mapAdapter);
        mBaiduMap = bmapView.getMap();
        // Zoom 18 is only the starting view; each marker query later sets its own zoom of 12 or
        // 15.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18);
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setMyLocationEnabled(true);
        bmapView.showZoomControls(false);
        mBaiduMap.hideInfoWindow();
        bmapView.showScaleControl(false);
        // 初始化定位
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // "bd09ll" asks for Baidu latitude and longitude, the same coordinate type the map uses,
        // so the fix lines up with the markers without conversion.
        option.setCoorType("bd09ll");
        // The address is needed so that location.getCity() returns the city name the city-level
        // queries are keyed on.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        mLocClient.setLocOption(option);
        // The listener stops the client again after each fix, so startLocation restarts it for the
        // locate-me button.
        mLocClient.start();
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
        // Both listeners are fields initialized at construction, so they are ready before the
        // first query adds markers.
        mBaiduMap.setOnMarkerClickListener(listener);
        mBaiduMap.setOnMapStatusChangeListener(mapChangeListener);

    }

    CustomBottomDialog dialog;

    /**
     * Builds the store detail bottom dialog once; showBSDialog only refills these views and shows
     * the dialog, so every store tap reuses it.
     */
    private void initDialogLayout() {
        dialog = new CustomBottomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_storedetails, null);
        store_icon = (ImageView) view.findViewById(R.id.iv_stor_icom);
        tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);
        tv_point = (TextView) view.findViewById(R.id.tv_point);
        tv_store_adres = (TextView) view.findViewById(R.id.tv_store_adres);
        contactTel = (TextView) view.findViewById(R.id.contactTel);
        store_commentCount = (TextView) view.findViewById(R.id.store_commentCount);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        tv_speak_name = (TextView) view.findViewById(R.id.tv_speak_name);
        tv_evalTime = (TextView) view.findViewById(R.id.tv_evalTime);
        evaluateContent = (TextView) view.findViewById(R.id.evaluateContent);
        tv_orderCount = (TextView) view.findViewById(R.id.tv_orderCount);
        listView = (TouchableRecyclerView) view.findViewById(R.id.listView);

        iv_cancle = (ImageView) view.findViewById(R.id.iv_cancle);
        bt_manage = (Button) view.findViewById(R.id.bt_manage);
        bt_comit_service = (Button) view.findViewById(R.id.bt_comit_service);
        ln_content = (LinearLayout) view.findViewById(R.id.ln_content);
        ln_sevc = (LinearLayout) view.findViewById(R.id.ln_sevc);
        ln_content_star = (LinearLayout) view.findViewById(R.id.ln_content_star);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog's buttons and rows share the activity's onClick, which switches on their ids
        // alongside the bound views.
        bt_manage.setOnClickListener(this);
        bt_comit_service.setOnClickListener(this);
        ln_content.setOnClickListener(this);
        ln_sevc.setOnClickListener(this);
        ln_content_star.setOnClickListener(this);
        dialog.setContentView(view);
        list = new ArrayList<>();
        adapter = new MemberServiceAdapter(list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.line));
        listView.setAdapter(adapter);

        // A tap on a service order opens its detail screen, keyed by the order's id.
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CommunityMemberService item = (CommunityMemberService) baseQuickAdapter.getItem(i);
                Intent intent = new Intent(MenjieCommunityActivity.this, ActivityMemberServiceDetail.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });

        /* 设置Dialog */
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        // Places the dialog at the bottom of the screen at full width: y is set to the display
        // height and the height wraps its content.
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
    }

    //调用查询区域范围内
    private void getStoreByzoneType(String RegionCode) {
        // Loads the stores of one region, whose code comes from districtLists, and draws one
        // "zonModel" marker for each; tapping such a marker opens the store detail dialog.
        CommunityManager.getStorelistByZoneType(RegionCode, new AbsAPICallback<List<ZoneTypeStoreModel>>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(List<ZoneTypeStoreModel> storeList) {
                storeLists = storeList;
                // Zoom 15 is set first, then the map moves to the first store; with an empty list
                // only the zoom changes and no markers are drawn.
                MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
                mBaiduMap.setMapStatus(msu);
                if (!storeLists.isEmpty())
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(Double.parseDouble(storeLists.get(0).getLat()), Double.parseDouble(storeLists.get(0).getLng()))));
                // One marker layout is inflated and reused. Its label is set to each store's name
                // and order count, then fromView snapshots it, so every marker gets its own bitmap
                // even though the view is shared.
                View view = LayoutInflater.from(MenjieCommunityActivity.this).inflate(R.layout.dialog_view_map, null);
                TextView serverStoreName = (TextView) view.findViewById(R.id.tv_server_store_name);
                // Clearing here removes the previous level's markers before the new ones are added
                // in one addOverlays call.
                mBaiduMap.clear();
                List<OverlayOptions> list = new ArrayList<>();
                for (final ZoneTypeStoreModel zon : storeLists) {
                    serverStoreName.setText(zon.getName() + "(" + zon.getTotalOrder() + ")");
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);/**获取图marker标题**/
                    LatLng latLng = new LatLng(Double.parseDouble(zon.getLat()), Double.parseDouble(zon.getLng()));
                    Bundle bundle = new Bundle();
                    // The Bundle stores the model under "zonInfo" with the tag "zonModel";
                    // onMarkerClick reads the tag first and then takes the model from the key that
                    // belongs to it.
                    bundle.putParcelable("zonInfo", zon);
                    bundle.putString("infoModel", "zonModel");
                    OverlayOptions option = new MarkerOptions().extraInfo(bundle).position(latLng).zIndex(0).period(15).animateType(MarkerOptions.MarkerAnimateType.grow).icon(bitmap);
                    list.add(option);
                }
                mBaiduMap.addOverlays(list);
                closeLoading();
            }
        });
    }

    //调用查询街道
    List<DistrictListModel> streetLists;

    /**
     * Loads the streets of a district by name and draws "streetModel" markers; tapping one opens
     * ActivityMembers for that street.
     */
    private void getDistrictList(String district) {
        streetLists = new ArrayList<>();
        CommunityManager.getDistricLists(district, new AbsAPICallback<List<DistrictListModel>>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(List<DistrictListModel> distritList) {
                streetLists = distritList;
                MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
                mBaiduMap.setMapStatus(msu);
                if (!streetLists.isEmpty())
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(Double.parseDouble(streetLists.get(0).getLat()), Double.parseDouble(streetLists.get(0).getLng()))));
                mBaiduMap.clear();
                View view = LayoutInflater.from(MenjieCommunityActivity.this).inflate(R.layout.dialog_view_map, null);
                TextView serverStoreName = (TextView) view.findViewById(R.id.tv_server_store_name);
                List<OverlayOptions> list = new ArrayList<>();
                for (final DistrictListModel distrits : streetLists) {
                    // Label example: a street with 12 orders shows its name followed by " (12) ".
                    serverStoreName.setText(distrits.getStreetName() + " (" + distrits.getTotalOrder() + ") ");
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);/**获取图marker标题**/
                    LatLng latLng = new LatLng(Double.parseDouble(distrits.getLat()), Double.parseDouble(distrits.getLng()));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("streetInfo", distrits);
                    bundle.putString("infoModel", "streetModel");
                    OverlayOptions option = new MarkerOptions().extraInfo(bundle).position(latLng).zIndex(0).period(15).animateType(MarkerOptions.MarkerAnimateType.grow).icon(bitmap);
                    list.add(option);
                }
                mBaiduMap.addOverlays(list);
                closeLoading();
            }
        });
    }

    //调用门店数据
    private void getStoreNumeber(ZoneTypeStoreModel Info) {
        // Records the tapped store's id, coordinates and name in a new h5NewStore, then fetches
        // the store detail. The response adds address and code, fills the fields the buttons use,
        // and opens the dialog.
        h5NewStore = new Store();
        h5NewStore.setSTORE_ID(Info.getStoreId());
        h5NewStore.setLAT(Info.getLat());
        h5NewStore.setLNG(Info.getLng());
        h5NewStore.setSTORE_NAME(Info.getName());
        storeId = Info.getStoreId();
        CommunityManager.getStoreNum(storeId, new AbsAPICallback<StoreByStoreModel>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(StoreByStoreModel storeNumber) {
                storeCode = storeNumber.getStore().getCode();
                storeName = storeNumber.getStore().getName();
                storeAddress = storeNumber.getStore().getAddress();
                h5NewStore.setSTORE_ADDRESS(storeNumber.getStore().getAddress());
                h5NewStore.setSTORE_CODE(storeNumber.getStore().getCode());
                // h5OrderParams holds a complete store only after this response arrives, and it is
                // replaced on each store tap.
                h5OrderParams.setStoreModel(h5NewStore);
                showBSDialog(storeNumber);
                closeLoading();
            }
        });
    }

    //查询商店列表
    List<ZoneTypeStoreModel> storeLists;

    /**
     * Loads the stores under an outlet code and draws "zonModel" markers, so tapping one leads to
     * the same detail dialog as region stores. Unlike the region query it does not clear the map
     * itself; the "nearModel" marker tap clears it before calling.
     */
    private void getStoreByBrachCode(String code) {
        CommunityManager.getStorelistByBranchCode(code, new AbsAPICallback<List<ZoneTypeStoreModel>>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(List<ZoneTypeStoreModel> storeList) {
                storeLists = storeList;
                MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
                mBaiduMap.setMapStatus(msu);
                // Centres on the last store in the list rather than the first; for example, with
                // three stores it moves to storeList.get(2).
                if (!storeLists.isEmpty())
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(Double.parseDouble(storeLists.get(storeList.size() - 1).getLat()), Double.parseDouble(storeLists.get(storeList.size() - 1).getLng()))));
                View view = LayoutInflater.from(MenjieCommunityActivity.this).inflate(R.layout.dialog_view_map, null);

                TextView serverStoreName = (TextView) view.findViewById(R.id.tv_server_store_name);
                List<OverlayOptions> list = new ArrayList<>();
                for (final ZoneTypeStoreModel zon : storeLists) {
                    serverStoreName.setText(zon.getName() + "(" + zon.getTotalOrder() + ")");
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);/**获取图marker标题**/
                    LatLng latLng = new LatLng(Double.parseDouble(zon.getLat()), Double.parseDouble(zon.getLng()));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("zonInfo", zon);
                    bundle.putString("infoModel", "zonModel");
                    OverlayOptions option = new MarkerOptions().extraInfo(bundle).position(latLng).zIndex(0).period(15).animateType(MarkerOptions.MarkerAnimateType.grow).icon(bitmap);
                    list.add(option);
                }
                mBaiduMap.addOverlays(list);
                closeLoading();
            }
        });
    }

    //调用查询离我最近的网点
    List<NearbyOutletModel> nearybyOutLists;

    /**
     * Loads the outlets of a city at zoom 12 using the round marker layout. Each "nearModel"
     * marker is drawn at 0.8 alpha, and tapping it loads that outlet's stores.
     */
    private void getNearbyOutlets(String city) {
        nearybyOutLists = new ArrayList<>();
        CommunityManager.getNearbyOutlet(city, new AbsAPICallback<List<NearbyOutletModel>>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(List<NearbyOutletModel> NearbyOutList) {
                nearybyOutLists = NearbyOutList;
                MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(12);
                mBaiduMap.setMapStatus(msu);
                if (!nearybyOutLists.isEmpty())
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(Double.parseDouble(nearybyOutLists.get(0).getLat()), Double.parseDouble(nearybyOutLists.get(0).getLng()))));
                View view = LayoutInflater.from(MenjieCommunityActivity.this).inflate(R.layout.marke_cirle, null);
                TextView storeName = (TextView) view.findViewById(R.id.tv_name_Dot);
                List<OverlayOptions> list = new ArrayList<>();
                // The map is cleared after the view is inflated but before the overlays are added,
                // so only this outlet set remains.
                mBaiduMap.clear();

                for (final NearbyOutletModel near : nearybyOutLists) {
                    storeName.setText(near.getName());
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);/**获取图marker标题**/
                    LatLng latLng = new LatLng(Double.parseDouble(near.getLat()), Double.parseDouble(near.getLng()));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("nearInfo", near);
                    bundle.putString("infoModel", "nearModel");
                    MarkerOptions options = new MarkerOptions().extraInfo(bundle).position(latLng).zIndex(0).period(15).alpha(0.8f).animateType(MarkerOptions.MarkerAnimateType.grow).icon(bitmap);
                    list.add(options);
                }
                mBaiduMap.addOverlays(list);
                closeLoading();
            }
        });
    }

    //调用查询区县的名称
    List<DistrictsModel> districtLists;

    /**
     * Refills the tab strip with "全市" followed by the region names of the city's districts;
     * districtLists keeps the same order, so tab p resolves to districtLists.get(p - 1).
     */
    private void getDistricts(String city) {
        districtLists = new ArrayList<>();
        CommunityManager.getDistricts(city, new AbsAPICallback<List<DistrictsModel>>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(List<DistrictsModel> DistrictLists) {
                districtLists = DistrictLists;
                // The strip's list is cleared before re-adding, so repeated calls after mode
                // toggles or city changes do not duplicate tabs.
                mapAdapter.districts.clear();
                mapAdapter.districts.add("全市");
                for (int i = 0; i < districtLists.size(); i++) {
                    mapAdapter.districts.add(districtLists.get(i).getRegionName());
                    // Runs once per district and resets the selection to the first tab; with no
                    // districts the selection is left as it was.
                    mapAdapter.slectedPosition(0);
                }
                mapAdapter.notifyDataSetChanged();
                closeLoading();

            }
        });
    }

    /**
     * Handles taps on the district tab strip. Tab 0 reloads the whole city, and tab p above 0 uses
     * districtLists.get(p - 1); for example, tab 3 in store mode queries the stores of the third
     * district's region code.
     */
    @Override
    protected void setListener() {

        mapAdapter.setOnItemClickLinstener(new MapTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Under types 0 and 1, tabs load outlets or region stores; under 2 they load
                // service districts or one district's streets by name. Under 3 the choice follows
                // type, the last mode, and nothing happens until a city has been picked.
                switch (types) {
                    case 0:
                        if (position == 0) {
                            mBaiduMap.clear();
                            getNearbyOutlets(city);
                        } else {
                            mBaiduMap.clear();
                            getStoreByzoneType(districtLists.get(position - 1).getRegionCode());
                        }
                        break;
                    case 1:
                        if (position == 0) {
                            getNearbyOutlets(city);
                        } else {
                            getStoreByzoneType(districtLists.get(position - 1).getRegionCode());
                        }
                        break;
                    case 2:
                        if (position == 0) {
                            getServiceDistricts(city);
                        } else {
                            getDistrictList(districtLists.get(position - 1).getRegionName());
                        }
                        break;
                    case 3:
                        if (isChangeCity) {
                            switch (type) {
                                case 1:
                                    if (position == 0) {
                                        mBaiduMap.clear();
                                        getNearbyOutlets(city);
                                    } else {
                                        mBaiduMap.clear();
                                        getStoreByzoneType(districtLists.get(position - 1).getRegionCode());
                                    }
                                    break;
                                case 2:
                                    if (position == 0) {
                                        getServiceDistricts(city);
                                    } else {
                                        getDistrictList(districtLists.get(position - 1).getRegionName());
                                    }
                                    break;
                            }

                        }
                        break;
                }

            }
        });
    }

    /**
     * Single click handler for the three bound views and for the dialog's buttons and rows. The
     * annotation covers the bound views; the dialog views are registered in initDialogLayout.
     */
    @OnClick({R.id.btn_complete, R.id.serch_store_service, R.id.ib_location_myself})
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ib_location_myself:
                // The flag makes the next fix recentre the map on the user instead of only
                // updating the city label.
                isLocationMySelf = true;
                startLocation();
                break;
            case R.id.serch_store_service:
                // Toggles the mode. From service mode it returns to store mode (type 1) and
                // reloads districts and nearby outlets; otherwise it enters service mode (type 2)
                // and loads service districts. The button label names the mode the next tap
                // switches to.
                if (isMemberServer) {
                    types = 1;
                    type = 1;
                    isFirstDistritl = true;
                    isLocationMySelf = false;
                    serchStoreService.setText("附近\n服务");
                    isMemberServer = false;
                    mBaiduMap.clear();
                    getDistricts(city);
                    getNearbyOutlets(city);
                } else {
                    types = 2;
                    type = 2;
                    isFirstDistritl = false;
                    isLocationMySelf = false;
                    serchStoreService.setText("附近\n门店");
                    isMemberServer = true;
                    mBaiduMap.clear();
                    getServiceDistricts(city);
                }
                break;
            case R.id.bt_manage:
                intent.setClass(MenjieCommunityActivity.this, ActivityStoreManagerList.class);
                intent.putExtra("store_code", storeCode);//店铺的code
                startActivity(intent);
                break;
            case R.id.bt_comit_service:
                // The source value is set on the shared params before each of these screens opens,
                // so they all receive the same store and source.
                h5OrderParams.setSource("2");
                // Grade codes "03" and "04" go through ChangeManagerActivity, which is told where
                // the request came from; any other grade opens MJAllserviceActivity directly. Both
                // receive the params of the last tapped store.
                if (!grade_code.equals("03") && !grade_code.equals("04")) {
                    intent.setClass(MenjieCommunityActivity.this, MJAllserviceActivity.class);
                    intent.putExtra("h5_order_params", h5OrderParams);
                    startActivity(intent);
                } else {
                    intent.setClass(MenjieCommunityActivity.this, ChangeManagerActivity.class);
                    intent.putExtra("from", "MenjieCommunity");//ChangeManagerActivity 跳转intent
                    intent.putExtra("h5_order_params", h5OrderParams);
                    startActivity(intent);
                }
                break;
            case R.id.ln_content:
                h5OrderParams.setSource("2");
                intent.setClass(MenjieCommunityActivity.this, CommentListActivity.class);
                intent.putExtra("gradeCode", grade_code);
                intent.putExtra("h5_order_params", h5OrderParams);
                startActivity(intent);
                break;
            case R.id.ln_sevc:
                h5OrderParams.setSource("2");
                intent.setClass(MenjieCommunityActivity.this, OrderListActivity.class);
                intent.putExtra("gradeCode", grade_code);
                intent.putExtra("h5_order_params", h5OrderParams);
                startActivity(intent);
                break;
            case R.id.ln_content_star:
                break;

            case R.id.btn_complete:
                intent.setClass(MenjieCommunityActivity.this, ChangeAdressActivity.class);
                intent.putExtra("city", city);
                intent.putExtra("currentCity", currentCity);
                // Request code 10086 is what onActivityResult matches to read the picked city.
                startActivityForResult(intent, 10086);

                break;
        }
    }

    //定位
    private void startLocation() {
        // Restarts the location client; the listener stops it after every fix, so each tap yields
        // one fix.
        mLocClient.start();
    }

    //活动的回调
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Acts only on a RESULT_OK reply to request 10086, that is, a city picked in
        // ChangeAdressActivity; other results are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 10086:
                        // Expects the reply Intent to carry a "city" extra, which becomes the city
                        // for all later queries.
                        String cityName = (String) data.getExtras().get("city");
                        mapAdapter.slectedPosition(0);
                        // types 3 makes later tab taps follow type, the last mode chosen.
                        types = 3;
                        city = cityName;
                        isChangeCity = true;

                        btnComplete.setVisibility(View.VISIBLE);
                        btnComplete.setText(city);
                        getDistricts(city);
                        // Geocoding the city name recentres the map on the new city even when the
                        // queries return nothing.
                        mGeoCoder.geocode(new GeoCodeOption().city(city).address(city));
                        // isChangeCity was set just above, so this check always passes, and the
                        // query follows type: outlets for store mode, service districts for
                        // service mode.
                        if (isChangeCity) {
                            switch (type) {
                                case 1:
                                    getNearbyOutlets(city);
                                    break;
                                case 2:
                                    getServiceDistricts(city);
                                    break;
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * The first fix sets up store mode for the detected city, and a fix requested by the
         * locate-me button centres the map on the user. Every accepted fix overwrites city, shows
         * it on the complete button and stops the client.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || bmapView == null)
                return;
            bdLocation = location;
            city = location.getCity();
            if (isFirstResult) {
                // currentCity is set only here, so it keeps the city of the first fix even after
                // the user picks another city.
                currentCity = city;
                isFirstResult = false;
                types = 0;
                // types 0 with type 1 means store mode before any city change; this branch loads
                // outlets and the district tabs.
                type = 1;
                mGeoCoder.geocode(new GeoCodeOption().city(city).address(city));
                serchStoreService.setText("附近\n服务");
                getNearbyOutlets(city);
                getDistricts(city);

            } else if (isLocationMySelf) {
                isLocationMySelf = false;
                // Feeds the fix into the map's my-location layer, enabled in initView, and then
                // animates to it at zoom 17.5.
                MyLocationData locData = new MyLocationData.Builder()
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                mBaiduMap.setMyLocationData(locData);
                // 设置地图定位号位置
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17.5f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                getDistricts(city);
            }
            btnComplete.setVisibility(View.VISIBLE);
            btnComplete.setText(city);
            // Stopping after every fix keeps the map from moving on its own; startLocation
            // restarts the client when asked.
            mLocClient.stop();
        }
    }

    /**
     * Forward geocoding of a city name: on success the map centres on the result location, while a
     * null or failed result only shows a short toast and leaves the map in place.
     */
    OnGetGeoCoderResultListener geoCodeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Utils.showShortToast(getApplicationContext(), "抱歉，未能找到结果");
                return;
            }
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {

                Utils.showShortToast(getApplicationContext(), "抱歉，未能找到结果");
            }
        }
    };
    //街道
    List<ServiceDistrictsModel> distreetList;

    /**
     * Fills the tab strip with "全市" plus the service district names for a city, without moving the
     * map or changing the selection.
     */
    private void getServiceDistre(String city) {
        distreetList = new ArrayList<>();
        CommunityManager.getSerDistric(city, new AbsAPICallback<List<ServiceDistrictsModel>>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(List<ServiceDistrictsModel> distriLists) {
                distreetList = distriLists;
                mapAdapter.districts.clear();
                mapAdapter.districts.add("全市");
                for (final ServiceDistrictsModel dd : distreetList) {
                    mapAdapter.districts.add(dd.getDistrict());
                }
                mapAdapter.notifyDataSetChanged();
                closeLoading();
            }
        });
    }

    //服务门店
    List<ServiceDistrictsModel> distritsLists;

    /**
     * Loads service districts for a city at zoom 12 and draws one round "distriModel" marker per
     * district; tapping one loads that district's streets. These markers use a period of 10 rather
     * than the 15 used elsewhere.
     */
    private void getServiceDistricts(String city) {
        distritsLists = new ArrayList<>();
        CommunityManager.getSerDistric(city, new AbsAPICallback<List<ServiceDistrictsModel>>() {
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }

            @Override
            public void onNext(List<ServiceDistrictsModel> distriLists) {
                distritsLists = distriLists;
                MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(12);
                mBaiduMap.setMapStatus(msu);
                if (!distritsLists.isEmpty())
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(Double.parseDouble(distritsLists.get(0).getLat()), Double.parseDouble(distritsLists.get(0).getLng()))));
                View view = LayoutInflater.from(MenjieCommunityActivity.this).inflate(R.layout.marke_cirle, null);
                TextView storeName = (TextView) view.findViewById(R.id.tv_name_Dot);
                List<OverlayOptions> list = new ArrayList<>();
                mBaiduMap.clear();
                for (ServiceDistrictsModel serviceDistri : distritsLists) {
                    storeName.setText(serviceDistri.getDistrict());
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);/**获取图marker标题**/
                    LatLng latLng = new LatLng(Double.parseDouble(serviceDistri.getLat()), Double.parseDouble(serviceDistri.getLng()));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("distriInfo", serviceDistri);
                    bundle.putString("infoModel", "distriModel");
                    MarkerOptions option = new MarkerOptions().extraInfo(bundle).position(latLng).zIndex(0).period(10).alpha(0.8f).animateType(MarkerOptions.MarkerAnimateType.grow).icon(bitmap);
                    list.add(option);
                }
                mBaiduMap.addOverlays(list);
                closeLoading();
            }
        });
    }

    //服务条数，评论内容，门店信息
    private void showBSDialog(StoreByStoreModel model) {
        // Shows at most the first two service orders. An empty or null list empties the dialog's.
        list.clear();
        if (model.getServiceOrders() != null && model.getServiceOrders().size() > 0) {
            int i = 0;
            for (CommunityMemberService service : model.getServiceOrders()) {
                if (i == 2) break;
                list.add(service);
                i++;
            }
        }
        // setNewData hands the refilled list to the adapter so the dialog shows at most the two
        // orders just added.
        adapter.setNewData(list);
        PhotoUtil.setNetworkImage(this, store_icon, "", R.mipmap.ic_cart_pro);
        // The score fills both the point label and the label followed by "分" (points); the comment
        // and order counts are wrapped in full-width parentheses.
        tv_store_name.setText(model.getStore().getName());
        tv_point.setText(model.getStore().getScore());
        tv_store_adres.setText(model.getStore().getAddress());
        contactTel.setText(model.getStore().getContactTel());
        store_commentCount.setText("（" + model.getStore().getCommentCount() + "）");
        tv_num.setText(model.getStore().getScore() + "分");
        // Only the first comment is shown; when there are none, the whole comment row is hidden.
        if (model.getCommets() != null && model.getCommets().size() > 0) {
            ln_content_star.setVisibility(View.VISIBLE);
            tv_speak_name.setText(model.getCommets().get(0).getName());
            tv_evalTime.setText(DateUtil.getMyFormatTime(model.getCommets().get(0).getEvalTime(), "yyyy-MM-dd"));
            evaluateContent.setText(model.getCommets().get(0).getEvaluateContent());
        } else {
            ln_content_star.setVisibility(View.GONE);
        }
        tv_orderCount.setText("（" + model.getStore().getOrderCount() + "）");
        // This is the dialog built once in initDialogLayout; showing it again presents the content
        // just filled for this store.
        dialog.show();
    }

    BaiduMap.OnMapStatusChangeListener mapChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            float ff = mapStatus.zoom;
            if (ff < 12) {
                switch (type) {
                    case 1:
                        break;
                    case 2:
                        break;
                }
            }
        }
    };
    /**
     * Routes a marker tap by its "infoModel" tag: zonModel opens the store detail, nearModel loads
     * the outlet's stores, distriModel loads the district's streets, and streetModel opens
     * ActivityMembers with the street name. Each tag matches the Bundle built by the query that
     * drew the marker.
     */
    BaiduMap.OnMarkerClickListener listener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            String str = (String) marker.getExtraInfo().get("infoModel");
            switch (str) {
                case "zonModel":
                    ZoneTypeStoreModel zoneInfo = marker.getExtraInfo().getParcelable("zonInfo");
                    getStoreNumeber(zoneInfo);
                    break;
                case "nearModel":
                    NearbyOutletModel nerarInfo = marker.getExtraInfo().getParcelable("nearInfo");
                    mBaiduMap.clear();
                    getStoreByBrachCode(nerarInfo.getCode());
                    break;
                case "distriModel":
                    ServiceDistrictsModel serverDistInfo = marker.getExtraInfo().getParcelable("distriInfo");
                    mBaiduMap.clear();
                    getDistrictList(serverDistInfo.getDistrict());
                    break;
                case "streetModel":
                    DistrictListModel streetInfo = marker.getExtraInfo().getParcelable("streetInfo");
                    Intent in = new Intent(MenjieCommunityActivity.this, ActivityMembers.class);
                    in.putExtra("streetName", streetInfo.getStreetName());
                    startActivity(in);
                    break;
            }
            return false;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive the activity's lifecycle calls, so resume and pause are
        // forwarded after the superclass.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates are unregistered and stopped before the MapView is destroyed, so no
        // later fix reaches a listener that uses bmapView and mBaiduMap.
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        bmapView.onDestroy();
        mGeoCoder.destroy();
    }
}
