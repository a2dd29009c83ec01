// Stand-in for the Google Maps SDK class (a renderer needing Google Play services, not on this host):
// maps between lat/lng and the map view's pixels in Web Mercator (world 256 dp wide at zoom 0), seen
// straight from above (tilt and bearing are kept by the camera but not drawn); gives the visible region.
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public VisibleRegion getVisibleRegion() {
        double size = worldSize(camera.zoom, density);
        double cx = x(camera.target.longitude) * size;
        double cy = y(camera.target.latitude) * size;
        double left = (cx - width / 2.0) / size;
        double right = (cx + width / 2.0) / size;
        double top = (cy - height / 2.0) / size;
        double bottom = (cy + height / 2.0) / size;
        LatLng nearLeft = new LatLng(latitude(bottom), longitude(left));
        LatLng nearRight = new LatLng(latitude(bottom), longitude(right));
        LatLng farLeft = new LatLng(latitude(top), longitude(left));
        LatLng farRight = new LatLng(latitude(top), longitude(right));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight,
                new LatLngBounds(nearLeft, farRight));
    }

    /** Width of the whole world in pixels at this zoom. */
    static double worldSize(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom);
    }

    /** Longitude to a fraction of the world's width, 0 at -180. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude to a fraction of the world's height, 0 at the top. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
