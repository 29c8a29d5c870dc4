// Stand-in for the Baidu Map SDK search (com.baidu.mapapi.search.poi.PoiSearch), which is not served here.
// Baidu's place directory is an outside online service; with no directory here, a nearby search knows one
// place: the searched point itself, named by the keyword (the screens search with the located address).
// Without a point or keyword it finds nothing. The answer comes on the main thread, as the SDK's does.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || listener == null) {
            return false;
        }
        PoiResult result = new PoiResult();
        if (option.location != null && option.keyword != null && !option.keyword.isEmpty()) {
            PoiInfo place = new PoiInfo();
            place.name = option.keyword;
            place.address = option.keyword;
            place.location = option.location;
            result.getAllPoi().add(place);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
