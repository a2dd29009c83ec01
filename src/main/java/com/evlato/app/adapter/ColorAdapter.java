/*
 * Shows one chip per string in the list and reports taps to the vehicle list's listener. The first
 * chip carries its text on the black colour resource; every later chip is a blank swatch filled by
 * parsing its string as a colour.
 */
package com.evlato.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.fragment.VehicleListFragment;

import java.util.ArrayList;

/**
 * The colour chips above the vehicle list: item 0 is "All", the others are the vehicles' colours.
 * A tap hands the chip's value and position to the list.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ItemsViewHolder> {

    private Activity activity;
    private ArrayList<String> list;
    private VehicleListFragment.ItemClicklistener itemClicklistener;

    public ColorAdapter(Activity activity, ArrayList<String> list, VehicleListFragment.ItemClicklistener itemClicklistener) {
        this.activity = activity;
        this.list = list;
        this.itemClicklistener = itemClicklistener;
    }

    @Override
    public void onBindViewHolder(final ItemsViewHolder itemsViewHolder, final int position) {
        // Final so the click listener can capture the value bound at this position.
        final String color = list.get(position);
        if (position == 0) {
            itemsViewHolder.tvColor.setText(color);
            itemsViewHolder.tvColor.setBackgroundColor(activity.getResources().getColor(R.color.black));
        } else {
            itemsViewHolder.tvColor.setText("");
            // Each entry after the first must be a form Color.parseColor accepts, such as
            // "#FF0000"; anything else throws IllegalArgumentException while binding.
            itemsViewHolder.tvColor.setBackgroundColor(Color.parseColor(color));
        }
        itemsViewHolder.tvColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position lets the listener tell the first chip apart from the colour chips.
                itemClicklistener.onClick(color, position);
            }
        });
    }

    @Override
    public ItemsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent's context, not the stored activity; attachToRoot is false
        // because RecyclerView adds the view itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_color, viewGroup, false);
        return new ItemsViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here.
        return list.size();
    }

    public static class ItemsViewHolder extends RecyclerView.ViewHolder {
        TextView tvColor;

        ItemsViewHolder(View itemView) {
            super(itemView);
            tvColor = itemView.findViewById(R.id.tv_color);
        }
    }
}
