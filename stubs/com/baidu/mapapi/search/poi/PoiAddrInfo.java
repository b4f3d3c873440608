// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiAddrInfo): a search hit that
// matched by address rather than by name. Only the members this app calls.
package com.baidu.mapapi.search.poi;

public class PoiAddrInfo {

    public String address;
    public String name;
}
