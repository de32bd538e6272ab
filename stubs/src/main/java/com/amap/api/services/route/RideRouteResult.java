// Stand-in for RideRouteResult (AMap search SDK, com.amap.api.services.route), which is not served here: only the members
// this project calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Riding route answer. */
public class RideRouteResult extends RouteResult<Path> {
    RideRouteResult(LatLonPoint startPos, LatLonPoint targetPos, List<Path> paths) {
        super(startPos, targetPos, paths);
    }
}
