/*
 * Binds each driver record to a row of four text fields, in list order, with no clicks or paging.
 * The list is held by reference, so the caller's changes show after a notify.
 */
package com.evlato.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.pojo.Drivers;

import java.util.ArrayList;

/**
 * One row per driver: name, code, mobile number and email.
 */
public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.ItemsViewHolder> {
    private Activity activity;
    private ArrayList<Drivers.DriverPOJO> list;

    public DriverAdapter(Activity activity, ArrayList<Drivers.DriverPOJO> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new ItemsViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_driver, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemsViewHolder holder, int position) {
        // Each bind overwrites all four fields, so a recycled row keeps nothing of its previous
        // driver.
        Drivers.DriverPOJO driver = list.get(position);
        holder.tvName.setText(driver.driver_name);
        holder.tvCode.setText(driver.Driver_Code);
        holder.tvMobile.setText(driver.mobile_no);
        holder.tvEmail.setText(driver.email);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the four text views once per inflated row, so binding does no view searches.
     */
    public static class ItemsViewHolder extends RecyclerView.ViewHolder {
        CTextView tvName, tvCode, tvMobile, tvEmail;

        ItemsViewHolder(View convertView) {
            super(convertView);
            tvName = convertView.findViewById(R.id.tv_name);
            tvCode = convertView.findViewById(R.id.tv_code);
            tvMobile = convertView.findViewById(R.id.tv_mobile);
            tvEmail = convertView.findViewById(R.id.tv_email);
        }
    }
}
