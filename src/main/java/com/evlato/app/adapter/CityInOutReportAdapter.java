/*
 * Turns city in/out report entries into rows and drives paging from the scroll position. The
 * constructor hooks a scroll listener onto the given RecyclerView that compares the last visible
 * position with the item count, calls onLoadMore once and then stays quiet until setLoaded clears
 * isLoading. The list is kept by reference, so entries the caller adds or removes, including a
 * null that shows a spinner, appear after a notify. Row taps pass the bound report object to the
 * activity's ItemClickListener.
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
import com.evlato.app.main.gridViewReport.CityInOutReportActivity;
import com.evlato.app.pojo.CityInOutReport;
import com.evlato.app.utils.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * Adapter for city in/out report rows. Null entries in the list become loading rows, and nearing the
 * end of the list asks the listener for the next page.
 */
public class CityInOutReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called with the bound report when a row is tapped.
     */
    private final CityInOutReportActivity.ItemClickListener itemClickListener;
    /**
     * Overwritten by the constructor argument, which getItemCount allows to be null.
     */
    private ArrayList<CityInOutReport.ReportPOJO> list = new ArrayList<>();
    private Activity activity;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * True from the moment a page is requested until setLoaded; while set, further scrolling asks
     * for nothing.
     */
    private boolean isLoading;
    private int lastVisibleItem, totalItemCount;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Rows from the end at which the next page is requested.
     */
    private int visibleThreshold = 5;

    public CityInOutReportAdapter(Activity activity, RecyclerView mRecyclerView, ArrayList<CityInOutReport.ReportPOJO> list, CityInOutReportActivity.ItemClickListener itemClickListener) {
        this.list = list;
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        // The RecyclerView must already have a LinearLayoutManager, since the listener reads
        // positions from it on every scroll.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // With 20 rows, last visible position 15 fires (20 <= 15 + 5) while 14 does not
                // (20 > 19); dy is not checked, so scrolling either way can fire.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // Set even with no listener attached, so the trigger stays off until setLoaded
                    // runs.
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
        // viewType comes from getItemViewType: 0 for a report entry, 1 for a null.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_city_inout_report, parent, false);
            return new ItemsViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    public static class ItemsViewHolder extends RecyclerView.ViewHolder {

        CTextView tvDate, tvAddress, tvStatus;
        LinearLayout mainLayout;

        ItemsViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvStatus = itemView.findViewById(R.id.tv_status);
            mainLayout = itemView.findViewById(R.id.mainLayout);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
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
        // A null entry selects the loading layout, any other entry the report row.
        return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemsViewHolder) {
            final ItemsViewHolder itemsHolder = (ItemsViewHolder) holder;
            final CityInOutReport.ReportPOJO object = list.get(position);
            itemsHolder.tvDate.setText(object.date);
            itemsHolder.tvAddress.setText(object.area);
            itemsHolder.tvStatus.setText(object.status);
            // Set on every bind with the object for this position, so a recycled row view reports
            // the report it currently shows.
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
     * Holds the spinner of a loading row; binding only makes it indeterminate.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
