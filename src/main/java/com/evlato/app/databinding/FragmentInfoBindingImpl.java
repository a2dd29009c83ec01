/*
 * Concrete binding for the info layout. One pass of mapBindings over the ScrollView root fills a
 * 25-slot array: slot 0 holds the root and slots 1 to 24 hold the ids listed in the static block.
 * The private constructor casts each slot and passes it to the superclass in that class's
 * alphabetical parameter order. Nothing is bound from data. invalidateAll and executeBindings only
 * set and clear a one-bit dirty flag under the instance lock, and hasPendingBindings reads that
 * flag.
 */
package com.evlato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;

public class FragmentInfoBindingImpl extends FragmentInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The constructor below must read each field from the slot given here. For example,
        // tv_vehicle_name is slot 1 and reaches the superclass as its twenty-second view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_vehicle_name, 1);
        sViewsWithIds.put(R.id.tv_address, 2);
        sViewsWithIds.put(R.id.tv_sim, 3);
        sViewsWithIds.put(R.id.tv_imei, 4);
        sViewsWithIds.put(R.id.tv_today_KM, 5);
        sViewsWithIds.put(R.id.tv_ordometer_total, 6);
        sViewsWithIds.put(R.id.tv_hsensor1, 7);
        sViewsWithIds.put(R.id.tv_sensor1, 8);
        sViewsWithIds.put(R.id.tv_hsensor2, 9);
        sViewsWithIds.put(R.id.tv_sensor2, 10);
        sViewsWithIds.put(R.id.tv_last_speed, 11);
        sViewsWithIds.put(R.id.tv_idle_time, 12);
        sViewsWithIds.put(R.id.tv_ignition, 13);
        sViewsWithIds.put(R.id.tv_last_updated, 14);
        sViewsWithIds.put(R.id.tv_vehicle_total_running, 15);
        sViewsWithIds.put(R.id.tv_vehicle_total_halt, 16);
        sViewsWithIds.put(R.id.tv_total_distance, 17);
        sViewsWithIds.put(R.id.ll_gps_status, 18);
        sViewsWithIds.put(R.id.tv_gps_status_label, 19);
        sViewsWithIds.put(R.id.tv_gps_status, 20);
        sViewsWithIds.put(R.id.ll_battery_status, 21);
        sViewsWithIds.put(R.id.tv_battery_status_label, 22);
        sViewsWithIds.put(R.id.tv_battery_status, 23);
        sViewsWithIds.put(R.id.tv_vehicle_expiry_date, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root plus the 24 registered ids; every slot index the private constructor
        // reads must be below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is bindings[21], the battery LinearLayout, because the
        // superclass lists llBatteryStatus first; ll_gps_status from slot 18 comes second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (com.evlato.app.controls.CTextView) bindings[2]
            , (com.evlato.app.controls.CTextView) bindings[23]
            , (com.evlato.app.controls.CTextView) bindings[22]
            , (com.evlato.app.controls.CTextView) bindings[20]
            , (com.evlato.app.controls.CTextView) bindings[19]
            , (com.evlato.app.controls.CTextView) bindings[7]
            , (com.evlato.app.controls.CTextView) bindings[9]
            , (com.evlato.app.controls.CTextView) bindings[12]
            , (com.evlato.app.controls.CTextView) bindings[13]
            , (com.evlato.app.controls.CTextView) bindings[4]
            , (com.evlato.app.controls.CTextView) bindings[11]
            , (com.evlato.app.controls.CTextView) bindings[14]
            , (com.evlato.app.controls.CTextView) bindings[6]
            , (com.evlato.app.controls.CTextView) bindings[8]
            , (com.evlato.app.controls.CTextView) bindings[10]
            , (com.evlato.app.controls.CTextView) bindings[3]
            , (com.evlato.app.controls.CTextView) bindings[5]
            , (com.evlato.app.controls.CTextView) bindings[17]
            , (com.evlato.app.controls.CTextView) bindings[24]
            , (com.evlato.app.controls.CTextView) bindings[1]
            , (com.evlato.app.controls.CTextView) bindings[16]
            , (com.evlato.app.controls.CTextView) bindings[15]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears any tag the root carried from inflation; setRootTag then records this binding on
        // the root view so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit. It narrows the flag to 0x1 and
        // schedules the first executeBindings.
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
        // No variable fields exist, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, since the local field count is 0, so there is
        // nothing whose change could trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared. No view property is written, so the views keep whatever is
            // set on them elsewhere.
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
