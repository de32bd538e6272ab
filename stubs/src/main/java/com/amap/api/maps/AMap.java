// Stand-in for AMap (AMap 3D map SDK, com.amap.api.maps), which is not served here: only the members this project
// calls. Nothing is drawn: the camera and the markers, lines, polygons and circles are plain objects kept in lists,
// and the project's listeners are called as the map would call them.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.stub.StandInData;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20;
    private static final long DEFAULT_ANIMATION_MS = 250;
    /** A tap this close to a marker's point (in dp) clicks it. */
    private static final float MARKER_HIT_DP = 24;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final Handler handler = StandInData.main();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    // The SDK opens on Beijing at zoom 10.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private View view;
    private boolean myLocationEnabled;
    private boolean loaded;
    private boolean active;

    private OnMapLoadedListener mapLoadedListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    private Runnable pendingCamera;
    private CancelableCallback pendingCallback;

    /**
     * The location layer: a fix of the device position (see StandInData) per style interval while the map is
     * loaded and shown. The style's type 5 keeps the camera where it is, so only the listener hears of it.
     */
    private final Runnable locationFix = new Runnable() {
        @Override
        public void run() {
            if (!myLocationEnabled || !loaded || !active) return;
            AMapLocation location = StandInData.locate();
            if (location.getErrorCode() == 0 && myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
            // The camera never moves here, whatever the style type. In the SDK the following
            // types, the default among them, recentre the map on each fix.
            handler.postDelayed(this, Math.max(1000, myLocationStyle.getInterval()));
        }
    };

    AMap() {
    }

    void attach(View view) {
        this.view = view;
    }

    int width() {
        return view == null ? 0 : view.getWidth();
    }

    int height() {
        return view == null ? 0 : view.getHeight();
    }

    /** Called once the map view is laid out: the map counts as loaded. */
    void onViewReady() {
        if (loaded) return;
        loaded = true;
        if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
        updateLocationLayer();
    }

    void setActive(boolean active) {
        this.active = active;
        if (!active) cancelPendingCamera();
        updateLocationLayer();
    }

    private void updateLocationLayer() {
        handler.removeCallbacks(locationFix);
        if (myLocationEnabled && loaded && active) handler.post(locationFix);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        cancelPendingCamera();
        applyCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    /** The camera reaches its new position when the animation ends; a newer camera change cancels it. */
    public void animateCamera(final CameraUpdate update, long durationMs, final CancelableCallback callback) {
        cancelPendingCamera();
        pendingCallback = callback;
        pendingCamera = new Runnable() {
            @Override
            public void run() {
                pendingCamera = null;
                pendingCallback = null;
                applyCamera(update);
                if (callback != null) callback.onFinish();
            }
        };
        // Here the camera jumps to the target when the delay ends. The SDK moves it gradually over
        // the duration.
        handler.postDelayed(pendingCamera, Math.max(0, durationMs));
    }

    private void cancelPendingCamera() {
        if (pendingCamera == null) return;
        handler.removeCallbacks(pendingCamera);
        pendingCamera = null;
        CancelableCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) callback.onCancel();
    }

    private void applyCamera(CameraUpdate update) {
        CameraPosition next = update.change.apply(camera, width(), height());
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        // Here both callbacks fire together with the final position. The SDK calls onCameraChange
        // repeatedly while the camera moves, then onCameraChangeFinish once.
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygons, options);
        polygons.add(polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(circles, options);
        circles.add(circle);
        return circle;
    }

    /** The markers whose point lies inside the map view. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> onScreen = new ArrayList<>();
        Projection projection = getProjection();
        for (Marker m : markers) {
            LatLng p = m.getPosition();
            if (p == null) continue;
            Point s = projection.toScreenLocation(p);
            if (s.x >= 0 && s.y >= 0 && s.x <= width() && s.y <= height()) onScreen.add(m);
        }
        return onScreen;
    }

    /** Removes every marker, line, polygon and circle. */
    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        polylines.clear();
        polygons.clear();
        circles.clear();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        updateLocationLayer();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) this.myLocationStyle = style;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /**
     * A tap on the map view at (x, y) pixels clicks the topmost clickable marker near it, and unless the listener
     * consumes the click its info window opens. The window stands over its marker, so a tap there while it is
     * shown clicks the window instead. A tap away from markers closes the info windows.
     */
    void onTap(float x, float y) {
        float density = view == null ? 1 : view.getResources().getDisplayMetrics().density;
        Projection projection = getProjection();
        Marker hit = null;
        for (int i = markers.size() - 1; i >= 0 && hit == null; i--) {
            Marker m = markers.get(i);
            LatLng p = m.getPosition();
            if (!m.isClickable() || p == null) continue;
            Point s = projection.toScreenLocation(p);
            if (Math.hypot(s.x - x, s.y - y) <= MARKER_HIT_DP * density) hit = m;
        }
        if (hit == null) {
            for (Marker m : markers) m.hideInfoWindow();
            return;
        }
        if (hit.isInfoWindowShown()) {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(hit);
            return;
        }
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(hit);
        if (!consumed && hit.isInfoWindowEnable()) {
            // The adapter supplies the window, or failing that its contents; both null keeps the default window.
            if (infoWindowAdapter != null && infoWindowAdapter.getInfoWindow(hit) == null) {
                infoWindowAdapter.getInfoContents(hit);
            }
            hit.showInfoWindow();
        }
    }
}
