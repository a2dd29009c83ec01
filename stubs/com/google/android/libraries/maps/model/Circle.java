// Stand-in for the Google Maps SDK class (a renderer needing Google Play services, not on this host):
// a circle on the map keeping its centre and radius in metres; remove() takes it off its map.
package com.google.android.libraries.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> map;
    private final LatLng center;
    private double radius;

    /** Made by GoogleMap.addCircle; {@code map} is the map's list of circles. */
    public Circle(CircleOptions options, List<Circle> map) {
        this.map = map;
        center = options.center;
        radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void remove() {
        map.remove(this);
    }
}
