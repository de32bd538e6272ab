// Stand-in for RouteSearch (AMap search SDK, com.amap.api.services.route), which is not served here: only the
// members this project calls. No road network is known here: a route runs straight from the start through any way
// points to the end, its distance is the haversine sum and its duration follows from a fixed speed per way of
// travelling. Answers are posted to the listener on the main looper.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.stub.StandInData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plans walk, ride, drive, bus and truck routes with no server request, unlike the SDK, which asks
 * its servers for them. The path is worked out on the calling thread, and only the callback is
 * posted. Every answer holds exactly one path. A missing start or end gives a null result with the
 * invalid-parameter code. With no listener set, the call returns without doing anything.
 */
public class RouteSearch {
    private static final double WALK_KMH = 5, RIDE_KMH = 15, BUS_KMH = 20, DRIVE_KMH = 50, TRUCK_KMH = 45;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public interface OnTruckRouteSearchListener {
        void onTruckRouteSearched(TruckRouteRestult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;
        /**
         * The plate fields are stored but never read here, so plate-based restrictions change
         * nothing, unlike the SDK.
         */
        private String plateProvince;
        private String plateNumber;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }

        public String getPlateProvince() {
            return plateProvince;
        }

        public void setPlateProvince(String plateProvince) {
            this.plateProvince = plateProvince;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    /** A drive through the passed-by points; mode, avoid areas and avoid road change nothing on a straight line. */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedBy;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedBy = passedBy;
        }
    }

    /** A bus trip; mode, city and night flag change nothing on a straight line. */
    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    /** A truck drive through the passed-by points; the truck's mode, size and measures are kept on the query. */
    public static class TruckRouteQuery {
        private final FromAndTo fromAndTo;
        /**
         * Mode, size, height, width and weight are kept on the query but never read, so truck
         * limits don't shape the route, unlike the SDK.
         */
        private final int mode;
        private final List<LatLonPoint> passedBy;
        private final int truckSize;
        private float truckHeight = 1.6f;
        private float truckWidth = 2.5f;
        private float truckWeight = 0.9f;

        public TruckRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, int truckSize) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedBy;
            this.truckSize = truckSize;
        }

        public float getTruckHeight() {
            return truckHeight;
        }

        public void setTruckHeight(float truckHeight) {
            this.truckHeight = truckHeight;
        }

        public float getTruckWidth() {
            return truckWidth;
        }

        public void setTruckWidth(float truckWidth) {
            this.truckWidth = truckWidth;
        }

        public float getTruckWeight() {
            return truckWeight;
        }

        public void setTruckWeight(float truckWeight) {
            this.truckWeight = truckWeight;
        }
    }

    private OnRouteSearchListener routeListener;
    private OnTruckRouteSearchListener truckListener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.routeListener = listener;
    }

    public void setOnTruckRouteSearchListener(OnTruckRouteSearchListener listener) {
        this.truckListener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final OnRouteSearchListener l = routeListener;
        final List<LatLonPoint> points = points(query.fromAndTo, null);
        if (l == null) return;
        post(() -> l.onWalkRouteSearched(points == null ? null : new WalkRouteResult(points.get(0), last(points),
                Collections.singletonList(path(points, WALK_KMH))), code(points)));
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        final OnRouteSearchListener l = routeListener;
        final List<LatLonPoint> points = points(query.fromAndTo, null);
        if (l == null) return;
        post(() -> l.onRideRouteSearched(points == null ? null : new RideRouteResult(points.get(0), last(points),
                Collections.singletonList(path(points, RIDE_KMH))), code(points)));
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final OnRouteSearchListener l = routeListener;
        final List<LatLonPoint> points = points(query.fromAndTo, query.passedBy);
        if (l == null) return;
        post(() -> l.onDriveRouteSearched(points == null ? null : new DriveRouteResult(points.get(0), last(points),
                Collections.singletonList(path(points, DRIVE_KMH))), code(points)));
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final OnRouteSearchListener l = routeListener;
        final List<LatLonPoint> points = points(query.fromAndTo, null);
        if (l == null) return;
        post(() -> l.onBusRouteSearched(points == null ? null : new BusRouteResult(points.get(0), last(points),
                Collections.singletonList(path(points, BUS_KMH))), code(points)));
    }

    public void calculateTruckRouteAsyn(TruckRouteQuery query) {
        final OnTruckRouteSearchListener l = truckListener;
        final List<LatLonPoint> points = points(query.fromAndTo, query.passedBy);
        if (l == null) return;
        post(() -> l.onTruckRouteSearched(points == null ? null : new TruckRouteRestult(points.get(0), last(points),
                Collections.singletonList(truckPath(points))), code(points)));
    }

    /** Start, way points and end; null when the start or end is missing. */
    private static List<LatLonPoint> points(FromAndTo fromAndTo, List<LatLonPoint> passedBy) {
        if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) return null;
        List<LatLonPoint> points = new ArrayList<>();
        points.add(fromAndTo.getFrom());
        if (passedBy != null) points.addAll(passedBy);
        points.add(fromAndTo.getTo());
        return points;
    }

    private static int code(List<LatLonPoint> points) {
        return points == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
    }

    private static LatLonPoint last(List<LatLonPoint> points) {
        return points.get(points.size() - 1);
    }

    private static double legLength(LatLonPoint a, LatLonPoint b) {
        return StandInData.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    private static long seconds(double metres, double kmh) {
        return Math.round(metres / (kmh / 3.6));
    }

    private static Path path(List<LatLonPoint> points, double kmh) {
        double total = 0;
        for (int i = 1; i < points.size(); i++) total += legLength(points.get(i - 1), points.get(i));
        return new Path((float) total, seconds(total, kmh), points);
    }

    private static TruckPath truckPath(List<LatLonPoint> points) {
        List<TruckStep> steps = new ArrayList<>();
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            double leg = legLength(points.get(i - 1), points.get(i));
            total += leg;
            // Each leg gets a fixed "go straight N metres" instruction, with N rounded from the
            // leg length (a 1234.6 m leg reads 1235). The SDK's instructions come from the road
            // network instead.
            steps.add(new TruckStep(new ArrayList<>(points.subList(i - 1, i + 1)), (float) leg,
                    seconds(leg, TRUCK_KMH), "直行" + Math.round(leg) + "米"));
        }
        return new TruckPath((float) total, seconds(total, TRUCK_KMH), points, steps);
    }

    private static void post(Runnable answer) {
        StandInData.main().post(answer);
    }
}
