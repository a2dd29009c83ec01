/*
 * Opens the settings screen by starting MainActivity with the openSettings extra, then checks that
 * each choice is stored through StoreUserData and takes effect. Theme and language choices start a
 * new MainActivity. The tests build that activity from the recorded intent to check the colour and
 * locale it applies. The map type is checked on the next fleet map, and the notification toggles
 * on the enabled state of their checkboxes. The ringtone list is checked with a tone that the
 * shadow media player refuses to open.
 */
package com.evlato.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.main.MainActivity;
import com.evlato.app.utils.StoreUserData;
import com.google.android.libraries.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Locale;

public class SettingFragmentTest extends AppTest {

    /**
     * Reads the same stored preferences the app writes, so assertions check what was persisted
     * rather than what the views show.
     */
    StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());

    /**
     * Builds MainActivity from the given intent and polls until SettingFragment is in the
     * container, because it is added after setup returns.
     */
    MainActivity open(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingFragment);
        return main;
    }

    MainActivity openSettings() {
        storeUser();
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("openSettings", true));
    }

    @Test
    public void themeColourRestartsMainInThatTheme() {
        MainActivity main = openSettings();
        main.findViewById(R.id.btn_green).performClick();
        assertEquals(R.color.green, store.getInt("THEME_COLOR"));

        // The theme choice starts a new MainActivity, and building it from the recorded intent
        // shows which theme it applies.
        MainActivity restarted = open(shadowOf(main).getNextStartedActivity());
        TypedValue primary = new TypedValue();
        restarted.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // Compares the resolved colorPrimary with the green colour value, not just with the
        // resource id stored above.
        assertEquals(restarted.getColor(R.color.green), primary.data);
    }

    @Test
    public void languageChoiceChangesTheLocale() {
        MainActivity main = openSettings();
        RecyclerView languages = main.findViewById(R.id.recyclerView);
        // Tapping the row at position 3 must store the language code "hi".
        languages.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("hi", store.getString("APP_LANG"));

        MainActivity restarted = open(shadowOf(main).getNextStartedActivity());
        // Both the process default locale and the restarted activity's configuration must carry
        // the chosen language.
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals("hi", restarted.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void mapTypeIsUsedByTheNextMap() {
        MainActivity main = openSettings();
        main.findViewById(R.id.ll_map_terrain).performClick();
        // The stored 3 equals GoogleMap.MAP_TYPE_TERRAIN, which the last assertion expects on the
        // next map, and the terrain and satellite checkboxes act as a single choice.
        assertEquals(3, store.getInt("MAP_TYPE"));
        assertTrue(((CheckBox) main.findViewById(R.id.cb_map_terrain)).isChecked());
        assertFalse(((CheckBox) main.findViewById(R.id.cb_map_satellite)).isChecked());

        main.findViewById(R.id.btn_fleet_map).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MapFragment);
        MapFragment map = (MapFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> map.googleMap != null);
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.googleMap.getMapType());
    }

    @Test
    public void notificationsOffDisableSoundAndVibrate() {
        // Both flags start on, so turning notifications off shows up in the state of the
        // checkboxes.
        store.setBoolean("NOTI_ENABLE", true);
        store.setBoolean("NOTI_SOUND", true);
        MainActivity main = openSettings();
        CheckBox sound = main.findViewById(R.id.cb_noti_sound);
        assertTrue(sound.isEnabled());

        main.findViewById(R.id.ll_enable_notification).performClick();
        assertFalse(store.getBoolean("NOTI_ENABLE"));
        assertFalse(sound.isEnabled());
        assertFalse(main.findViewById(R.id.cb_noti_vibrate).isEnabled());
        // Tapping the disabled sound row must leave NOTI_SOUND true: turning notifications off
        // disables the sub-options without clearing them.
        main.findViewById(R.id.ll_noti_sound).performClick();
        assertTrue(store.getBoolean("NOTI_SOUND"));
    }

    @Test
    public void ringtoneThatCannotBeOpenedCanStillBeChosen() {
        MainActivity main = openSettings();
        SettingFragment f = (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // a tone listed by the device whose file can't be opened
        String tone = "content://media/internal/audio/media/7";
        // ShadowMediaPlayer throws this IOException when the URI is set as a data source, so
        // previewing the tone fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(main, Uri.parse(tone)), new IOException("unreadable"));
        // Titles and URIs are paired by index: the dialog shows listTitle, and the chosen position
        // picks the URI at the same index.
        f.listTitle.add("Chime");
        f.listUri.add(tone);
        f.showListDialog(f.listTitle);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The tone must still be stored although its preview fails. waitFor allows the save to
        // land after the click returns.
        waitFor(() -> tone.equals(store.getString("NOTI_TONE")));
    }
}
