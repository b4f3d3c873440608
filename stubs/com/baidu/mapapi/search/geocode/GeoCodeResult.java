// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode.GeoCodeResult): only the
// members this app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    LatLng location;

    /** The point of the address, or null when it was not found. */
    public LatLng getLocation() {
        return location;
    }
}
