// Stand-in for AmapNaviPage (AMap navigation SDK, com.amap.api.navi), which is not served here: only the members this
// project calls.
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.model.Poi;
import com.amap.api.stub.StandInData;

/**
 * Opens the SDK's navigation screen (an intent for com.amap.api.navi.AmapRouteActivity, which no class answers
 * here) and reports back through the callback on the main looper: the route is calculated when start and end are
 * given (one straight route), or fails with the SDK's code for a bad start (3) or end (6); a page opened on
 * guidance (AmapPageType.NAVI) then starts GPS navigation.
 */
public class AmapNaviPage {
    private static final String ROUTE_ACTIVITY = "com.amap.api.navi.AmapRouteActivity";
    private static final int ERROR_START = 3, ERROR_END = 6, NAVI_TYPE_GPS = 1;
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, final AmapNaviParams params, final INaviInfoCallback callback) {
        Intent intent = new Intent().setClassName(context, ROUTE_ACTIVITY);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (callback == null) return;
        final int error = !valid(params.start) ? ERROR_START : !valid(params.end) ? ERROR_END : 0;
        // Only the route result and the start of guidance fire here. AMap's page also reports
        // location, voice text, arrival and exit.
        StandInData.main().post(() -> {
            if (error != 0) {
                callback.onCalculateRouteFailure(error);
                return;
            }
            callback.onCalculateRouteSuccess(new int[]{1});
            if (params.pageType == AmapPageType.NAVI) callback.onStartNavi(NAVI_TYPE_GPS);
        });
    }

    private static boolean valid(Poi poi) {
        return poi != null && poi.getCoordinate() != null && Math.abs(poi.getCoordinate().latitude) <= 90
                && Math.abs(poi.getCoordinate().longitude) <= 180;
    }
}
