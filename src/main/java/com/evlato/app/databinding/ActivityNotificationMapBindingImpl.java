/*
 * Casts seven slots of a mapped view array into the seven final fields of
 * ActivityNotificationMapBinding. Nothing is bound as data: setVariable stores nothing,
 * onFieldChange ignores changes, and the rebind requested at construction only resets the dirty
 * flag.
 */
package com.evlato.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;

public class ActivityNotificationMapBindingImpl extends ActivityNotificationMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six IDs fill slots 1 to 6 and the root sits in slot 0, which gives the 7 passed to
        // mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btn_settings, 3);
        sViewsWithIds.put(R.id.btn2d, 4);
        sViewsWithIds.put(R.id.btnSatellite, 5);
        sViewsWithIds.put(R.id.btn3d, 6);
    }

    public ActivityNotificationMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: btn2d reads slot 4, btn3d
        // slot 6 and btnSatellite slot 5. The three CButton casts share a type, so swapping two
        // indexes still compiles and binds the wrong button.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.evlato.app.controls.CButton) bindings[4]
            , (com.evlato.app.controls.CButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.evlato.app.controls.CButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.evlato.app.controls.CTextView) bindings[2]
            );
        // Clears the root tag that mapBindings read, before setRootTag stores this binding on the
        // root.
        this.activityMap.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
