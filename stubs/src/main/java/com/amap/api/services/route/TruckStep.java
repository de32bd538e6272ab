// Stand-in for TruckStep (AMap search SDK, com.amap.api.services.route), which is not served here: only the members
// this project calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

/**
 * One leg of a truck path: its points, distance in metres, duration in seconds, the spoken instruction and its
 * traffic (one stretch of unknown traffic over the whole leg).
 */
public class TruckStep {
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;
    private final String instruction;

    TruckStep(List<LatLonPoint> polyline, float distance, float duration, String instruction) {
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
        this.instruction = instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public String getInstruction() {
        return instruction;
    }

    public List<TMC> getTMCs() {
        return Collections.singletonList(new TMC(TMC.STATUS_UNKNOWN, polyline));
    }
}
