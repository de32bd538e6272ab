// Stand-in for GeoFence (AMap location SDK, com.amap.api.fence), which is not served here: only the members this
// project calls.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

import java.util.List;

/** A fence: a circle (centre, radius in metres) or polygons (point lists), with the app's custom id. */
public class GeoFence {
    public static final int ADDGEOFENCE_SUCESS = 0;
    /** Error code of a fence request with bad points or radius. */
    public static final int ERROR_CODE_INVALID_PARAMETER = 1;

    public static final int TYPE_ROUND = 0;
    public static final int TYPE_POLYGON = 1;
    public static final int TYPE_AMAPPOI = 2;
    public static final int TYPE_DISTRICT = 3;

    /** Fence status carried by the fence broadcast: the device came in. */
    public static final int STATUS_IN = 1;
    /** Extras of the fence broadcast: status (int), custom id and fence id (strings). */
    public static final String BUNDLE_KEY_FENCESTATUS = "event";
    public static final String BUNDLE_KEY_CUSTOMID = "customId";
    public static final String BUNDLE_KEY_FENCEID = "fenceid";

    private final String fenceId;
    private final String customId;
    private final int type;
    private final DPoint center;
    private final double radius;
    private final List<List<DPoint>> pointList;

    GeoFence(String fenceId, String customId, int type, DPoint center, double radius, List<List<DPoint>> pointList) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.type = type;
        this.center = center;
        this.radius = radius;
        this.pointList = pointList;
    }

    public String getFenceId() {
        return fenceId;
    }

    public String getCustomId() {
        return customId;
    }

    public int getType() {
        return type;
    }

    public DPoint getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public List<List<DPoint>> getPointList() {
        return pointList;
    }
}
