// Stand-in for the Google Maps SDK class (a renderer needing Google Play services, not on this host):
// a marker image, keeping the bitmap or drawable resource id it was made from.
package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** Stand-in's own: the bitmap it was made from, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Stand-in's own: the drawable resource id it was made from, or 0. */
    public int getResourceId() {
        return resourceId;
    }
}
