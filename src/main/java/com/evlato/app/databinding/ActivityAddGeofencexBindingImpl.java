/*
 * Concrete binding for activity_add_geofencex. A static table maps each id-bearing view to a slot,
 * the library collects the views into an array, and the constructor hands them to the parent's
 * fields. The layout declares no variables or expressions, so the rebinding cycle reduces to one
 * dirty word. invalidateAll sets it, requestRebind schedules executeBindings, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set. All reads and writes of
 * mDirtyFlags happen under the instance lock.
 */
package com.evlato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;

public class ActivityAddGeofencexBindingImpl extends ActivityAddGeofencexBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indices in the bindings array. Slot 0 is left for the
     * root, which has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices run from 1 to 30 without gaps, which is why the constructor asks mapBindings for
        // 31 slots. Adding an id means extending both this table and that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.btn_name, 2);
        sViewsWithIds.put(R.id.edt_km, 3);
        sViewsWithIds.put(R.id.btn_select_assets, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.btn_kids, 6);
        sViewsWithIds.put(R.id.tv_radius, 7);
        sViewsWithIds.put(R.id.seekbar, 8);
        sViewsWithIds.put(R.id.h_seek, 9);
        sViewsWithIds.put(R.id.w_seek, 10);
        sViewsWithIds.put(R.id.btn_heights, 11);
        sViewsWithIds.put(R.id.btn_h_plus, 12);
        sViewsWithIds.put(R.id.btn_h_minus, 13);
        sViewsWithIds.put(R.id.btn_widths, 14);
        sViewsWithIds.put(R.id.btn_w_plus, 15);
        sViewsWithIds.put(R.id.btn_w_minus, 16);
        sViewsWithIds.put(R.id.cb_in_alert, 17);
        sViewsWithIds.put(R.id.cb_out_alert, 18);
        sViewsWithIds.put(R.id.cb_sms_alert, 19);
        sViewsWithIds.put(R.id.cb_email_alert, 20);
        sViewsWithIds.put(R.id.btn_create, 21);
        sViewsWithIds.put(R.id.btn_map, 22);
        sViewsWithIds.put(R.id.map_options, 23);
        sViewsWithIds.put(R.id.btn_normal, 24);
        sViewsWithIds.put(R.id.btn_satellite, 25);
        sViewsWithIds.put(R.id.btn_hybrid, 26);
        sViewsWithIds.put(R.id.btn_height, 27);
        sViewsWithIds.put(R.id.btn_width, 28);
        sViewsWithIds.put(R.id.btn_shape, 29);
        sViewsWithIds.put(R.id.ed_search, 30);
    }
    /**
     * The root LinearLayout is kept here rather than in the parent because it has no public field
     * of its own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddGeofencexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 31-element array using this table. For
        // example, the view with id btn_create lands in bindings[21].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityAddGeofencexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is bound. Each cast pulls the slot
        // whose id matches the parent's parameter: back takes bindings[1] and btnCreate takes
        // bindings[21], even though the parameter list follows field order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.evlato.app.controls.CButton) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ToggleButton) bindings[27]
            , (android.widget.FrameLayout) bindings[11]
            , (com.evlato.app.controls.CButton) bindings[26]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (com.evlato.app.controls.CButton) bindings[2]
            , (com.evlato.app.controls.CButton) bindings[24]
            , (com.evlato.app.controls.CButton) bindings[25]
            , (com.evlato.app.controls.CButton) bindings[4]
            , (android.widget.ToggleButton) bindings[29]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ToggleButton) bindings[28]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.AutoCompleteTextView) bindings[30]
            , (com.evlato.app.controls.CEditText) bindings[3]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.SeekBar) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can later return it for that view.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind, which has no work to do.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because flags can be set from another thread while executeBindings clears them.
        synchronized(this) {
                // Assigns rather than ORs, since bit 0 is the only flag in use when there are no
                // variables.
                mDirtyFlags = 0x1L;
        }
        // Schedules pending bindings to run later instead of executing them immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll ran and executeBindings has not yet cleared it.
            // There are no child bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any id and stores nothing, because the layout has no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable ever registers, so no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag. No view properties are set, because the layout has no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The initializer runs after the parent constructor and before the
     * constructor body, where invalidateAll replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
