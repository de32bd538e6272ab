// Stand-in for WalkRouteResult (AMap search SDK, com.amap.api.services.route), which is not served here: only the members
// this project calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Walking route answer. */
public class WalkRouteResult extends RouteResult<Path> {
    WalkRouteResult(LatLonPoint startPos, LatLonPoint targetPos, List<Path> paths) {
        super(startPos, targetPos, paths);
    }
}
