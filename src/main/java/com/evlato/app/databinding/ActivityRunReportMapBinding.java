/*
 * Holds typed references to the run report map screen: back and settings images, 2D, satellite and
 * 3D CButtons, previous, play, pause and next images, a SeekBar, and title and vehicle-name text.
 * Static factories either inflate R.layout.activity_run_report_map or attach to a view already
 * inflated from it. The concrete subclass fills the final fields through the protected
 * constructor, so they are set only there.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CTextView;

public abstract class ActivityRunReportMapBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout activityVehicleDetail;

    /**
     * btn2d, btn3d and btnSatellite are CButton instances, while the other tappable controls here
     * are plain ImageViews.
     */
    @NonNull
    public final CButton btn2d;

    @NonNull
    public final CButton btn3d;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final CButton btnSatellite;

    @NonNull
    public final ImageView btnSettings;

    @NonNull
    public final ImageView ivNext;

    /**
     * ivPlay and ivPause are separate views. Nothing in this binding changes their visibility or
     * state.
     */
    @NonNull
    public final ImageView ivPause;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPrevious;

    /**
     * The SeekBar is exposed as a field only; no listener or range is set here.
     */
    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final CTextView tvTitle;

    @NonNull
    public final CTextView tvVehicleName;

    /**
     * The view parameters come in alphabetical field order, so a subclass must pass its looked-up
     * views in exactly this sequence.
     */
    protected ActivityRunReportMapBinding(@NonNull Object _bindingComponent,
        @NonNull View _root,
        int _localFieldCount,
        @NonNull LinearLayout activityVehicleDetail,
        @NonNull CButton btn2d,
        @NonNull CButton btn3d,
        @NonNull ImageView btnBack,
        @NonNull CButton btnSatellite,
        @NonNull ImageView btnSettings,
        @NonNull ImageView ivNext,
        @NonNull ImageView ivPause,
        @NonNull ImageView ivPlay,
        @NonNull ImageView ivPrevious,
        @NonNull SeekBar seekbar,
        @NonNull CTextView tvTitle,
        @NonNull CTextView tvVehicleName) {
        // The superclass is constructed first with the local field count, then each view is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityVehicleDetail = activityVehicleDetail;
        this.btn2d = btn2d;
        this.btn3d = btn3d;
        this.btnBack = btnBack;
        this.btnSatellite = btnSatellite;
        this.btnSettings = btnSettings;
        this.ivNext = ivNext;
        this.ivPause = ivPause;
        this.ivPlay = ivPlay;
        this.ivPrevious = ivPrevious;
        this.seekbar = seekbar;
        this.tvTitle = tvTitle;
        this.tvVehicleName = tvVehicleName;
    }

    @NonNull
    public static ActivityRunReportMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, and inflates into root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRunReportMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRunReportMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRunReportMapBinding>inflateInternal(inflater, R.layout.activity_run_report_map, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityRunReportMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_run_report_map and returns the binding that
        // layout maps to.
        return ViewDataBinding.<ActivityRunReportMapBinding>inflateInternal(inflater, R.layout.activity_run_report_map, null, false, component);
    }

    public static ActivityRunReportMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRunReportMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes the view was inflated from activity_run_report_map, because the layout ID
        // selects the binding class that is built.
        return (ActivityRunReportMapBinding)bind(component, view, R.layout.activity_run_report_map);
    }
}
