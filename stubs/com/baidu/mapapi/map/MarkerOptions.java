// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MarkerOptions): only the members this app
// calls.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Only the extra info, position and icon reach the marker; z-index, period, alpha and animation
 * type are dropped, whereas the SDK marker keeps them for drawing.
 */
public final class MarkerOptions extends OverlayOptions {

    public enum MarkerAnimateType {
        none, grow
    }

    private Bundle extraInfo;
    private LatLng position;
    private BitmapDescriptor icon;
    private int zIndex;
    private int period = 20;
    private float alpha = 1f;
    private MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.animateType = animateType;
        return this;
    }

    @Override
    Marker newOverlay(BaiduMap map) {
        return new Marker(map, extraInfo, position, icon);
    }
}
