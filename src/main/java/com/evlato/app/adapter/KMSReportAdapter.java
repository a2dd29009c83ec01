/*
 * Binds daily km summary entries to rows and pages through them on scroll. The constructor
 * attaches a scroll listener that fires onLoadMore when the last visible row comes within
 * visibleThreshold of the end, then latches isLoading so it fires once until setLoaded. Entries
 * are shown as they are, with no click handling; the list is kept by reference, so appended
 * entries or a null loading marker appear after a notify.
 */
package com.evlato.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.pojo.KmsSummary;
import com.evlato.app.utils.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * A paged list of daily km rows. A null entry shows as a loading row, and scrolling near the end
 * asks the listener for more.
 */
public class KMSReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private Activity activity;
    /**
     * Shared with the caller; may be null, which getItemCount treats as empty.
     */
    private ArrayList<KmsSummary.KMSPojo> list;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Latch between a load request and setLoaded.
     */
    private boolean isLoading;
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    public KMSReportAdapter(Activity activity, RecyclerView recyclerView, final ArrayList<KmsSummary.KMSPojo> list) {
        this.list = list;
        this.activity = activity;
        // Requires a LinearLayoutManager already set on the RecyclerView; positions come from it.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: 30 rows with the last visible at 25 gives 30 <= 30, so a load is
                // requested; at 24 it waits.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // Latched even when no listener is set, so scrolling asks again only after
                    // setLoaded.
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemsViewHolder) {
            ItemsViewHolder itemHolder = (ItemsViewHolder) holder;
            KmsSummary.KMSPojo kms = list.get(position);
            itemHolder.tvDate.setText(kms.add_date);
            itemHolder.tvVehicle.setText(kms.assets_id);
            // A distance of "42" shows as "42 " followed by the R.string.km text.
            itemHolder.tvDistance.setText(kms.distance + " " + activity.getString(R.string.km));
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than loading falls through to the km row.
        if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_item, viewGroup, false);
            return new LoadingViewHolder(view);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.row_kms_report, viewGroup, false);
        return new ItemsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Clears the latch so the next scroll near the end can request another page; call it after the
     * new rows are in the list.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are the loading rows.
        return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Holds the spinner of a loading row, made indeterminate on bind.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    public static class ItemsViewHolder extends RecyclerView.ViewHolder {
        CTextView tvDate, tvVehicle, tvDistance;

        ItemsViewHolder(View convertView) {
            super(convertView);
            tvDate = convertView.findViewById(R.id.tv_date);
            tvVehicle = convertView.findViewById(R.id.tv_vehicle);
            tvDistance = convertView.findViewById(R.id.tv_distance);
        }
    }
}
