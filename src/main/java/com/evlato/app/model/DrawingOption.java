package com.evlato.app.model;

import java.io.Serializable;

/**
 * How the add-geofence screen opens: where the map starts, the colours of the drawn shape, the
 * shape to draw, and whether it adds a new geofence or edits one.
 */
public class DrawingOption implements Serializable {

    public static final String EXTRA = "drawing_option";

    public enum DrawingType {
        POLYGON, CIRCLE
    }

    public double locationLatitude;
    public double locationLongitude;
    public float mapZoom;
    public int fillColor;
    public int strokeColor;
    public int strokeWidth;
    public boolean requestGPSEnabling;
    public boolean add;
    public DrawingType drawingType;
}
