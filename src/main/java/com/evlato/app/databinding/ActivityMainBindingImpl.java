/*
 * Fills the main screen binding: eleven view ids map to slots 1 to 11. mapBindings gathers those
 * views and the root into a twelve-slot array. The private constructor casts each slot and passes
 * it to the superclass in alphabetical field order. A single flag bit tracks whether a binding
 * pass is due; invalidateAll sets it and executeBindings clears it.
 */
package com.evlato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // The table runs from the toolbar (slot 1) through the menu buttons to the container (slot
        // 11).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_map, 2);
        sViewsWithIds.put(R.id.btn_vehicles, 3);
        sViewsWithIds.put(R.id.btn_fleet_map, 4);
        sViewsWithIds.put(R.id.btn_drivers, 5);
        sViewsWithIds.put(R.id.btn_kms_summary, 6);
        sViewsWithIds.put(R.id.btn_settings, 7);
        sViewsWithIds.put(R.id.btn_geofences, 8);
        sViewsWithIds.put(R.id.btn_alerts, 9);
        sViewsWithIds.put(R.id.btn_support, 10);
        sViewsWithIds.put(R.id.container, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers slot 0 for the root and slots 1 to 11 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by field name, so slots are taken out of order; btnAlerts comes
        // first from bindings[9] and toolbar last from bindings[1].
        super(bindingComponent, root, 0
            , (com.evlato.app.controls.CButton) bindings[9]
            , (com.evlato.app.controls.CButton) bindings[5]
            , (com.evlato.app.controls.CButton) bindings[4]
            , (com.evlato.app.controls.CButton) bindings[8]
            , (com.evlato.app.controls.CButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.evlato.app.controls.CButton) bindings[7]
            , (com.evlato.app.controls.CButton) bindings[10]
            , (com.evlato.app.controls.CButton) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root is stored from slot 0 as a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setTag(null) clears the root's plain tag, and setRootTag ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so the binding starts out dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only bit 0, the one bit listed in the flag mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables; the argument is dropped and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag only, since no view property depends on data.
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
