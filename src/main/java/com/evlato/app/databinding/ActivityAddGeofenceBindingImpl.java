/*
 * Concrete binding for the add-geofence layout. A static table gives sixteen view ids slots 1 to
 * 16, and mapBindings walks the root into a 17-slot array with the root LinearLayout at slot 0.
 * The private constructor casts each slot into the typed parent fields and keeps the root as
 * mboundView0. With no variables or observed fields, binding work comes down to resetting the
 * dirty flag.
 */
package com.evlato.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CTextView;

public class ActivityAddGeofenceBindingImpl extends ActivityAddGeofenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the indices read in the private constructor: for example title
        // is put at 3 and later read as bindings[3] into a CTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn_name, 4);
        sViewsWithIds.put(R.id.cb_in_alert, 5);
        sViewsWithIds.put(R.id.cb_out_alert, 6);
        sViewsWithIds.put(R.id.cb_sms_alert, 7);
        sViewsWithIds.put(R.id.cb_email_alert, 8);
        sViewsWithIds.put(R.id.txtSelectDevice, 9);
        sViewsWithIds.put(R.id.txtOPenMap, 10);
        sViewsWithIds.put(R.id.btn_create, 11);
        sViewsWithIds.put(R.id.btn_map, 12);
        sViewsWithIds.put(R.id.btn_height, 13);
        sViewsWithIds.put(R.id.btn_width, 14);
        sViewsWithIds.put(R.id.btn_shape, 15);
        sViewsWithIds.put(R.id.ed_search, 16);
    }

    /**
     * Holds the root view, which has no public field in the parent binding.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1 (all bits set), so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddGeofenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: sixteen id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityAddGeofenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot numbers, so back
        // comes from slot 2 and btnCreate from slot 11.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (CButton) bindings[11]
                , (ToggleButton) bindings[13]
                , (ImageView) bindings[12]
                , (CButton) bindings[4]
                , (ToggleButton) bindings[15]
                , (ToggleButton) bindings[14]
                , (CheckBox) bindings[8]
                , (CheckBox) bindings[5]
                , (CheckBox) bindings[6]
                , (CheckBox) bindings[7]
                , (AutoCompleteTextView) bindings[16]
                , (CTextView) bindings[3]
                , (Toolbar) bindings[1]
                , (CTextView) bindings[10]
                , (CTextView) bindings[9]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the initial 0x1, reports pending work until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
