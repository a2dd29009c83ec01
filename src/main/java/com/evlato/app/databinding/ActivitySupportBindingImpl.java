/*
 * Connects the support screen's inflated views to the fields of ActivitySupportBinding and tracks
 * whether a rebind is pending. A static table gives six view IDs a slot each. The public
 * constructor lets mapBindings fill a seven-slot array from the view tree, and the private
 * constructor hands those slots to the superclass in its parameter order. The layout has no
 * variables and no observed fields, so a rebind only clears a dirty flag.
 */
package com.evlato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;

public class ActivitySupportBindingImpl extends ActivitySupportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are slots in the array filled by mapBindings. Slot 0 holds
        // the root, so the highest slot, 6, sets the array size of 7 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ed_mobile_number, 3);
        sViewsWithIds.put(R.id.ed_problem, 4);
        sViewsWithIds.put(R.id.ed_description, 5);
        sViewsWithIds.put(R.id.btn_send, 6);
    }

    public ActivitySupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters. For example, slot 6 (btn_send)
        // goes in as the CButton, and slot 2 (tv_title) goes in last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.evlato.app.controls.CButton) bindings[6]
            , (com.evlato.app.controls.CEditText) bindings[5]
            , (com.evlato.app.controls.CEditText) bindings[3]
            , (com.evlato.app.controls.CEditText) bindings[4]
            , (com.evlato.app.controls.CTextView) bindings[2]
            );
        // Slot 0 is the root view, held here as activityVehicleDetail. Its tag is cleared first,
        // and then setRootTag stores this binding on root so a later bind lookup finds it.
        this.activityVehicleDetail.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first executeBindings.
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
            // Any non-zero value counts as pending, and executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
