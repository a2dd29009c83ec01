/*
 * Fills the reports screen binding. The static table assigns each of 25 view IDs an array slot,
 * and mapBindings collects the root and those views into a 26-slot array. The private constructor
 * casts the slots into the superclass fields. Nothing is bound from data, so the dirty flag only
 * records whether the rebind requested by the constructor has run.
 */
package com.evlato.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;

public class ActivityReportsBindingImpl extends ActivityReportsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root LinearLayout, so numbering starts at 1. The highest
        // slot, 25, sets the array size of 26 used below.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_start_date, 3);
        sViewsWithIds.put(R.id.btn_start_date, 4);
        sViewsWithIds.put(R.id.tv_end_date, 5);
        sViewsWithIds.put(R.id.btn_end_date, 6);
        sViewsWithIds.put(R.id.btn_map_view, 7);
        sViewsWithIds.put(R.id.btn_grid_view, 8);
        sViewsWithIds.put(R.id.btn_satellite_view, 9);
        sViewsWithIds.put(R.id.radio, 10);
        sViewsWithIds.put(R.id.cb_all_point_report, 11);
        sViewsWithIds.put(R.id.cb_stop_report, 12);
        sViewsWithIds.put(R.id.cb_overspeed_report, 13);
        sViewsWithIds.put(R.id.cb_area_inout_report, 14);
        sViewsWithIds.put(R.id.cb_city_inout_report, 15);
        sViewsWithIds.put(R.id.cb_fuel_removal_report, 16);
        sViewsWithIds.put(R.id.cb_fuel_raised_report, 17);
        sViewsWithIds.put(R.id.cb_run_report, 18);
        sViewsWithIds.put(R.id.cb_sensor_1, 19);
        sViewsWithIds.put(R.id.cb_sensor_2, 20);
        sViewsWithIds.put(R.id.ed_minutes, 21);
        sViewsWithIds.put(R.id.ed_speed, 22);
        sViewsWithIds.put(R.id.ed_removal_volts, 23);
        sViewsWithIds.put(R.id.ed_raised_volts, 24);
        sViewsWithIds.put(R.id.btn_view_report, 25);
    }

    public ActivityReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are read out of sequence; for
        // example, btnEndDate takes slot 6 right after btnBack takes slot 1. Adding a view means
        // updating both the table and this list, with matching slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.evlato.app.controls.CButton) bindings[8]
            , (com.evlato.app.controls.CButton) bindings[7]
            , (com.evlato.app.controls.CButton) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.evlato.app.controls.CButton) bindings[25]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[12]
            , (com.evlato.app.controls.CEditText) bindings[21]
            , (com.evlato.app.controls.CEditText) bindings[24]
            , (com.evlato.app.controls.CEditText) bindings[23]
            , (com.evlato.app.controls.CEditText) bindings[22]
            , (android.widget.RadioGroup) bindings[10]
            , (com.evlato.app.controls.CTextView) bindings[2]
            , (com.evlato.app.controls.CTextView) bindings[5]
            , (com.evlato.app.controls.CTextView) bindings[3]
            );
        // Removes the marker tag from the root layout once mapBindings has found it. setRootTag
        // then ties the root view to this binding.
        this.activitySetting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 leaves exactly one pending bit, which makes
                // hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed up is 0, so no
        // field change leads to a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in a rebind is clearing the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
