/*
 * The constructor gives a fresh DrawingOption its defaults: zoom 14, a translucent blue fill, a
 * red stroke 3 wide, add mode and a polygon. Location stays 0, 0 and GPS prompting stays off until
 * set. Each with-method overwrites one field and returns the builder, so calls chain. build puts
 * the option into an Intent for AddGeofenceActivity under DrawingOption.EXTRA.
 */
package com.evlato.app.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.evlato.app.main.AddGeofenceActivity;

/**
 * Builds the Intent that opens the add-geofence screen with a DrawingOption.
 */
public class DrawingOptionBuilder {

    /**
     * Every with-call writes into this single option, and build does not reset it.
     */
    private final DrawingOption option = new DrawingOption();

    public DrawingOptionBuilder() {
        option.mapZoom = 14;
        // Alpha 60 of 255 makes the blue fill about 24% opaque. The stroke alpha of 100 makes the
        // red about 39% opaque.
        option.fillColor = Color.argb(60, 0, 0, 255);
        option.strokeColor = Color.argb(100, 255, 0, 0);
        option.strokeWidth = 3;
        option.add = true;
        option.drawingType = DrawingOption.DrawingType.POLYGON;
    }

    /**
     * Both coordinates are stored as given. If this is never called, they stay 0, 0.
     */
    public DrawingOptionBuilder withLocation(double latitude, double longitude) {
        option.locationLatitude = latitude;
        option.locationLongitude = longitude;
        return this;
    }

    public DrawingOptionBuilder withMapZoom(float zoom) {
        option.mapZoom = zoom;
        return this;
    }

    public DrawingOptionBuilder withFillColor(int color) {
        option.fillColor = color;
        return this;
    }

    public DrawingOptionBuilder withStrokeColor(int color) {
        option.strokeColor = color;
        return this;
    }

    public DrawingOptionBuilder withStrokeWidth(int width) {
        option.strokeWidth = width;
        return this;
    }

    public DrawingOptionBuilder withRequestGPSEnabling(boolean request) {
        option.requestGPSEnabling = request;
        return this;
    }

    /** true adds a new geofence, false edits the one put in the Intent's "geofence" extra. */
    public DrawingOptionBuilder withAdd(boolean add) {
        option.add = add;
        return this;
    }

    public DrawingOptionBuilder withDrawingType(DrawingOption.DrawingType drawingType) {
        option.drawingType = drawingType;
        return this;
    }

    /**
     * The activity serves only as the Context for the explicit Intent. The caller still has to
     * start it.
     */
    public Intent build(Activity activity) {
        return new Intent(activity, AddGeofenceActivity.class).putExtra(DrawingOption.EXTRA, option);
    }
}
