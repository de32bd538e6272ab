// Stand-in for CameraUpdate (AMap 3D map SDK, com.amap.api.maps), which is not served here: only the members this
// project calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A camera change, worked out against the current camera and the map's size in pixels. */
public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
