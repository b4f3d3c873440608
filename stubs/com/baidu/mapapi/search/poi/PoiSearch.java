// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi.PoiSearch): only the members this
// app calls. Answers are computed from com.baidu.PlaceTable and delivered later on the main looper,
// as the SDK delivers them.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    /** Places per result page. */
    public static final int PAGE_CAPACITY = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places of the city whose name or address contains the keyword, one page of them. */
    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        List<PlaceTable.Place> found = PlaceTable.search(option.city, option.keyword);
        int from = option.pageNum * PAGE_CAPACITY;
        if (option.pageNum < 0 || from >= found.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.pois = new ArrayList<>();
            result.addrs = new ArrayList<>();
            for (PlaceTable.Place p : found.subList(from, Math.min(found.size(), from + PAGE_CAPACITY))) {
                PoiInfo info = new PoiInfo();
                info.name = p.name;
                info.uid = p.uid;
                info.address = p.address;
                info.city = p.city;
                info.location = p.location();
                result.pois.add(info);
                if (PlaceTable.matchedByAddress(p, option.keyword)) {
                    PoiAddrInfo addr = new PoiAddrInfo();
                    addr.address = p.address;
                    addr.name = p.name;
                    result.addrs.add(addr);
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(result);
            }
        });
        // This stub always returns true, even when nothing matches, so a miss shows only as
        // RESULT_NOT_FOUND in the delivered result; the SDK instead returns false when the search
        // could not be started.
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        final PoiDetailResult result = new PoiDetailResult();
        PlaceTable.Place p = option.uid == null ? null : PlaceTable.byUid(option.uid);
        if (p == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.name = p.name;
            result.address = p.address;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiDetailResult(result);
            }
        });
        return true;
    }

    /** Results not yet delivered are dropped. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
