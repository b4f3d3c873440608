// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiDetailSearchOption): only the
// members this app calls.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {

    String uid;

    public PoiDetailSearchOption poiUid(String uid) {
        this.uid = uid;
        return this;
    }
}
