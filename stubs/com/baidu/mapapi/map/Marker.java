// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Marker): only the members this app (and its
// POI overlay) calls.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final LatLng position;
    private final BitmapDescriptor icon;

    Marker(BaiduMap map, Bundle extraInfo, LatLng position, BitmapDescriptor icon) {
        super(map, extraInfo);
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
