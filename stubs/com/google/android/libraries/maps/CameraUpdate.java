// Stand-in for the Google Maps SDK class (a renderer needing Google Play services, not on this host):
// a change of camera, applied by GoogleMap.moveCamera/animateCamera to the current camera and view size.
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition from, int width, int height, float density);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
