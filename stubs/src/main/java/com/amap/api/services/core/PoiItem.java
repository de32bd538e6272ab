// Stand-in for PoiItem (AMap search SDK, com.amap.api.services), which is not served here: only the members this
// project calls.
package com.amap.api.services.core;

/** A place found by a search: id, point, title (its name) and snippet (its address). */
public class PoiItem {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** Direction from a search centre; keyword searches have none, so it is empty. */
    public String getDirection() {
        return "";
    }

    @Override
    public String toString() {
        return title;
    }
}
