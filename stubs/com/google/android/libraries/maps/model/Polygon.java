// Stand-in for the Google Maps SDK class (a renderer needing Google Play services, not on this host):
// a polygon on the map keeping its outline points; remove() takes it off its map.
package com.google.android.libraries.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<Polygon> map;
    private final List<LatLng> points;

    /** Made by GoogleMap.addPolygon; {@code map} is the map's list of polygons. */
    public Polygon(PolygonOptions options, List<Polygon> map) {
        this.map = map;
        points = new ArrayList<>(options.points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void remove() {
        map.remove(this);
    }
}
