// Stand-in for TruckRouteRestult (AMap search SDK, com.amap.api.services.route), which is not served here: only the members
// this project calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Truck route answer (the SDK spells the class so). */
public class TruckRouteRestult extends RouteResult<TruckPath> {
    TruckRouteRestult(LatLonPoint startPos, LatLonPoint targetPos, List<TruckPath> paths) {
        super(startPos, targetPos, paths);
    }
}
