// Stand-in for Marker (AMap 3D map SDK, com.amap.api.maps.model), which is not served here: only the members this
// project calls.
package com.amap.api.maps.model;

import android.graphics.Point;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.stub.StandInData;

import java.util.List;

/**
 * A marker on the map, kept in the map's marker list until removed. It sits at a LatLng, or, after
 * setPositionByPixels, at a fixed screen point whose LatLng follows the camera.
 */
public final class Marker {
    private static final long FRAME_MS = 16;

    private final AMap map;
    private final List<Marker> owner;
    private LatLng position;
    private Point pixels;
    private Object object;
    private boolean infoWindowEnable = true;
    private boolean clickable = true;
    private boolean infoWindowShown;
    private Animation animation;

    /**
     * Only the position is taken from the options; icon, title, snippet, anchor and draggable are
     * dropped, while the SDK's marker draws and uses them.
     */
    public Marker(AMap map, List<Marker> owner, MarkerOptions options) {
        this.map = map;
        this.owner = owner;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return pixels != null ? map.getProjection().fromScreenLocation(pixels) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pixels = null;
    }

    /** Pins the marker to a screen point, so it stays there while the map moves. */
    public void setPositionByPixels(int x, int y) {
        this.pixels = new Point(x, y);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public void setInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
        if (!enable) infoWindowShown = false;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /** Shows this marker's info window (when enabled); the map shows one info window at a time. */
    public void showInfoWindow() {
        if (!infoWindowEnable || !owner.contains(this)) return;
        for (Marker m : owner) m.infoWindowShown = false;
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        owner.remove(this);
        infoWindowShown = false;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Runs the set animation in frames on the main looper. A translation moves the marker from where it stands to
     * the target by the interpolated fraction; for a pinned marker this happens in screen pixels.
     */
    public void startAnimation() {
        final Animation a = animation;
        if (a == null) return;
        final Handler handler = StandInData.main();
        final long start = SystemClock.uptimeMillis();
        final LatLng fromLatLng = position;
        final Point fromPixels = pixels == null ? null : new Point(pixels);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!owner.contains(Marker.this)) return;
                long duration = a.getDuration();
                float f = duration <= 0 ? 1f : Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) duration);
                Interpolator interpolator = a.getInterpolator();
                float v = interpolator == null ? f : interpolator.getInterpolation(f);
                // Only a translation moves anything here; other animation kinds just run out their
                // time, unlike the SDK, which plays them.
                if (a instanceof TranslateAnimation) {
                    LatLng target = ((TranslateAnimation) a).getTarget();
                    if (fromPixels != null) {
                        Point to = map.getProjection().toScreenLocation(target);
                        pixels = new Point(Math.round(fromPixels.x + (to.x - fromPixels.x) * v),
                                Math.round(fromPixels.y + (to.y - fromPixels.y) * v));
                    } else if (fromLatLng != null) {
                        position = new LatLng(fromLatLng.latitude + (target.latitude - fromLatLng.latitude) * v,
                                fromLatLng.longitude + (target.longitude - fromLatLng.longitude) * v);
                    }
                }
                if (f < 1f) handler.postDelayed(this, FRAME_MS);
            }
        });
    }
}
