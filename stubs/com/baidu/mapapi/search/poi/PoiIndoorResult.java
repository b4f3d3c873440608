// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiIndoorResult): never delivered
// by the stand-in (it knows no indoor places).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
