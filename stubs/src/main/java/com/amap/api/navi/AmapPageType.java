// Stand-in for AmapPageType (AMap navigation SDK, com.amap.api.navi), which is not served here: only the members this
// project calls.
package com.amap.api.navi;

/** Which screen the navigation page opens on: route planning, or guidance straight away. */
public enum AmapPageType {
    ROUTE, NAVI
}
