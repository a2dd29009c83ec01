/*
 * Builds the fuel binding from an inflated tree and tracks whether a rebind is pending. The ID
 * table assigns eight views to slots 1 to 8, and mapBindings fills a nine-slot array with the root
 * ScrollView in slot 0. The private constructor reorders those slots into the superclass
 * parameters. There are no variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.evlato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;

public class FragmentFuelBindingImpl extends FragmentFuelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 follow the order of views in the layout. Adding slot 0 for the root gives
        // the array size of 9 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_last_filling, 1);
        sViewsWithIds.put(R.id.tv_last_filling_l, 2);
        sViewsWithIds.put(R.id.tv_km_from_filled, 3);
        sViewsWithIds.put(R.id.tv_average, 4);
        sViewsWithIds.put(R.id.tv_fuel_volt, 5);
        sViewsWithIds.put(R.id.tv_fuel, 6);
        sViewsWithIds.put(R.id.btn_fuel_graph, 7);
        sViewsWithIds.put(R.id.btn_add_fuel, 8);
    }
    /**
     * The root ScrollView in slot 0 has no table entry, so it is held only here.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentFuelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFuelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnAddFuel is the first argument but maps to slot 8 through R.id.btn_add_fuel, while
        // tvLastFilling, the seventh argument, takes slot 1.
        super(bindingComponent, root, 0
            , (com.evlato.app.controls.CButton) bindings[8]
            , (com.evlato.app.controls.CButton) bindings[7]
            , (com.evlato.app.controls.CTextView) bindings[4]
            , (com.evlato.app.controls.CTextView) bindings[6]
            , (com.evlato.app.controls.CTextView) bindings[5]
            , (com.evlato.app.controls.CTextView) bindings[3]
            , (com.evlato.app.controls.CTextView) bindings[1]
            , (com.evlato.app.controls.CTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it for later bind
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings.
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
        // Any variable id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. After it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
