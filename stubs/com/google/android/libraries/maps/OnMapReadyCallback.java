// Stand-in for the Google Maps SDK interface (a renderer needing Google Play services, not on this host):
// called on the main looper with the fragment's map.
package com.google.android.libraries.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
