/*
 * Concrete binding for activity_city_in_out_report_map. A static table assigns slots 1 to 12 to
 * view ids, the library fills a 13-entry array while walking the tree, and the constructor casts
 * each slot into the parent's fields. The root from slot 0 becomes activityVehicleDetail. No data
 * is bound, so the dirty flag only marks a pending rebind, and executeBindings clears it.
 */
package com.evlato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;

public class ActivityCityInOutReportMapBindingImpl extends ActivityCityInOutReportMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes read in the private constructor.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_settings, 3);
        sViewsWithIds.put(R.id.tv_vehicle_name, 4);
        sViewsWithIds.put(R.id.btn2d, 5);
        sViewsWithIds.put(R.id.btnSatellite, 6);
        sViewsWithIds.put(R.id.btn3d, 7);
        sViewsWithIds.put(R.id.iv_previous, 8);
        sViewsWithIds.put(R.id.iv_play, 9);
        sViewsWithIds.put(R.id.iv_pause, 10);
        sViewsWithIds.put(R.id.iv_next, 11);
        sViewsWithIds.put(R.id.seekbar, 12);
    }

    public ActivityCityInOutReportMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCityInOutReportMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads a fixed slot. For example, btn2d comes from slot 5, btnSatellite
        // from 6 and btn3d from 7. Those three share a type, as do the four image controls, so
        // reading the wrong slot would still pass the cast and wire the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.evlato.app.controls.CButton) bindings[5]
            , (com.evlato.app.controls.CButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.evlato.app.controls.CButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.SeekBar) bindings[12]
            , (com.evlato.app.controls.CTextView) bindings[2]
            , (com.evlato.app.controls.CTextView) bindings[4]
            );
        // Clears the plain tag on the root; the binding is recorded separately by setRootTag.
        this.activityVehicleDetail.setTag(null);
        setRootTag(root);
        // Requested after all fields are set, so the first rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding dirty.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the all-ones start value, means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is kept; every variable id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
