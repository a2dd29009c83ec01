/*
 * Concrete binding for the add-fuel layout. A static table gives four view ids slots 1 to 4,
 * mapBindings fills a slot array from the view tree with the root at slot 0, and the private
 * constructor casts each slot into the typed parent fields. The layout has no variables or
 * observed fields, so a rebind only clears the dirty flag.
 */
package com.evlato.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CEditText;
import com.evlato.app.controls.CTextView;

public class ActivityAddFuelBindingImpl extends ActivityAddFuelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.ed_fuel_liters, 3);
        sViewsWithIds.put(R.id.btn_add_fuel, 4);
    }

    private long mDirtyFlags = -1L;

    public ActivityAddFuelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAddFuelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (CButton) bindings[4]
                , (ImageView) bindings[1]
                , (CEditText) bindings[3]
                , (CTextView) bindings[2]
        );
        // The root's layout tag is cleared first, then setRootTag tags the root with this binding.
        this.activityMap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks everything dirty; requestRebind schedules executeBindings, which
            // resets the flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
