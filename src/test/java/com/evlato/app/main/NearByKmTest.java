/*
 * Drives NearByKmActivity under Robolectric to check two things: which vehicle markers it draws
 * for the seek bar's radius around the device's last known GPS fix, and that it shows the
 * location-settings alert when it has neither a fix nor permission. deviceAtVehicle101 sets up the
 * shared state that the first and third tests rely on: the stored user, the vehicle list in
 * Constants._assets, a granted fine-location permission and a shadowed last known location. The
 * second test stores the user and the vehicles but leaves out the permission and the location.
 */
package com.evlato.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.SeekBar;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.google.android.libraries.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;
import java.util.TreeSet;

/** J27: the vehicles within the seek bar's radius of the device's location; no location, the settings dialog. */
public class NearByKmTest extends AppTest {

    /** Stores user 1 and its vehicles, and puts the device, with location permission, at vehicle 101's place. */
    private static void deviceAtVehicle101() throws Exception {
        storeUser();
        loadAssets();
        // The permission is granted on the shadow application before any activity is built, so the
        // activity can see fine-location access when it reads the last known location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.505030);
        here.setLongitude(73.820210);
        // The shadow LocationManager hands back this fix for the GPS provider. The third test
        // asserts the single marker inside a 3 km circle has this exact latitude, so the fix must
        // match vehicle 101's stored coordinates.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void showsExactlyTheVehiclesWithinTheRadius() throws Exception {
        deviceAtVehicle101();

        NearByKmActivity activity = Robolectric.buildActivity(NearByKmActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        // The map and the circle arrive asynchronously, so the test polls until both exist before
        // moving the seek bar. Moving the seek bar before the map exists is the separate case
        // covered by the third test.
        waitFor(() -> activity.googleMap != null && activity.circle != null);
        ((SeekBar) activity.findViewById(R.id.seekbar)).setProgress(4);

        // Within 4 km of asset 101's place: 101 itself and 106 (3.3 km); 102 is 8.2 km away.
        Set<String> shown = new TreeSet<>();
        // Each marker is matched back to an asset by exact double equality between its position
        // and the parsed lati/longi strings. A marker that matches no asset adds no name, so the
        // size check catches extra markers and the name set catches wrong ones.
        for (Marker marker : activity.googleMap.getMarkers())
            for (Assets.AssetPOJO asset : Constants._assets)
                if (Double.parseDouble(asset.lati) == marker.getPosition().latitude
                        && Double.parseDouble(asset.longi) == marker.getPosition().longitude)
                    shown.add(asset.assets_name);
        assertEquals(2, activity.googleMap.getMarkers().size());
        assertEquals(Set.of("MH12 AB 1234", "MH14 LM 2468"), shown);
    }

    @Test
    public void withoutLocationShowsTheSettingsDialog() throws Exception {
        storeUser();
        loadAssets();
        NearByKmActivity activity = Robolectric.buildActivity(NearByKmActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        // With no permission and no last known fix, the latest alert must carry the gps_message
        // text. alertMessage comes from AppTest.
        assertEquals(activity.getString(R.string.gps_message), alertMessage());
    }

    @Test
    public void seekBarMovedBeforeTheMapMarksTheVehiclesInsideItsCircle() throws Exception {
        deviceAtVehicle101();

        ActivityController<NearByKmActivity> controller = Robolectric.buildActivity(NearByKmActivity.class,
                new Intent().putExtra("position", 0)).create().start().postCreate(null).resume();
        NearByKmActivity activity = controller.get();
        assertNull(activity.googleMap);
        // 3 km: 106 (3.3 km away) lies outside the circle, only 101 itself inside.
        ((SeekBar) activity.findViewById(R.id.seekbar)).setProgress(3);
        controller.visible();
        waitFor(() -> activity.googleMap != null && activity.circle != null);
        // Progress counts kilometres and the circle radius is in metres, so progress 3 must become
        // 3000. This shows the value set before the map existed is applied once the map arrives.
        assertEquals(3000, activity.circle.getRadius(), 0);
        assertEquals(1, activity.googleMap.getMarkers().size());
        assertEquals(18.505030, activity.googleMap.getMarkers().get(0).getPosition().latitude, 1e-6);
    }
}
