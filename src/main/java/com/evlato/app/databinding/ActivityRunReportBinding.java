/*
 * Holds typed references to the run report screen's views: the back and download images, a divider
 * view, the title and vehicle-name text, and a RecyclerView. It offers static factories that
 * inflate R.layout.activity_run_report or attach to a view already inflated from it. The concrete
 * subclass passes the views into the protected constructor, which stores them in final fields.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;

public abstract class ActivityRunReportBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout activityVehicleDetail;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView imgDownloadReport;

    /**
     * Typed as a plain View because only its presence in the layout is used here.
     */
    @NonNull
    public final View line;

    /**
     * Exposes only the list view; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CTextView tvTitle;

    @NonNull
    public final CTextView tvVehicleName;

    /**
     * The view parameters arrive in alphabetical field order after the component, root and local
     * field count.
     */
    protected ActivityRunReportBinding(@NonNull Object _bindingComponent,
        @NonNull View _root,
        int _localFieldCount,
        @NonNull LinearLayout activityVehicleDetail,
        @NonNull ImageView btnBack,
        @NonNull ImageView imgDownloadReport,
        @NonNull View line,
        @NonNull RecyclerView recyclerView,
        @NonNull CTextView tvTitle,
        @NonNull CTextView tvVehicleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityVehicleDetail = activityVehicleDetail;
        this.btnBack = btnBack;
        this.imgDownloadReport = imgDownloadReport;
        this.line = line;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvVehicleName = tvVehicleName;
    }

    @NonNull
    public static ActivityRunReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component taken from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRunReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached anywhere yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRunReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRunReportBinding>inflateInternal(inflater, R.layout.activity_run_report, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityRunReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates R.layout.activity_run_report through inflateInternal, which also constructs the
        // binding for that layout.
        return ViewDataBinding.<ActivityRunReportBinding>inflateInternal(inflater, R.layout.activity_run_report, null, false, component);
    }

    public static ActivityRunReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRunReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_run_report, since the layout ID decides
        // which binding class is built.
        return (ActivityRunReportBinding)bind(component, view, R.layout.activity_run_report);
    }
}
