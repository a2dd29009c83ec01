/*
 * Fills the vehicle detail binding from an inflated view tree and tracks whether a rebind is
 * pending. A static table maps twenty-nine view IDs to slots 1 to 29. mapBindings walks the tree
 * from root and places each matched view in a thirty-slot array, with the root in slot 0. The
 * private constructor then passes the slots to the superclass in its parameter order. The layout
 * has no variables or observed fields, so invalidation only sets a dirty flag that executeBindings
 * clears.
 */
package com.evlato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;

public class ActivityVehicleDetailBindingImpl extends ActivityVehicleDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of views in the layout, not the alphabetical order of the
        // superclass parameters. Adding a view needs a new slot here, a larger array size below
        // and a new argument in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_changeMarker, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.iv_status, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.btn_speed, 7);
        sViewsWithIds.put(R.id.tv_speed, 8);
        sViewsWithIds.put(R.id.tv_location, 9);
        sViewsWithIds.put(R.id.btn_map, 10);
        sViewsWithIds.put(R.id.iv_map, 11);
        sViewsWithIds.put(R.id.btn_info, 12);
        sViewsWithIds.put(R.id.iv_info, 13);
        sViewsWithIds.put(R.id.btn_reports, 14);
        sViewsWithIds.put(R.id.iv_reports, 15);
        sViewsWithIds.put(R.id.btn_lock, 16);
        sViewsWithIds.put(R.id.iv_lock, 17);
        sViewsWithIds.put(R.id.btn_messages, 18);
        sViewsWithIds.put(R.id.iv_messages, 19);
        sViewsWithIds.put(R.id.btn_route, 20);
        sViewsWithIds.put(R.id.iv_route, 21);
        sViewsWithIds.put(R.id.btn_dialer, 22);
        sViewsWithIds.put(R.id.iv_dialer, 23);
        sViewsWithIds.put(R.id.btn_near_by, 24);
        sViewsWithIds.put(R.id.iv_near_by, 25);
        sViewsWithIds.put(R.id.btn_share, 26);
        sViewsWithIds.put(R.id.iv_share, 27);
        sViewsWithIds.put(R.id.btn_history, 28);
        sViewsWithIds.put(R.id.iv_history, 29);
    }

    public ActivityVehicleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size, 30, is the highest slot, 29, plus one for the root in slot 0. It must stay
        // larger than every slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityVehicleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes its slot from the table. R.id.tv_name maps to 4, so bindings[4]
        // becomes tvName, the twenty-seventh view argument. A wrong index would hand the wrong
        // view to a field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (com.evlato.app.controls.CTextView) bindings[9]
            , (com.evlato.app.controls.CTextView) bindings[4]
            , (com.evlato.app.controls.CTextView) bindings[8]
            , (com.evlato.app.controls.CTextView) bindings[6]
            , (com.evlato.app.controls.CTextView) bindings[2]
            );
        // Slot 0 is the root view. Its tag is cleared before setRootTag stores this binding on
        // root for later bind lookups.
        this.activityVehicleDetail.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the write to the long flag visible to hasPendingBindings and
        // executeBindings on other threads. requestRebind runs outside the lock.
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
        // Every variable id is accepted and ignored, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag is the whole rebind. After
        // it, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
