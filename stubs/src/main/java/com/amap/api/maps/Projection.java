// Stand-in for Projection (AMap 3D map SDK, com.amap.api.maps), which is not served here: only the members this
// project calls.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** Converts between LatLng and map view pixels (Web Mercator, 256 px world at zoom 0, camera target at centre). */
public class Projection {
    static final double TILE = 256;

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /**
     * Tilt and bearing are ignored here, unlike the SDK, whose projection follows a rotated or
     * tilted camera.
     */
    public Point toScreenLocation(LatLng p) {
        CameraPosition c = map.getCameraPosition();
        double scale = TILE * Math.pow(2, c.zoom);
        double[] w = world(p, scale), center = world(c.target, scale);
        return new Point((int) Math.round(w[0] - center[0] + map.width() / 2.0),
                (int) Math.round(w[1] - center[1] + map.height() / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        CameraPosition c = map.getCameraPosition();
        double scale = TILE * Math.pow(2, c.zoom);
        double[] center = world(c.target, scale);
        return fromWorld(p.x - map.width() / 2.0 + center[0], p.y - map.height() / 2.0 + center[1], scale);
    }

    static double[] world(LatLng p, double scale) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
        double x = (p.longitude + 180) / 360 * scale;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
        return new double[]{x, y};
    }

    static LatLng fromWorld(double x, double y, double scale) {
        double lng = x / scale * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / scale))));
        return new LatLng(lat, lng);
    }
}
