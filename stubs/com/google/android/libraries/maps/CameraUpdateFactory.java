// Stand-in for the Google Maps SDK class (a renderer needing Google Play services, not on this host):
// makes the camera changes the app uses: to a position, to a point (with or without zoom), to a zoom,
// and to fit bounds (centred on them, zoomed to fit the map view less the padding once it has a size).
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((from, width, height, density) -> cameraPosition);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((from, width, height, density) ->
                new CameraPosition.Builder(from).target(latLng).build());
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((from, width, height, density) ->
                new CameraPosition.Builder(from).target(latLng).zoom(zoom).build());
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((from, width, height, density) ->
                new CameraPosition.Builder(from).zoom(zoom).build());
    }

    /** Seen from above (bearing and tilt 0) as the SDK does for bounds. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, width, height, density) -> {
            double west = Projection.x(bounds.southwest.longitude);
            double east = Projection.x(bounds.northeast.longitude);
            if (east < west) {
                east += 1;
            }
            double north = Projection.y(bounds.northeast.latitude);
            double south = Projection.y(bounds.southwest.latitude);
            LatLng center = new LatLng(Projection.latitude((north + south) / 2),
                    Projection.longitude((west + east) / 2));
            float zoom = from.zoom;
            if (width - 2 * padding > 0 && height - 2 * padding > 0) {
                double base = Projection.worldSize(0, density);
                double zoomX = Math.log((width - 2 * padding) / ((east - west) * base)) / Math.log(2);
                double zoomY = Math.log((height - 2 * padding) / ((south - north) * base)) / Math.log(2);
                zoom = (float) Math.min(zoomX, zoomY);
            }
            return new CameraPosition(center, zoom, 0, 0);
        });
    }
}
