// Stand-in for AmapNaviType (AMap navigation SDK, com.amap.api.navi), which is not served here: only the members this
// project calls.
package com.amap.api.navi;

/** Way of travelling for navigation. */
public enum AmapNaviType {
    DRIVER
}
