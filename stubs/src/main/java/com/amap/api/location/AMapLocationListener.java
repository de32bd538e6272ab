// Stand-in for AMapLocationListener (AMap location SDK, com.amap.api.location), which is not served here: only the
// members this project calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
