// Stand-in for ScaleAnimation (AMap 3D map SDK, com.amap.api.maps.model.animation), which is not served here: only
// the members this project calls.
package com.amap.api.maps.model.animation;

/** Scales a marker's icon; the scale only affects drawing, so it leaves the marker's position alone. */
public class ScaleAnimation extends Animation {
    private final float fromX, toX, fromY, toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }
}
