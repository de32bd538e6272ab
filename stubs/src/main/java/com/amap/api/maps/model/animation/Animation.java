// Stand-in for Animation (AMap 3D map SDK, com.amap.api.maps.model.animation), which is not served here: only the
// members this project calls.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/** A marker animation: a duration and an interpolator (linear when none is set). */
public abstract class Animation {
    private long duration = 250;
    private Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }
}
