// Stand-in for TranslateAnimation (AMap 3D map SDK, com.amap.api.maps.model.animation), which is not served here:
// only the members this project calls.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

/** Moves a marker from where it is toward the target, by the interpolated fraction. */
public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    public LatLng getTarget() {
        return target;
    }
}
