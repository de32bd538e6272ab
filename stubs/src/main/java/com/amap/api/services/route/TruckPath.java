// Stand-in for TruckPath (AMap search SDK, com.amap.api.services.route), which is not served here: only the members
// this project calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** A truck path and its legs, one per stretch between consecutive points. */
public class TruckPath extends Path {
    private final List<TruckStep> steps;

    TruckPath(float distance, long duration, List<LatLonPoint> polyline, List<TruckStep> steps) {
        super(distance, duration, polyline);
        this.steps = steps;
    }

    public List<TruckStep> getSteps() {
        return steps;
    }
}
