// Stand-in for AMapNaviLocation (AMap navigation SDK, com.amap.api.navi.model), which is not served here: only the members this
// project calls.
package com.amap.api.navi.model;

/** A position during guidance; the project only receives it and reads nothing from it. */
public class AMapNaviLocation {
}
