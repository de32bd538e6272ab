package com.valbeto.gd_alimap

import android.content.Context
import android.location.Location
import com.amap.api.maps.model.LatLng

/**
 * Small helpers shared by the map classes.
 */
object MapCommonUtils {

    /**
     * Straight-line distance between two points in metres.
     */
    fun getDistance(startLatLng: LatLng, endLatLng: LatLng): Float {
        val results = FloatArray(1)
        // results[0] receives the distance. A one-element array asks for no bearings.
        Location.distanceBetween(startLatLng.latitude, startLatLng.longitude,
                endLatLng.latitude, endLatLng.longitude, results)
        return results[0]
    }

    /**
     * dp to px with the screen density, rounded.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // The added 0.5 rounds to the nearest pixel: 6 dp at density 2.75 is 16.5, which gives 17.
        return (dpValue * scale + 0.5f).toInt()
    }
}
