/*
 * Declares typed handles for the identified views of the reports screen: start and end date views,
 * map, grid and satellite buttons, a radio group with report-type buttons, four CEditText inputs
 * and the view-report button. It also provides static factories that create or attach a binding
 * for R.layout.activity_reports. Callers either inflate the layout, which builds a new view tree,
 * or bind a root view already inflated from that layout. A subclass supplies the concrete views
 * through the protected constructor, and the fields are final, so they are set only there.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CEditText;
import com.evlato.app.controls.CTextView;

public abstract class ActivityReportsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout activitySetting;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnEndDate;

    @NonNull
    public final CButton btnGridView;

    @NonNull
    public final CButton btnMapView;

    @NonNull
    public final CButton btnSatelliteView;

    @NonNull
    public final ImageView btnStartDate;

    @NonNull
    public final CButton btnViewReport;

    @NonNull
    public final RadioButton cbAllPointReport;

    @NonNull
    public final RadioButton cbAreaInoutReport;

    @NonNull
    public final RadioButton cbCityInoutReport;

    @NonNull
    public final RadioButton cbFuelRaisedReport;

    @NonNull
    public final RadioButton cbFuelRemovalReport;

    @NonNull
    public final RadioButton cbOverspeedReport;

    @NonNull
    public final RadioButton cbRunReport;

    @NonNull
    public final RadioButton cbSensor1;

    @NonNull
    public final RadioButton cbSensor2;

    @NonNull
    public final RadioButton cbStopReport;

    @NonNull
    public final CEditText edMinutes;

    @NonNull
    public final CEditText edRaisedVolts;

    @NonNull
    public final CEditText edRemovalVolts;

    @NonNull
    public final CEditText edSpeed;

    /**
     * Holds the RadioGroup as its own field alongside the individual RadioButton fields, so
     * callers can query the group or a single button.
     */
    @NonNull
    public final RadioGroup radio;

    @NonNull
    public final CTextView title;

    @NonNull
    public final CTextView tvEndDate;

    @NonNull
    public final CTextView tvStartDate;

    /**
     * Takes the views in alphabetical field order, plus the local field count the superclass uses
     * to size its observed-field tracking. The subclass passes 0.
     */
    protected ActivityReportsBinding(@NonNull Object _bindingComponent,
        @NonNull View _root,
        int _localFieldCount,
        @NonNull LinearLayout activitySetting,
        @NonNull ImageView btnBack,
        @NonNull ImageView btnEndDate,
        @NonNull CButton btnGridView,
        @NonNull CButton btnMapView,
        @NonNull CButton btnSatelliteView,
        @NonNull ImageView btnStartDate,
        @NonNull CButton btnViewReport,
        @NonNull RadioButton cbAllPointReport,
        @NonNull RadioButton cbAreaInoutReport,
        @NonNull RadioButton cbCityInoutReport,
        @NonNull RadioButton cbFuelRaisedReport,
        @NonNull RadioButton cbFuelRemovalReport,
        @NonNull RadioButton cbOverspeedReport,
        @NonNull RadioButton cbRunReport,
        @NonNull RadioButton cbSensor1,
        @NonNull RadioButton cbSensor2,
        @NonNull RadioButton cbStopReport,
        @NonNull CEditText edMinutes,
        @NonNull CEditText edRaisedVolts,
        @NonNull CEditText edRemovalVolts,
        @NonNull CEditText edSpeed,
        @NonNull RadioGroup radio,
        @NonNull CTextView title,
        @NonNull CTextView tvEndDate,
        @NonNull CTextView tvStartDate) {
        // The superclass must be constructed first. Each view is stored afterwards, so the fields
        // hold exactly the instances the subclass looked up.
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySetting = activitySetting;
        this.btnBack = btnBack;
        this.btnEndDate = btnEndDate;
        this.btnGridView = btnGridView;
        this.btnMapView = btnMapView;
        this.btnSatelliteView = btnSatelliteView;
        this.btnStartDate = btnStartDate;
        this.btnViewReport = btnViewReport;
        this.cbAllPointReport = cbAllPointReport;
        this.cbAreaInoutReport = cbAreaInoutReport;
        this.cbCityInoutReport = cbCityInoutReport;
        this.cbFuelRaisedReport = cbFuelRaisedReport;
        this.cbFuelRemovalReport = cbFuelRemovalReport;
        this.cbOverspeedReport = cbOverspeedReport;
        this.cbRunReport = cbRunReport;
        this.cbSensor1 = cbSensor1;
        this.cbSensor2 = cbSensor2;
        this.cbStopReport = cbStopReport;
        this.edMinutes = edMinutes;
        this.edRaisedVolts = edRaisedVolts;
        this.edRemovalVolts = edRemovalVolts;
        this.edSpeed = edSpeed;
        this.radio = radio;
        this.title = title;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil, so callers need no component of
     * their own. When attachToRoot is true, the inflated layout is added to root as with
     * LayoutInflater.
     */
    @NonNull
    public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root element's layout parameters are
     * not resolved against a parent. The caller adds the returned root view itself.
     */
    @NonNull
    public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_reports and returns the binding created for
        // that layout ID. The component is passed through unchanged.
        return ViewDataBinding.<ActivityReportsBinding>inflateInternal(inflater, R.layout.activity_reports, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityReportsBinding>inflateInternal(inflater, R.layout.activity_reports, null, false, component);
    }

    /**
     * Attaches to a view tree already inflated from activity_reports instead of inflating a new
     * one.
     */
    public static ActivityReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from activity_reports. The layout ID
        // tells the binding lookup which concrete class to build for that view.
        return (ActivityReportsBinding)bind(component, view, R.layout.activity_reports);
    }
}
