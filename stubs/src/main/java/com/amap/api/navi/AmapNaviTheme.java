// Stand-in for AmapNaviTheme (AMap navigation SDK, com.amap.api.navi), which is not served here: only the members this
// project calls.
package com.amap.api.navi;

/** Colour theme of the navigation page. */
public enum AmapNaviTheme {
    WHITE
}
