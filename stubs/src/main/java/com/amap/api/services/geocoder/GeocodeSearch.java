// Stand-in for GeocodeSearch (AMap search SDK, com.amap.api.services), which is not served here: only the members this
// project calls. Answers come from the place table (amap/places.csv).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.stub.StandInData;
import com.amap.api.stub.StandInData.Place;

/**
 * Reverse geocoding: a point takes the address of the nearest known place (within 100 km; farther points get an
 * empty address). With a point within the query's radius of that place, the address names the place too.
 */
public class GeocodeSearch {
    /** AMap's own (GCJ-02) coordinates. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Works out the address and posts it to the listener on the main looper. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        if (l == null) return;
        LatLonPoint point = query == null ? null : query.getPoint();
        final RegeocodeResult result;
        if (point == null) {
            result = null;
        } else {
            // The lookup runs on the calling thread, unlike AMap, which searches off it. Only the
            // answer is posted.
            Place p = StandInData.nearest(point.getLatitude(), point.getLongitude());
            RegeocodeAddress address;
            if (p == null) {
                address = new RegeocodeAddress("", "", "", "", "");
            } else {
                boolean atPlace = StandInData.distance(point.getLatitude(), point.getLongitude(), p.lat, p.lng)
                        <= query.getRadius();
                address = new RegeocodeAddress(p.fullAddress() + (atPlace ? p.name : ""),
                        p.province, p.city, p.district, p.adcode);
            }
            result = new RegeocodeResult(query, address);
        }
        StandInData.main().post(new Runnable() {
            @Override
            public void run() {
                l.onRegeocodeSearched(result, result == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER
                        : AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
