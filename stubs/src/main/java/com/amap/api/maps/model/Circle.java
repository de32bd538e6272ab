// Stand-in for Circle (AMap 3D map SDK, com.amap.api.maps.model), which is not served here: only the members this
// project calls.
package com.amap.api.maps.model;

import java.util.List;

/** A circle on the map, kept in the map's circle list until removed. */
public final class Circle {
    private final List<Circle> owner;
    private final CircleOptions options;

    public Circle(List<Circle> owner, CircleOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public void remove() {
        owner.remove(this);
    }
}
