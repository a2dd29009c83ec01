/*
 * Displays sensor 1 report rows and requests further pages while the user scrolls. The constructor
 * registers a scroll listener on the RecyclerView. That listener compares the last visible
 * position with the item count, calls the load-more listener and sets isLoading. setLoaded clears
 * the flag so the next request can fire. The adapter reads the caller's own ArrayList, so the
 * caller inserts rows and null placeholders there and notifies the adapter.
 */
package com.evlato.app.adapter;

import android.app.Activity;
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
import com.evlato.app.main.gridViewReport.Sensor1ReportActivity;
import com.evlato.app.pojo.Sensor1Report;
import com.evlato.app.utils.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * Adapter for sensor 1 report rows. Null entries in the list become loading rows, and nearing the
 * end of the list asks the listener for the next page.
 */
public class Sensor1ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Sensor1ReportActivity.ItemClickListener itemClickListener;
    /**
     * Overwritten by the constructor with the caller's list, which may be null.
     */
    private ArrayList<Sensor1Report.ReportPOJO> list = new ArrayList<>();
    private Activity activity;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * True from a load-more request until the next setLoaded.
     */
    private boolean isLoading;
    private int lastVisibleItem, totalItemCount;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private int visibleThreshold = 5;

    public Sensor1ReportAdapter(Activity activity, RecyclerView mRecyclerView, ArrayList<Sensor1Report.ReportPOJO> list, Sensor1ReportActivity.ItemClickListener itemClickListener) {
        this.list = list;
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        // Fails unless the RecyclerView already uses a LinearLayoutManager or a subclass.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // With 40 items and a last visible position of 35, 40 <= 40 requests more; at 34,
                // 40 <= 39 waits. With nothing visible the position is -1, so 4 or fewer items
                // fire.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // Raised even when no listener is set, which blocks requests until setLoaded.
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
        // Item and loading rows use different layouts; both are inflated unattached because
        // RecyclerView adds rows itself.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_sensor1_report, parent, false);
            return new ItemsViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    /**
     * Finds its four text views and clickable root once, so binding only sets text and the
     * listener.
     */
    public static class ItemsViewHolder extends RecyclerView.ViewHolder {

        CTextView tvIgnitionOn, tvIgnitionOff, tvAddDate, tvDuration;
        LinearLayout mainLayout;

        ItemsViewHolder(View itemView) {
            super(itemView);
            tvIgnitionOn = itemView.findViewById(R.id.tv_ignition_on);
            tvIgnitionOff = itemView.findViewById(R.id.tv_ignition_off);
            tvAddDate = itemView.findViewById(R.id.tv_add_date);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            mainLayout = itemView.findViewById(R.id.mainLayout);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Re-arms the scroll trigger. Call it once newly loaded rows are in the list.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // Null marks a loading placeholder; only non-null entries are bound as report rows.
        return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The branch follows the holder's class, which onCreateViewHolder chose from this
        // position's view type.
        if (holder instanceof ItemsViewHolder) {
            final ItemsViewHolder itemsHolder = (ItemsViewHolder) holder;
            final Sensor1Report.ReportPOJO object = list.get(position);
            itemsHolder.tvIgnitionOn.setText(object.ignition_on);
            itemsHolder.tvIgnitionOff.setText(object.ignition_off);
            itemsHolder.tvAddDate.setText(object.add_date);
            itemsHolder.tvDuration.setText(object.duration);
            // Holds the object for this position; a rebind installs a new listener.
            itemsHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(object);
                }
            });
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Holder for placeholder rows, keeping only the progressBar view.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
