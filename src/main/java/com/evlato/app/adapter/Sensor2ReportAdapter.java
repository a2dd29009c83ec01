/*
 * Shows a paged list of Sensor2Report entries in a RecyclerView, drawing a spinner row for each
 * null entry in the list. The constructor attaches a scroll listener to the given RecyclerView.
 * When the last visible row comes within five rows of the end, that listener calls the
 * OnLoadMoreListener once and sets isLoading so it stays quiet until the caller calls setLoaded.
 * getItemViewType picks the layout from whether the entry is null, and onCreateViewHolder inflates
 * that layout. onBindViewHolder fills the four text views and forwards row taps to the activity's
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
import com.evlato.app.main.gridViewReport.Sensor2ReportActivity;
import com.evlato.app.pojo.Sensor2Report;
import com.evlato.app.utils.OnLoadMoreListener;

import java.util.ArrayList;

public class Sensor2ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Sensor2ReportActivity.ItemClickListener itemClickListener;
    /**
     * The constructor replaces this list with the caller's list as is, so the caller adds or
     * removes entries and then notifies the adapter; a null entry stands for the loading row.
     */
    private ArrayList<Sensor2Report.ReportPOJO> list = new ArrayList<>();
    private Activity activity;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Gates the load-more trigger: it is set when the trigger fires and cleared only by setLoaded,
     * so at most one load is requested per page.
     */
    private boolean isLoading;
    private int lastVisibleItem, totalItemCount;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Number of rows from the end at which the next page is requested; with 20 items the trigger
     * fires once the last visible index reaches 15, because 20 <= 15 + 5.
     */
    private int visibleThreshold = 5;

    public Sensor2ReportAdapter(Activity activity, RecyclerView mRecyclerView, ArrayList<Sensor2Report.ReportPOJO> list, Sensor2ReportActivity.ItemClickListener itemClickListener) {
        this.list = list;
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        // The RecyclerView must already have a LinearLayoutManager when the adapter is built,
        // because the cast is done once here and every scroll event reads positions from this
        // reference.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Runs on every scroll, including small ones, so the isLoading check is what stops
                // repeated requests while the user keeps scrolling near the end.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // Set even when no listener is registered yet, so a listener added later is
                    // not called until setLoaded clears the flag.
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
            View view = LayoutInflater.from(activity).inflate(R.layout.row_sensor2_report, parent, false);
            return new ItemsViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }


    public static class ItemsViewHolder extends RecyclerView.ViewHolder {

        CTextView tvIgnitionOn,tvIgnitionOff,tvAddDate,tvDuration;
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
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Call after the requested page has been appended (and any spinner entry removed) so the next
     * scroll near the end can request another page.
     */
    public void setLoaded() {
        isLoading = false;
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry becomes the spinner row; any other entry becomes a data row.
        return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        Log.i("TAG", "onBindViewHolder: "+position);
        if (holder instanceof ItemsViewHolder) {
            final ItemsViewHolder itemsHolder = (ItemsViewHolder) holder;
            // Only non-null entries reach this branch, because ItemsViewHolder is created only for
            // the item view type.
            final Sensor2Report.ReportPOJO object = list.get(position);
            itemsHolder.tvIgnitionOn.setText(object.ignition_on);
            itemsHolder.tvIgnitionOff.setText(object.ignition_off);
            itemsHolder.tvAddDate.setText(object.add_date);
            itemsHolder.tvDuration.setText(object.duration);
            // The listener is created on each bind so it captures the entry now shown in the
            // recycled row rather than an earlier one.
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
