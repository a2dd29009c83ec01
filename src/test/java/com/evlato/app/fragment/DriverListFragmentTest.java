/*
 * Opens the driver list from the main screen and checks, field by field, the three drivers the
 * backend returns for the logged-in user. row builds and binds a fresh view holder through the
 * adapter, so rows the screen doesn't show can be checked without scrolling;
 * KmsSummaryFragmentTest reuses it.
 */
package com.evlato.app.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DriverListFragmentTest extends AppTest {

    /** Row i of the list as the adapter binds it (the screen shows only the first few). */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is never attached to the list. It only holds the views that bindViewHolder
        // fills for index i.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    @Test
    public void listsTheDriversOfTheLoggedInUser() {
        storeUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_drivers).performClick();
        // The fragment replaces the container's content after the click, so the test waits until
        // the container holds it.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DriverListFragment);
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recyclerView);

        // Waits until the adapter exists and reports all three drivers before reading any rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        String[][] expected = {{"Ramesh Patil", "DRV-001", "9822011111", "ramesh@fleet.example"},
                {"Suresh Jadhav", "DRV-002", "9822022222", "suresh@fleet.example"},
                {"Anil Kale", "DRV-003", "9822033333", "anil@fleet.example"}};
        // Each expected row holds name, code, mobile and email, matched to the row's four text
        // views.
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.tv_code)).getText().toString());
            assertEquals(expected[i][2], ((TextView) row.findViewById(R.id.tv_mobile)).getText().toString());
            assertEquals(expected[i][3], ((TextView) row.findViewById(R.id.tv_email)).getText().toString());
        }
    }
}
