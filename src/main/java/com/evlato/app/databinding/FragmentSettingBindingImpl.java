/*
 * Builds the concrete settings binding by finding every view of the layout in one pass over the
 * root tree and handing them to the parent constructor. A static table maps each view id to a slot
 * in the Object array that mapBindings fills, with slot 0 holding the root. The layout has no
 * variables or expressions, so rebinding tracks a single dirty flag. invalidateAll sets that flag,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.evlato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    /**
     * Null because no other layout is included with a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. For example, R.id.btn_pink maps to slot 1, so bindings[1]
        // is cast to ImageView and passed as btnPink. Slots must stay unique and below the count
        // given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_pink, 1);
        sViewsWithIds.put(R.id.btn_blue, 2);
        sViewsWithIds.put(R.id.btn_purple, 3);
        sViewsWithIds.put(R.id.btn_cyan, 4);
        sViewsWithIds.put(R.id.btn_green, 5);
        sViewsWithIds.put(R.id.btn_orange, 6);
        sViewsWithIds.put(R.id.btn_brown, 7);
        sViewsWithIds.put(R.id.btn_yellow, 8);
        sViewsWithIds.put(R.id.ll_map_normal, 9);
        sViewsWithIds.put(R.id.cb_map_normal, 10);
        sViewsWithIds.put(R.id.ll_map_satellite, 11);
        sViewsWithIds.put(R.id.cb_map_satellite, 12);
        sViewsWithIds.put(R.id.ll_map_terrain, 13);
        sViewsWithIds.put(R.id.cb_map_terrain, 14);
        sViewsWithIds.put(R.id.ll_map_hybrid, 15);
        sViewsWithIds.put(R.id.cb_map_hybrid, 16);
        sViewsWithIds.put(R.id.ll_enable_notification, 17);
        sViewsWithIds.put(R.id.cb_enable_notification, 18);
        sViewsWithIds.put(R.id.ll_noti_sound, 19);
        sViewsWithIds.put(R.id.cb_noti_sound, 20);
        sViewsWithIds.put(R.id.ll_noti_vibrate, 21);
        sViewsWithIds.put(R.id.cb_noti_vibrate, 22);
        sViewsWithIds.put(R.id.btn_ringtone, 23);
        sViewsWithIds.put(R.id.recyclerView, 24);
        sViewsWithIds.put(R.id.checkbox_hindi, 25);
        sViewsWithIds.put(R.id.checkbox_gujarati, 26);
        sViewsWithIds.put(R.id.recyclerViewAddress, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 28 slots: the 27 ids in the table plus the root LinearLayout in slot 0.
     */
    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the widget type in the layout, or construction fails with
     * ClassCastException. The arguments follow the parent's alphabetical parameter order, so the
     * slot numbers jump around, starting with bindings[2] for btnBlue.
     */
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.evlato.app.controls.CTextView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, after which setRootTag stores this binding on the root so
        // the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left every dirty bit set; this call narrows the flags to flag 0
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes and reads of the flags share this object's lock with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or any invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables to hold: the value is dropped and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields nothing is observed, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no view receives a value.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
