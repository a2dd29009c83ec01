/*
 * Binds each fuel reading to a two-field row: its date and its fuel value followed by the
 * R.string.l text. There is one view type, no paging and no click handling.
 */
package com.evlato.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.pojo.FuelReport;

import java.util.ArrayList;

/**
 * The rows of the fuel report: date and fuel of each reading. The list is kept by reference, so the
 * caller's additions show after a notify.
 */
public class FuelReportAdapter extends RecyclerView.Adapter<FuelReportAdapter.ItemsViewHolder> {
    private Activity activity;
    private ArrayList<FuelReport.ReportPOJO> list;

    public FuelReportAdapter(Activity activity, RecyclerView recyclerView, ArrayList<FuelReport.ReportPOJO> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are inflated with the stored activity and not attached to the parent; RecyclerView
        // does that.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_fuel_report, viewGroup, false);
        return new ItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemsViewHolder holder, int position) {
        FuelReport.ReportPOJO pojo = list.get(position);
        holder.tvDate.setText(pojo.date);
        // Built by concatenation: a fuel of "12.5" shows as "12.5 " followed by the R.string.l
        // text.
        holder.tvFuel.setText(pojo.fuel + " " + activity.getString(R.string.l));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the date and fuel text views of one row.
     */
    public static class ItemsViewHolder extends RecyclerView.ViewHolder {
        CTextView tvDate, tvFuel;

        ItemsViewHolder(View convertView) {
            super(convertView);
            tvDate = convertView.findViewById(R.id.tv_date);
            tvFuel = convertView.findViewById(R.id.tv_fuel);
        }
    }
}
