/*
 * Shows point report rows, each with address, speed with a km/h unit, and time, and pages in more
 * rows through a scroll listener. The list passed in is kept as is, not copied, and a null entry
 * in it becomes a loading row with a spinner. When the user scrolls near the end, the listener
 * calls onLoadMore once and sets isLoading. No further call fires until the owner calls setLoaded.
 * A tap on an item row hands its ReportPOJO to the ItemClickListener.
 */
package com.evlato.app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.main.gridViewReport.AllPointReportActivity;
import com.evlato.app.pojo.AllPointReport;
import com.evlato.app.utils.OnLoadMoreListener;

import java.util.ArrayList;

public class AllPointReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private Activity activity;
    AllPointReportActivity.ItemClickListener itemClickListener;
    private ArrayList<AllPointReport.ReportPOJO> list = new ArrayList<>();
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean isLoading;
    /**
     * How many rows from the end the last visible row may be before more data is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    public AllPointReportAdapter(Activity activity, RecyclerView recyclerView, final ArrayList<AllPointReport.ReportPOJO> list, AllPointReportActivity.ItemClickListener itemClickListener) {
        this.list = list;
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        // The RecyclerView must already have a LinearLayoutManager, since it is cast and captured
        // once here for the scroll checks.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();
                // Example: with 20 items, last visible position 15 gives 20 <= 20 and triggers a
                // load. Position 14 gives 20 <= 19 and does not.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                        // This is set even when no listener is registered, so a listener added
                        // later stays silent until setLoaded.
                        isLoading = true;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.i("TAG", "onBindViewHolder: " + position);
        // Null entries were given the loading type, so their holders are LoadingViewHolder and get
        // no item data or click handler.
        if (holder instanceof ItemsViewHolder) {
            final ItemsViewHolder itemHolder = (ItemsViewHolder) holder;
            final AllPointReport.ReportPOJO report = list.get(position);
            itemHolder.tvAddress.setText(report.address);
            // Speed is shown as the report's value followed by the localized km/h string.
            itemHolder.tvSpeed.setText(report.speed + " " + activity.getString(R.string.km_per_h));
            itemHolder.tvTime.setText(report.date_format);
            itemHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("TAG", "onClick: ");
                    itemClickListener.onClick(report);
                }
            });
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_all_point_report, viewGroup, false);
            return new ItemsViewHolder(view);
        } else if(viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_item, viewGroup, false);
            return new LoadingViewHolder(view);
        }
        // getItemViewType yields only the two types above, so this line is not reached.
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Call this once a requested page has arrived. Until then, scrolling requests nothing more.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // A null placeholder in the list marks where the loading spinner goes.
        return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    public static class ItemsViewHolder extends RecyclerView.ViewHolder {
        CTextView tvTime, tvAddress, tvSpeed;
        LinearLayout mainLayout;

        ItemsViewHolder(View convertView) {
            super(convertView);
            tvTime = convertView.findViewById(R.id.tv_time);
            tvAddress = convertView.findViewById(R.id.tv_address);
            tvSpeed = convertView.findViewById(R.id.tv_speed);
            mainLayout = convertView.findViewById(R.id.mainLayout);
        }
    }
}
