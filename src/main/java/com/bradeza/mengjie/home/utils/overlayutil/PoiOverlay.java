package com.bradeza.mengjie.home.utils.overlayutil;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The POIs of a search result as markers on a map. Each marker carries the index of its POI in
 * the result (extra info "index"), so a marker click becomes onPoiClick(index); subclasses
 * override onPoiClick to act on it. Set the overlay as the map's marker click listener.
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {

    private static final String KEY_INDEX = "index";

    private final BaiduMap baiduMap;
    private PoiResult poiResult;

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    /**
     * Adds one marker per POI that has a location; POIs without one are skipped but keep their
     * index.
     */
    public void addToMap() {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(android.R.drawable.ic_menu_mylocation);
        List<OverlayOptions> options = new ArrayList<>();
        List<PoiInfo> pois = poiResult.getAllPoi();
        for (int i = 0; i < pois.size(); i++) {
            PoiInfo poi = pois.get(i);
            if (poi.location == null) {
                continue;
            }
            Bundle extra = new Bundle();
            extra.putInt(KEY_INDEX, i);
            options.add(new MarkerOptions().position(poi.location).icon(icon).extraInfo(extra).zIndex(10));
        }
        baiduMap.addOverlays(options);
    }

    /**
     * Moves the map so that every POI with a location is in view.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean any = false;
        for (PoiInfo poi : poiResult.getAllPoi()) {
            if (poi.location != null) {
                builder.include(poi.location);
                any = true;
            }
        }
        if (any) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    /**
     * Called with the index (in getPoiResult().getAllPoi()) of the POI whose marker was clicked.
     * Returns whether the click was handled.
     */
    public boolean onPoiClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle extra = marker.getExtraInfo();
        if (extra == null || !extra.containsKey(KEY_INDEX)) {
            return false;
        }
        return onPoiClick(extra.getInt(KEY_INDEX));
    }
}
