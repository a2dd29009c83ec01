package com.evlato.app.utils;

import com.google.android.libraries.maps.model.LatLng;

import java.util.List;

/**
 * Spherical geometry on the earth (a sphere of the mean radius) for map shapes.
 */
public class SphericalUtil {

    private static final double EARTH_RADIUS = 6371009;

    /**
     * Area in square metres of the closed path (the last point joins the first), summing for each
     * edge the signed area of the triangle it makes with the south pole. Fewer than 3 points give 0.
     */
    public static double computeArea(List<LatLng> path) {
        if (path.size() < 3) {
            return 0;
        }
        double total = 0;
        LatLng prev = path.get(path.size() - 1);
        double prevTanLat = Math.tan((Math.PI / 2 - Math.toRadians(prev.latitude)) / 2);
        double prevLng = Math.toRadians(prev.longitude);
        for (LatLng point : path) {
            double tanLat = Math.tan((Math.PI / 2 - Math.toRadians(point.latitude)) / 2);
            double lng = Math.toRadians(point.longitude);
            double t = tanLat * prevTanLat;
            double deltaLng = lng - prevLng;
            total += 2 * Math.atan2(t * Math.sin(deltaLng), 1 + t * Math.cos(deltaLng));
            prevTanLat = tanLat;
            prevLng = lng;
        }
        return Math.abs(total * EARTH_RADIUS * EARTH_RADIUS);
    }
}
