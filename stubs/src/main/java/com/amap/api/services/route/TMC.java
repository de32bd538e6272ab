// Stand-in for TMC (AMap search SDK, com.amap.api.services.route), which is not served here: only the members this
// project calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Traffic on a stretch of a step: its status text and points. */
public class TMC {
    /** No traffic data is known here, so every stretch has the SDK's "unknown" status. */
    static final String STATUS_UNKNOWN = "未知";

    private final String status;
    private final List<LatLonPoint> polyline;

    TMC(String status, List<LatLonPoint> polyline) {
        this.status = status;
        this.polyline = polyline;
    }

    public String getStatus() {
        return status;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
