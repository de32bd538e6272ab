// Stand-in for CameraUpdateFactory (AMap 3D map SDK, com.amap.api.maps), which is not served here: only the members
// this project calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * None of these updates keep zoom within the map's zoom range, unlike the SDK, which clamps
     * it.
     */
    public static CameraUpdate zoomIn() {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    /** Centres the bounds and takes the largest zoom at which they fit inside the map less the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            double[] sw = Projection.world(bounds.southwest, Projection.TILE);
            double[] ne = Projection.world(bounds.northeast, Projection.TILE);
            double dx = Math.abs(ne[0] - sw[0]), dy = Math.abs(sw[1] - ne[1]);
            double fitW = Math.max(1, w - 2 * padding), fitH = Math.max(1, h - 2 * padding);
            double fit = Math.min(dx == 0 ? Double.MAX_VALUE : fitW / dx, dy == 0 ? Double.MAX_VALUE : fitH / dy);
            float zoom = (float) (Math.log(fit) / Math.log(2));
            LatLng center = Projection.fromWorld((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2, Projection.TILE);
            return new CameraPosition(center, zoom, c.tilt, c.bearing);
        });
    }
}
