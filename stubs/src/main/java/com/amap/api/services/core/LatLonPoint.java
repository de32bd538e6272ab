// Stand-in for LatLonPoint (AMap search SDK, com.amap.api.services), which is not served here: only the members this
// project calls.
package com.amap.api.services.core;

/** A geographic point in degrees, as the search services take and give it. */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
