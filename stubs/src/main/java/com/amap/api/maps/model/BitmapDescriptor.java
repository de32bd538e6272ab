// Stand-in for BitmapDescriptor (AMap 3D map SDK, com.amap.api.maps.model), which is not served here: only the members this
// project calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** A marker or location icon: a drawable resource id, or a bitmap drawn from a view. */
public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
