/*
 * Shows alert rows in a RecyclerView and reads that RecyclerView's LinearLayoutManager from a
 * scroll listener that the constructor registers. The adapter keeps the caller's own ArrayList,
 * not a copy. So the caller adds rows or null placeholders to that same list and notifies the
 * adapter itself. The scroll listener sets isLoading when it asks for more, and setLoaded clears
 * it, so at most one page request fires until the caller re-arms it.
 */
package com.evlato.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.main.MessagesActivity;
import com.evlato.app.pojo.Alerts;
import com.evlato.app.utils.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * A paged list of alerts. A null entry in the list shows as a loading row, and scrolling near the
 * end asks the listener for more.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private Activity activity;
    MessagesActivity.ItemClickListener itemClickListener;
    private ArrayList<Alerts.AlertPOJO> list;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean isLoading;
    /**
     * Rows from the end at which the next page is requested.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    public MessageAdapter(Activity activity, RecyclerView recyclerView, final ArrayList<Alerts.AlertPOJO> list, MessagesActivity.ItemClickListener itemClickListener) {
        this.list = list;
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        // The RecyclerView must already have a LinearLayoutManager, or a subclass, before this
        // adapter is built; any other manager makes this cast throw ClassCastException.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager
                        .findLastVisibleItemPosition();
                // Fires when the last visible row is within visibleThreshold of the end. With 20
                // rows, a last visible position of 15 gives 20 <= 20 and fires, while 14 gives 20
                // <= 19 and does not. With no row visible the position is RecyclerView.NO_POSITION
                // (-1), so a list of up to 4 items also fires.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    // The flag is set even when no listener is attached, so requests stay blocked
                    // until setLoaded runs.
                    isLoading = true;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, chosen through getItemViewType, picks the branch; loading rows only
        // get an indeterminate spinner.
        if (holder instanceof ItemsViewHolder) {
            final ItemsViewHolder itemHolder = (ItemsViewHolder) holder;
            final Alerts.AlertPOJO alert = list.get(position);
            itemHolder.tvHeader.setText(alert.alert_header);
            itemHolder.tvVehicleName.setText(alert.assets_name);
            itemHolder.tvMessage.setText(alert.alert_msg);
            itemHolder.tvDate.setText(alert.date);
            // The listener captures the alert read at bind time; a recycled holder is rebound and
            // gets a fresh listener for its new row.
            itemHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onClick(alert);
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
        // Rows are inflated with attachToRoot false because RecyclerView adds each row to the
        // parent itself; the parent still resolves the row's layout params.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_message, viewGroup, false);
            return new ItemsViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_item, viewGroup, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder are then never
        // called.
        return list == null ? 0 : list.size();
    }

    /**
     * Call this after each page is added, or scrolling never requests another one.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // Null is the placeholder the caller appends while a page loads.
        return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Caches the row's text views and its clickable root, so binding only sets text and the
     * listener.
     */
    public static class ItemsViewHolder extends RecyclerView.ViewHolder {
        CTextView tvHeader, tvVehicleName, tvMessage, tvDate;
        LinearLayout mainLayout;

        ItemsViewHolder(View convertView) {
            super(convertView);
            tvHeader = convertView.findViewById(R.id.tv_header);
            tvVehicleName = convertView.findViewById(R.id.tv_vehicle_name);
            tvMessage = convertView.findViewById(R.id.tv_message);
            tvDate = convertView.findViewById(R.id.tv_date);
            mainLayout = convertView.findViewById(R.id.mainLayout);
        }
    }
}
