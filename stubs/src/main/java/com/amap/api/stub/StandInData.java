// Stand-in support for the AMap SDK (com.amap.api), whose servers and device location can't be had here: the place
// table shipped in amap/places.csv, the device position setting and the distance maths the other stand-ins share.
package com.amap.api.stub;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInData {
    /** System property giving the device position as "lat,lng". */
    public static final String LOCATION_PROPERTY = "amap.stub.location";
    /** Default device position: central Wuhan (Hankou). */
    private static final String DEFAULT_LOCATION = "30.5928,114.3055";
    /** A place farther than this from a point is not taken as its address. */
    private static final double NEAREST_LIMIT_M = 100_000;
    /** Error code of a location whose setting can't be read (the SDK's "missing location permission"). */
    public static final int LOCATION_ERROR = 12;

    private static List<Place> places;

    private StandInData() {
    }

    /** One row of the place table. */
    public static final class Place {
        public final String name, address, province, city, district, adcode;
        public final double lat, lng;

        Place(String[] f) {
            name = f[0];
            address = f[1];
            province = f[2];
            city = f[3];
            district = f[4];
            adcode = f[5];
            lat = Double.parseDouble(f[6]);
            lng = Double.parseDouble(f[7]);
        }

        /** Province, city (unless the same, as for municipalities), district and street. */
        public String fullAddress() {
            return province + (city.equals(province) ? "" : city) + district + address;
        }

        /** Stable id derived from the place's name and position. */
        public String id() {
            return String.format("B0%08X", (name + lat + lng).hashCode());
        }

        /** True when the given city name, province name or adcode names this place's city. */
        public boolean inCity(String cityOrCode) {
            if (cityOrCode == null || cityOrCode.isEmpty()) return true;
            String c = cityOrCode.trim();
            if (c.matches("\\d{6}")) return adcode.substring(0, 4).equals(c.substring(0, 4));
            String n = stripSuffix(c);
            return !n.isEmpty() && (stripSuffix(city).equals(n) || stripSuffix(province).equals(n));
        }

        private static String stripSuffix(String s) {
            return s.replaceAll("(市|省)$", "");
        }
    }

    public static synchronized List<Place> places() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            InputStream in = StandInData.class.getClassLoader().getResourceAsStream("amap/places.csv");
            if (in != null) {
                try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = r.readLine()) != null) {
                        if (line.trim().isEmpty() || line.startsWith("#")) continue;
                        list.add(new Place(line.split(",")));
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("amap/places.csv unreadable", e);
                }
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Nearest place within 100 km of the point, or null. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestD = NEAREST_LIMIT_M;
        for (Place p : places()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d <= bestD) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    /** The device position from the setting, or null when the setting is not "lat,lng". */
    public static double[] devicePosition() {
        String v = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION);
        String[] parts = v.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A fix of the device position with its address from the nearest place (also in the extras under "City",
     * "Address", "Province", "District" and "AdCode", as the map's location layer hands them out).
     */
    public static AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        double[] pos = devicePosition();
        location.setTime(System.currentTimeMillis());
        if (pos == null) {
            location.setErrorCode(LOCATION_ERROR);
            location.setAddress("");
            return location;
        }
        location.setLatitude(pos[0]);
        location.setLongitude(pos[1]);
        location.setAccuracy(30f);
        Place p = nearest(pos[0], pos[1]);
        Bundle extras = new Bundle();
        extras.putInt("errorCode", 0);
        extras.putString("Province", p == null ? "" : p.province);
        extras.putString("City", p == null ? "" : p.city);
        extras.putString("District", p == null ? "" : p.district);
        extras.putString("AdCode", p == null ? "" : p.adcode);
        extras.putString("Address", p == null ? "" : p.fullAddress());
        location.setExtras(extras);
        location.setAddress(p == null ? "" : p.fullAddress());
        return location;
    }

    /** A handler on the main looper, where the SDK's asynchronous answers are delivered. */
    public static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
