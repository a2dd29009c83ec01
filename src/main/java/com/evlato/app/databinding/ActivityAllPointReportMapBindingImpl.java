/*
 * Concrete binding for activity_all_point_report_map. Thirteen ids map to slots 1 to 13,
 * mapBindings fills a fourteen-slot array with the root in slot 0, and the constructor casts each
 * slot into the parent's fields. Because the layout binds no variables, rebinding only moves
 * mDirtyFlags from 1 back to 0 under the instance lock.
 */
package com.evlato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;

public class ActivityAllPointReportMapBindingImpl extends ActivityAllPointReportMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys must match the ids used in the layout exactly. Values must stay unique and
        // gap-free, because they index the array sized below.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.txtAnimationSpeed, 13);
    }

    public ActivityAllPointReportMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 14 is one more than the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAllPointReportMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table, not the parameter list. btn2d is bindings[5] and btn3d is
        // bindings[7], because btnSatellite took slot 6.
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
            , (com.evlato.app.controls.CTextView) bindings[13]
            );
        // The root is held as activityVehicleDetail, so its tag is cleared through that field.
        this.activityVehicleDetail.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind that has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for any id and keeps nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no observed change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole of the binding step, since there are no expressions
            // to evaluate.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until invalidateAll in the constructor replaces the value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
