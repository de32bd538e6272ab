// Stand-in for DriveRouteResult (AMap search SDK, com.amap.api.services.route), which is not served here: only the members
// this project calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Driving route answer. */
public class DriveRouteResult extends RouteResult<Path> {
    DriveRouteResult(LatLonPoint startPos, LatLonPoint targetPos, List<Path> paths) {
        super(startPos, targetPos, paths);
    }
}
