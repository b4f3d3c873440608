/*
 * Lets the user pick an address on a map and returns it to the caller. Startup starts a location
 * client, and the first usable fix centres the map, records province, city and district, and runs
 * a POI keyword search around the current street. Typing an address and pressing Enter runs a
 * forward geocode, then a reverse geocode of the hit, then a POI search in the resulting city. If
 * geocoding fails, it falls back to a search in the located city. POI results refill both the list
 * and the map markers, and tapping a row returns that POI plus the stored address parts.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiAddrInfo;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.ui.view.XEditText;
import com.bradeza.mengjie.home.utils.NetworkUtil;
import com.bradeza.mengjie.home.utils.Utils;
import com.bradeza.mengjie.home.utils.overlayutil.PoiOverlay;

import java.util.ArrayList;

public class AddAddressMapActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.et_search_adrees)
    XEditText etSearchAdrees;
    @Bind(R.id.user_dle)
    ImageView userDle;
    @Bind(R.id.bmapView)
    MapView bmapView;
    @Bind(R.id.listView)
    ListView listView;

    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Stays true until a fix of an accepted type arrives, and the listener acts only while it is
     * true, so only one fix drives the map and the initial search.
     */
    boolean isFirstLoc = true;
    PoiSearch mPoiSearch;
    String type = null;
    GeoCoder mGeoCoder;
    /**
     * Address parts returned with the chosen POI. They come from the first location fix, each
     * successful reverse geocode replaces them, and they stay null until one of those has
     * happened.
     */
    ReverseGeoCodeResult.AddressComponent addressAll;
    /**
     * Backing list shared by the adapter, the POI listener and onItemClick; it is cleared and
     * refilled in place, so the adapter always reads the current results.
     */
    ArrayList<PoiInfo> poiInfos;
    AddressAdapter adapter;

    /**
     * City from the first location fix; while it is empty, the geocode-failure fallback search is
     * skipped.
     */
    String myCity = "";
    /**
     * Fallback address text for rows whose POI has no address of its own, rebuilt on each
     * successful POI search.
     */
    String addressName = "";

    public static final String POI_INFO = "POI_INFO";
    public static final String ADDRESS_DETAIL = "ADDRESS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onBeforeSetContentLayout() {
        // The map SDK must be initialized with the application context before the layout holding
        // the map view is created, which is why this runs ahead of the content layout and not in
        // initView.
        SDKInitializer.initialize(getApplicationContext());
    }

    @Override
    public int setLayout() {
        return R.layout.activity_receipt_addr;
    }

    @Override
    protected void initView() {
        mBaiduMap = bmapView.getMap();
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18.0f);
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix arrives every 1000 ms until the listener stops the client after the first usable
        // one, so a failed fix is retried a second later.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        mLocClient.setLocOption(option);
        mLocClient.start();

        // Both search objects report to the listeners defined below, which chain geocode, reverse
        // geocode and POI search results.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(geoCodeListener);

        poiInfos = new ArrayList<>();
        adapter = new AddressAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void setListener() {
        etSearchAdrees.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        // Geocodes the typed text with an empty city, and the chain continues in
                        // geoCodeListener. Returning false leaves the key event to the edit text's
                        // normal handling.
                        mGeoCoder.geocode(new GeoCodeOption().city("").address(etSearchAdrees.getText().toString()));
                        Utils.hideSoftKeyboard(etSearchAdrees);
                        break;
                }
                return false;
            }
        });

        userDle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearchAdrees.setText("");
            }
        });
    }

    class AddressAdapter extends BaseAdapter {

        /**
         * Starts at 0, so the first row shows as selected until the user taps another.
         */
        private int selectedPosition = 0;

        @Override
        public int getCount() {
            // Returns 0 while poiInfos is null, so the adapter can be queried before the list
            // exists.
            return poiInfos != null ? poiInfos.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return poiInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            PoiInfo poiInfo = poiInfos.get(position);
            // Recycled rows reuse the holder kept in the view's tag; a new row is inflated and
            // bound only when there is no view to recycle.
            if (convertView == null) {
                convertView = LayoutInflater.from(AddAddressMapActivity.this).inflate(R.layout.item_prect_adress, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Colours and icon are set on every call, not only on inflation, because a recycled
            // row may still carry the previous row's selected look.
            if (position == selectedPosition) {
                holder.ivIsSelected.setBackgroundResource(R.mipmap.icon_pressed_yes);
                holder.tvAddress.setTextColor(ContextCompat.getColor(AddAddressMapActivity.this, R.color.high_light_color));
                holder.tvName.setTextColor(ContextCompat.getColor(AddAddressMapActivity.this, R.color.high_light_color));
            } else {
                holder.ivIsSelected.setBackgroundResource(R.mipmap.icon_pressed_no);
                holder.tvAddress.setTextColor(ContextCompat.getColor(AddAddressMapActivity.this, R.color.text_content));
                holder.tvName.setTextColor(ContextCompat.getColor(AddAddressMapActivity.this, R.color.text_content));
            }

            holder.tvName.setText(poiInfo.name);
            // A POI without its own address shows addressName from the last search.
            if (TextUtils.isEmpty(poiInfo.address))
                holder.tvAddress.setText(addressName);
            else
                holder.tvAddress.setText(poiInfo.address);
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_address)
            TextView tvAddress;
            @Bind(R.id.iv_isSelected)
            ImageView ivIsSelected;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped row and returns that POI and addressAll under POI_INFO and
        // ADDRESS_DETAIL, then closes. addressAll reflects the last reverse geocode or the first
        // location fix, not necessarily the tapped POI.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetInvalidated();
        Intent in = new Intent();
        in.putExtra(POI_INFO, poiInfos.get(position));
        in.putExtra(ADDRESS_DETAIL, addressAll);
        setResult(RESULT_OK, in);
        finish();
    }

    //实现PoiSearch查询结果监听器
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null result or no-match shows a toast and keeps the current list and markers. Any
            // other error code also changes nothing, because the NO_ERROR check below skips it.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                Utils.showShortToast(getApplicationContext(), "未找到结果");
                return;
            }
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                poiInfos.clear();
                poiInfos.addAll(poiResult.getAllPoi());
                addressName = "";
                // When the first POI has no address but the result carries address entries, the
                // first entry's address and name are joined with no separator. For example, "X
                // Road" and "No. 5" give "X RoadNo. 5", which then labels every row that has no
                // address.
                if (TextUtils.isEmpty(poiInfos.get(0).address) && poiResult.isHasAddrInfo()) {
                    addressName = poiResult.getAllAddr().get(0).address + poiResult.getAllAddr().get(0).name;
                }
                adapter.notifyDataSetChanged();
                // Old markers are removed before the new overlay is built. The overlay also
                // becomes the marker click listener, so taps reach MyPoiOverlay.onPoiClick, and
                // the map zooms to fit the new markers.
                mBaiduMap.clear();
                PoiOverlay overlay = new MyPoiOverlay(mBaiduMap);
                mBaiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(poiResult);
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            // Reached from a marker tap through searchPoiDetail; on success, the POI's name and
            // address appear in a bottom toast.
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                Utils.showShortToast(getApplicationContext(), "未找到结果");
            } else {
                Utils.showBottomToast(AddAddressMapActivity.this, result.getName() + ": " + result.getAddress());
            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    };
    //实现GeoCoder地理编码查询结果监听器
    OnGetGeoCoderResultListener geoCodeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            // When the typed text cannot be geocoded, this runs a keyword POI search in the city
            // from the first location fix. If that city is still unknown, it does nothing.
            if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                if (!TextUtils.isEmpty(myCity)) {//搜索当前城市的地址
                    String keystr = etSearchAdrees.getText().toString();
                    mPoiSearch.searchInCity(new PoiCitySearchOption().city(myCity).keyword(keystr).pageNum(0));
                }
                return;
            }
            // A successful geocode is reverse geocoded from its coordinates to learn the city and
            // address parts that the next step needs.
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(geoCodeResult.getLocation()));
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Utils.showShortToast(getApplicationContext(), "抱歉，未能找到结果");
                return;
            }
            // Keeps the address parts for the result intent and searches the typed text as a
            // keyword in the geocoded city; a result without address detail ends the chain with a
            // toast.
            ReverseGeoCodeResult.AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
            if (addressDetail != null) {
                addressAll = addressDetail;
                String citystr = addressDetail.city;
                String keystr = etSearchAdrees.getText().toString();
                mPoiSearch.searchInCity(new PoiCitySearchOption().city(citystr).keyword(keystr).pageNum(0));
            } else {
                Utils.showShortToast(getApplicationContext(), "抱歉，未能找到结果");
            }
        }
    };

    //定位SDK监听函数
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不再处理新接收的位置
            if (location == null || bmapView == null)
                return;
            // Only a GPS, network or offline fix is used. Any other type returns while isFirstLoc
            // stays true, so the next periodic fix gets another try.
            if (isFirstLoc) {
                int locType = location.getLocType();
                if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                        && locType != BDLocation.TypeOffLineLocation)
                    return;
                isFirstLoc = false;
                myCity = location.getCity();
                // Builds the address parts from the fix itself, so a row picked without any typed
                // search still returns province, city and district.
                addressAll = new ReverseGeoCodeResult.AddressComponent();
                addressAll.province = location.getProvince();
                addressAll.city = location.getCity();
                addressAll.district = location.getDistrict();
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // The keyword is district, street and street number joined with no separator; for
                // example, "A", "B" and "12" give "AB12", searched in the located city.
                String keystr = location.getDistrict() + location.getStreet() + location.getStreetNumber();
                Log.d("地址信息：  ", myCity + "   " + keystr);
                mPoiSearch.searchInCity(new PoiCitySearchOption().city(myCity).keyword(keystr).pageNum(0));
                // Stopping here ends the periodic fixes once the first accepted one has been
                // handled.
                mLocClient.stop();
            }
        }
    }

    //覆写PoiOverlay类的onPoiClick
    private class MyPoiOverlay extends PoiOverlay {

        public MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            // Maps the tapped marker's index back to the POI in the overlay's result and requests
            // its details, which onGetPoiDetailResult handles. Returning true marks the click as
            // consumed.
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
            mPoiSearch.searchPoiDetail((new PoiDetailSearchOption()).poiUid(poi.uid));
            return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view's pause and resume follow the activity's own lifecycle calls.
        bmapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view and both search objects and stops location updates when the
        // activity is destroyed.
        bmapView.onDestroy();
        mPoiSearch.destroy();
        mGeoCoder.destroy();
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
    }

    @Override
    public void netState(NetworkUtil.NetState netCode) {
        super.netState(netCode);
        // When any network connection returns, this restarts the location client if it is not
        // running. Once the first fix has been accepted, fixes from a restarted client are
        // ignored, because isFirstLoc is false.
        if (netCode != NetworkUtil.NetState.NET_NO) {
            if (!mLocClient.isStarted())
                mLocClient.start();
        }
    }
}
