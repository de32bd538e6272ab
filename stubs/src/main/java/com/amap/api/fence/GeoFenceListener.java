// Stand-in for GeoFenceListener (AMap location SDK, com.amap.api.fence), which is not served here: only the members
// this project calls.
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    /** A fence request is done: the fences made and ADDGEOFENCE_SUCESS, or an error code and no fences. */
    void onGeoFenceCreateFinished(List<GeoFence> fences, int errorCode, String customId);
}
