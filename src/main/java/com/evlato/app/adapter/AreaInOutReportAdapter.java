/*
 * Lists area entry and exit report rows, each with area, status and date, and pages in more data
 * as the user scrolls. It keeps the caller's list reference, and a null item renders as a spinner
 * row through getItemViewType. Scrolling within five rows of the end calls onLoadMore a single
 * time and sets isLoading. The owner must call setLoaded before the next page can be requested.
 * Tapping an item row passes its ReportPOJO to the ItemClickListener.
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
import com.evlato.app.main.gridViewReport.AreaInOutReportActivity;
import com.evlato.app.pojo.AreaInOutReport;
import com.evlato.app.utils.OnLoadMoreListener;

import java.util.ArrayList;

public class AreaInOutReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private Activity activity;
    AreaInOutReportActivity.ItemClickListener itemClickListener;
    private ArrayList<AreaInOutReport.ReportPOJO> list = new ArrayList<>();
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean isLoading;
    /**
     * Number of rows from the end at which the next page is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    public AreaInOutReportAdapter(Activity activity, RecyclerView recyclerView, final ArrayList<AreaInOutReport.ReportPOJO> list, AreaInOutReportActivity.ItemClickListener itemClickListener) {
        this.activity = activity;
        this.list = list;
        this.itemClickListener = itemClickListener;

        // Requires a LinearLayoutManager already set on the RecyclerView. It is cast and stored
        // once for the scroll checks.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();

                // Example: 30 items with last visible position 24 gives 30 <= 29, so there is no
                // load. Position 25 gives 30 <= 30 and requests more.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // This is set whether or not a listener exists, so loading stays blocked until
                    // setLoaded.
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.i("TAG", "onBindViewHolder: " + position);
        if (holder instanceof ItemsViewHolder) {
            final ItemsViewHolder itemHolder = (ItemsViewHolder) holder;
            final AreaInOutReport.ReportPOJO report = list.get(position);

            // The area text goes into the view whose id is tv_address.
            itemHolder.tvArea.setText(report.area);
            itemHolder.tvStatus.setText(report.status);

            itemHolder.tvDate.setText(report.date);
            itemHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The report is captured at bind time, so the click reports the item this row
                    // was last bound to.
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
            View view = LayoutInflater.from(activity).inflate(R.layout.row_area_inout_report, viewGroup, false);
            return new ItemsViewHolder(view);
        } else if(viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_item, viewGroup, false);
            return new LoadingViewHolder(view);
        }
        // getItemViewType only ever returns the two view types above, so null is not produced in
        // practice.
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Clears isLoading so the next near-end scroll can call onLoadMore again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading placeholder row.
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
        CTextView tvDate, tvArea, tvStatus;
        LinearLayout mainLayout;

        ItemsViewHolder(View convertView) {
            super(convertView);
            tvDate = convertView.findViewById(R.id.tv_date);
            tvArea = convertView.findViewById(R.id.tv_address);
            tvStatus = convertView.findViewById(R.id.tv_status);
            mainLayout = convertView.findViewById(R.id.mainLayout);
        }
    }
}
