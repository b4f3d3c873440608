// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiResult): only the members this
// app (and its POI overlay) calls.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    List<PoiInfo> pois;
    List<PoiAddrInfo> addrs;

    /** The places of the requested page, or null when nothing was found. */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    public boolean isHasAddrInfo() {
        return addrs != null && !addrs.isEmpty();
    }

    public List<PoiAddrInfo> getAllAddr() {
        return addrs;
    }
}
