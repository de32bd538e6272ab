// Stand-in for GeoFenceClient (AMap location SDK, com.amap.api.fence), which is not served here: only the members
// this project calls.
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.amap.api.location.DPoint;
import com.amap.api.stub.StandInData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Makes fences and watches the device position (see StandInData) against them. A made fence is reported to the
 * listener on the main looper; if the device is then inside it and entering is an activating action, the fence
 * broadcast (the action given to createPendingIntent) is sent with GeoFence.STATUS_IN.
 */
public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;

    private static int nextFenceId = 1;

    private final Context context;
    private final List<GeoFence> fences = new ArrayList<>();
    private GeoFenceListener listener;
    private String broadcastAction;
    private int activateAction = GEOFENCE_IN | GEOFENCE_STAYED;

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The fence broadcast goes to this action, inside the app. */
    public PendingIntent createPendingIntent(String action) {
        broadcastAction = action;
        return PendingIntent.getBroadcast(context, 0, broadcastIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void setActivateAction(int action) {
        this.activateAction = action;
    }

    public void removeGeoFence() {
        fences.clear();
    }

    /** A round fence of the given radius in metres. */
    public void addGeoFence(DPoint center, float radius, String customId) {
        if (center == null || radius <= 0) {
            finish(null, customId);
            return;
        }
        finish(new GeoFence(newFenceId(), customId, GeoFence.TYPE_ROUND, center, radius, null), customId);
    }

    /** A polygon fence of at least three points. */
    public void addGeoFence(List<DPoint> points, String customId) {
        if (points == null || points.size() < 3) {
            finish(null, customId);
            return;
        }
        double lat = 0, lng = 0;
        for (DPoint p : points) {
            lat += p.getLatitude();
            lng += p.getLongitude();
        }
        DPoint centroid = new DPoint(lat / points.size(), lng / points.size());
        List<List<DPoint>> pointList = Collections.singletonList((List<DPoint>) new ArrayList<>(points));
        finish(new GeoFence(newFenceId(), customId, GeoFence.TYPE_POLYGON, centroid, 0, pointList), customId);
    }

    private static synchronized String newFenceId() {
        return String.valueOf(nextFenceId++);
    }

    private void finish(final GeoFence fence, final String customId) {
        if (fence != null) fences.add(fence);
        StandInData.main().post(() -> {
            if (listener != null) {
                if (fence == null) {
                    listener.onGeoFenceCreateFinished(null, GeoFence.ERROR_CODE_INVALID_PARAMETER, customId);
                } else {
                    List<GeoFence> made = new ArrayList<>();
                    made.add(fence);
                    listener.onGeoFenceCreateFinished(made, GeoFence.ADDGEOFENCE_SUCESS, customId);
                }
            }
            // This stub checks the device position only once, right after the fence is made, and
            // only for entering: it sends no later broadcast as the device moves and never an out
            // or stayed status, whereas the SDK keeps watching and reports each activating change.
            if (fence != null && fences.contains(fence) && (activateAction & GEOFENCE_IN) != 0 && deviceInside(fence)) {
                sendStatus(fence, GeoFence.STATUS_IN);
            }
        });
    }

    private boolean deviceInside(GeoFence fence) {
        double[] pos = StandInData.devicePosition();
        if (pos == null) return false;
        if (fence.getType() == GeoFence.TYPE_ROUND) {
            DPoint c = fence.getCenter();
            return StandInData.distance(pos[0], pos[1], c.getLatitude(), c.getLongitude()) <= fence.getRadius();
        }
        for (List<DPoint> polygon : fence.getPointList()) {
            if (inPolygon(pos[0], pos[1], polygon)) return true;
        }
        return false;
    }

    /** Ray casting in latitude/longitude. */
    private static boolean inPolygon(double lat, double lng, List<DPoint> polygon) {
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            DPoint a = polygon.get(i), b = polygon.get(j);
            if ((a.getLatitude() > lat) != (b.getLatitude() > lat)
                    && lng < (b.getLongitude() - a.getLongitude()) * (lat - a.getLatitude())
                    / (b.getLatitude() - a.getLatitude()) + a.getLongitude()) {
                inside = !inside;
            }
        }
        return inside;
    }

    private void sendStatus(GeoFence fence, int status) {
        if (broadcastAction == null) return;
        Intent intent = broadcastIntent()
                .putExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, status)
                .putExtra(GeoFence.BUNDLE_KEY_CUSTOMID, fence.getCustomId())
                .putExtra(GeoFence.BUNDLE_KEY_FENCEID, fence.getFenceId());
        context.sendBroadcast(intent);
    }

    private Intent broadcastIntent() {
        return new Intent(broadcastAction).setPackage(context.getPackageName());
    }
}
