// Stand-in for PoiSearch (AMap search SDK, com.amap.api.services), which is not served here: only the members this
// project calls. Answers come from the place table (amap/places.csv).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.stub.StandInData;
import com.amap.api.stub.StandInData.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search: a place matches when its name or full address contains the keyword. With the city limit on only
 * places of the query's city are answered; without it, those come first. Pages are numbered from 1.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private boolean cityLimit;
        private int pageNum = 1;
        private int pageSize = 20;

        /** The category is not used: the place table has none. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches and posts the page to the listener on the main looper. */
    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        if (l == null) return;
        // The search runs on the calling thread, unlike AMap, which searches off it. Only the page
        // is posted.
        final PoiResult result = search();
        StandInData.main().post(new Runnable() {
            @Override
            public void run() {
                l.onPoiSearched(result, result == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER
                        : AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private PoiResult search() {
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        if (keyword.isEmpty() || query.pageNum < 1 || query.pageSize < 1) return null;
        List<Place> inCity = new ArrayList<>(), elsewhere = new ArrayList<>();
        for (Place p : StandInData.places()) {
            if (!p.name.contains(keyword) && !p.fullAddress().contains(keyword)) continue;
            if (p.inCity(query.city)) inCity.add(p);
            else if (!query.cityLimit) elsewhere.add(p);
        }
        inCity.addAll(elsewhere);
        int pageCount = (inCity.size() + query.pageSize - 1) / query.pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (query.pageNum - 1) * query.pageSize;
        for (int i = from; i < Math.min(inCity.size(), from + query.pageSize); i++) {
            Place p = inCity.get(i);
            page.add(new PoiItem(p.id(), new LatLonPoint(p.lat, p.lng), p.name, p.fullAddress()));
        }
        return new PoiResult(page, pageCount);
    }
}
