/*
 * Lists StopReport entries in a RecyclerView with endless scrolling, rendering null entries as a
 * progress row. A scroll listener set up in the constructor asks the OnLoadMoreListener for more
 * data when the last visible row is within five rows of the end. It then raises isLoading, which
 * blocks further requests until setLoaded is called. Each data row shows address, ignition on and
 * off times, kilometres and duration, and a tap on it passes that entry to the activity's
 * ItemClickListener.
 */
package com.evlato.app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.main.gridViewReport.StopReportActivity;
import com.evlato.app.pojo.StopReport;
import com.evlato.app.utils.OnLoadMoreListener;

import java.util.ArrayList;

public class StopPointReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final StopReportActivity.ItemClickListener itemClickListener;
    /**
     * Points to the caller's list after construction, not a copy; entries the caller appends show
     * up once the adapter is notified, and a null entry marks where the spinner goes.
     */
    private ArrayList<StopReport.ReportPOJO> list = new ArrayList<>();
    private Activity activity;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * True from the moment more data is requested until the caller calls setLoaded, which keeps
     * one request per page.
     */
    private boolean isLoading;
    private int lastVisibleItem, totalItemCount;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Distance from the end, in rows, that triggers a load; for 30 items the request is made once
     * the last visible position is 25 or more (30 <= 25 + 5).
     */
    private int visibleThreshold = 5;
    public StopPointReportAdapter(Activity activity, RecyclerView mRecyclerView, ArrayList<StopReport.ReportPOJO> list, StopReportActivity.ItemClickListener itemClickListener) {
        this.list = list;
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        // A LinearLayoutManager has to be attached to the RecyclerView before this constructor
        // runs; the listener below keeps using this one reference.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Checked on each scroll callback; without the isLoading guard, every small scroll
                // near the end would request the same page again.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // Raised whether or not a listener exists, so a listener registered afterwards
                    // waits for setLoaded before it is first called.
                    isLoading = true;
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_stop_point_report, parent, false);
            return new ItemsViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }


    public static class ItemsViewHolder extends RecyclerView.ViewHolder {

        CTextView tvDuration,tvAddress,tvIgnitionOff,tvIgnitionOn,tvKms;
        LinearLayout mainLayout;


        ItemsViewHolder(View itemView) {
            super(itemView);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvIgnitionOff = itemView.findViewById(R.id.tv_ignition_off);
            tvIgnitionOn = itemView.findViewById(R.id.tv_ignition_on);
            tvKms = itemView.findViewById(R.id.tv_kms);
            mainLayout = itemView.findViewById(R.id.mainLayout);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Treats a null list as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Reopens the scroll trigger; call it once the new page is in the list.
     */
    public void setLoaded() {
        isLoading = false;
    }


    @Override
    public int getItemViewType(int position) {
        // Null entries get the loading layout, all others the stop report row layout.
        return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        Log.i("TAG", "onBindViewHolder: "+position);
        if (holder instanceof ItemsViewHolder) {
            final ItemsViewHolder itemsHolder = (ItemsViewHolder) holder;
            // Non-null here, since only non-null entries get the item view type and thus an
            // ItemsViewHolder.
            final StopReport.ReportPOJO object = list.get(position);
            itemsHolder.tvAddress.setText(object.address);
            itemsHolder.tvIgnitionOff.setText(object.ignition_off);
            itemsHolder.tvIgnitionOn.setText(object.ignition_on);
            // The kilometre value is read from the KMS field and set as text unchanged.
            itemsHolder.tvKms.setText(object.KMS);
            itemsHolder.tvDuration.setText(object.duration);
            // Rebuilt on each bind so a recycled row reports the entry it currently displays.
            itemsHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("TAG", "onClick: ");
                    itemClickListener.onClick(object);
                }
            });

        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);

        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

}
