/*
 * Concrete binding for activity_date_select. A static table gives seventeen view ids slots 1 to
 * 17, and the library fills an 18-entry array from the inflated tree. The constructor casts those
 * slots into the parent's fields and keeps slot 0, the root LinearLayout, in a private field. No
 * data is bound, so the dirty flag only records a pending rebind, and executeBindings clears it.
 */
package com.evlato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;

public class ActivityDateSelectBindingImpl extends ActivityDateSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the indexes read in the private constructor below.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_start_date, 2);
        sViewsWithIds.put(R.id.btn_start_date, 3);
        sViewsWithIds.put(R.id.tv_end_date, 4);
        sViewsWithIds.put(R.id.btn_end_date, 5);
        // The RadioGroup takes slot 6, just before the first RadioButton at slot 7.
        sViewsWithIds.put(R.id.radio, 6);
        sViewsWithIds.put(R.id.cb_fuel_raised_report, 7);
        sViewsWithIds.put(R.id.ed_raised_volts, 8);
        sViewsWithIds.put(R.id.cb_fuel_removal_report, 9);
        sViewsWithIds.put(R.id.ed_removal_volts, 10);
        sViewsWithIds.put(R.id.cb_overspeed_report, 11);
        sViewsWithIds.put(R.id.ed_speed, 12);
        sViewsWithIds.put(R.id.cb_sensor_1, 13);
        sViewsWithIds.put(R.id.cb_sensor_2, 14);
        sViewsWithIds.put(R.id.cb_stop_report, 15);
        sViewsWithIds.put(R.id.ed_minutes, 16);
        sViewsWithIds.put(R.id.btn_view_report, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDateSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root in slot 0 plus seventeen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDateSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order, not slot order. For example, btnViewReport is the
        // fourth argument but reads slot 17, and tvStartDate is last but reads slot 2. Same-typed
        // views such as the four CEditText inputs would still pass the cast if their slots were
        // swapped.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.evlato.app.controls.CButton) bindings[17]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (com.evlato.app.controls.CEditText) bindings[16]
            , (com.evlato.app.controls.CEditText) bindings[8]
            , (com.evlato.app.controls.CEditText) bindings[10]
            , (com.evlato.app.controls.CEditText) bindings[12]
            , (android.widget.RadioGroup) bindings[6]
            , (com.evlato.app.controls.CTextView) bindings[4]
            , (com.evlato.app.controls.CTextView) bindings[2]
            );
        // The root gets no public field, so it is kept privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records the binding separately.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once everything is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it makes hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind.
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
