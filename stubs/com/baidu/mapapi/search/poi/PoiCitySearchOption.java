// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiCitySearchOption): only the
// members this app calls.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String city;
    String keyword;
    int pageNum;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** Zero-based page; a page holds PoiSearch.PAGE_CAPACITY places. */
    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
