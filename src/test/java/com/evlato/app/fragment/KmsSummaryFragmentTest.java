/*
 * Exercises the KMS summary page. openPage stores the user, loads the vehicle list from the
 * backend and opens the page from the main screen; pickDate sets a day in the date dialog and
 * confirms it. The tests check vehicle selection and the intent that send starts, the paged report
 * list in KMSReportActivity and its export to the Downloads folder, the alert shown when no
 * vehicle is chosen, and that a later page which failed offline or with a server error is
 * requested again.
 */
package com.evlato.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.main.KMSReportActivity;
import com.evlato.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class KmsSummaryFragmentTest extends AppTest {

    MainActivity openPage() throws Exception {
        storeUser();
        // The vehicle list fills this list when the app runs; here it comes straight from the stand-in.
        loadAssets();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_kms_summary).performClick();
        // The page's views exist only once its fragment is in; btn_send appearing marks that.
        waitFor(() -> main.findViewById(R.id.btn_send) != null);
        return main;
    }

    /**
     * Sets the given day in a fixed month and year, confirms, and idles the looper so the button's
     * date updates before the next step.
     */
    void pickDate(MainActivity main, int button, int day) {
        main.findViewById(button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2026, 11, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoVehiclesListAllPagesAndExport() throws Exception {
        MainActivity main = openPage();
        main.findViewById(R.id.btn_select_assets).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the first two vehicles, then confirms. The button text then names both, joined by
        // a comma.
        shadowOf(dialog.getListView()).performItemClick(0);
        shadowOf(dialog.getListView()).performItemClick(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MH12 AB 1234, MH12 CD 5678", ((TextView) main.findViewById(R.id.btn_select_assets)).getText().toString());
        pickDate(main, R.id.btn_start_date, 4);
        pickDate(main, R.id.btn_end_date, 10);
        main.findViewById(R.id.btn_send).performClick();

        // Robolectric only records the intent that send starts, so the report screen is built here
        // from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        KMSReportActivity report = Robolectric.buildActivity(KMSReportActivity.class, next).setup().get();
        RecyclerView list = report.findViewById(R.id.recyclerView);
        // 101 has seven days in the window and 102 three: two pages of five.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Counts rows per vehicle to show that both pages merged: every row is 101 or 102, and
        // seven of them are 101.
        int of101 = 0;
        for (int i = 0; i < 10; i++) {
            String vehicle = ((TextView) DriverListFragmentTest.row(list, i).findViewById(R.id.tv_vehicle)).getText().toString();
            if (vehicle.equals("101")) of101++;
            else assertEquals("102", vehicle);
        }
        assertEquals(7, of101);

        report.findViewById(R.id.img_download_report).performClick();
        // The download runs on its own thread and reports through a toast, so the test waits for
        // the toast before looking for the file.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // files[0] is assumed to be the only file in Downloads, and the toast must name it.
        assertEquals("Downloaded " + files[0].getName(), ShadowToast.getTextOfLatestToast());
        assertTrue(files[0].getName().startsWith("kms_summery_export"));
        // A header and the ten rows.
        assertEquals(11, Files.readAllLines(files[0].toPath()).size());
    }

    @Test
    public void noVehicleChosenShowsTheAlert() throws Exception {
        MainActivity main = openPage();
        // This is the button's text before any vehicle is picked.
        assertEquals("No Vehicle Selected", ((TextView) main.findViewById(R.id.btn_select_assets)).getText().toString());
        main.findViewById(R.id.btn_send).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please select min. one vehicle", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // A failed check must start no report screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aLaterPageAskedOfflineOrFailingIsAskedAgain() throws Exception {
        loadAssets();
        String standIn = System.getProperty("evlato.server");
        // Only create() runs here, while evlato.server still holds the running backend's address.
        // The address and network changes below then apply to the later requests.
        ActivityController<KMSReportActivity> controller = Robolectric.buildActivity(KMSReportActivity.class, new Intent()
                .putExtra("assetId", "101,102,").putExtra("startDate", "2026-12-04").putExtra("endDate", "2026-12-10")
                .putExtra("startTime", "").putExtra("endTime", "")).create();
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // page 1 is asked of the stand-in; page 2 first offline, then of a closed port
        System.setProperty("evlato.server", "http://127.0.0.1:1");
        // An inactive default network makes the page 2 request fail as offline.
        shadowOf(cm).setDefaultNetworkActive(false);
        KMSReportActivity report = controller.start().postCreate(null).resume().visible().get();
        RecyclerView list = report.findViewById(R.id.recyclerView);
        // a list shorter than a page, scrolled to its end
        list.getLayoutParams().height = 150;
        list.requestLayout();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, no rows are added: only page 1's five rows remain.
        assertEquals(5, list.getAdapter().getItemCount());
        shadowOf(cm).setDefaultNetworkActive(true);
        ShadowToast.reset();
        // Each round scrolls to the bottom if it can, else to the top, so scrolling keeps
        // triggering loads. The loop ends when the closed port yields the server error toast.
        waitFor(() -> {
            list.scrollToPosition(list.canScrollVertically(1) ? list.getAdapter().getItemCount() - 1 : 0);
            return report.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast());
        });
        // and once the server is back, page 2 comes
        System.setProperty("evlato.server", standIn);
        // Ten rows, with the last one of view type 0, show that page 2 has been added after the
        // retries.
        waitFor(() -> {
            list.scrollToPosition(list.canScrollVertically(1) ? list.getAdapter().getItemCount() - 1 : 0);
            return list.getAdapter().getItemCount() == 10 && list.getAdapter().getItemViewType(9) == 0;
        });
    }
}
