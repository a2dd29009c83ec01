/*
 * Holds the fuel layout's two CButtons and six CTextViews and offers static inflate and bind
 * methods for that layout. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_fuel, and the bind overloads end in ViewDataBinding.bind with the same id. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent(). A concrete subclass finds the
 * eight views and hands them to the protected constructor.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFuelBinding extends ViewDataBinding {

    /**
     * All eight views are set once in the constructor and read directly by callers. None can be
     * replaced afterwards.
     */
    public final com.evlato.app.controls.CButton btnAddFuel;
    public final com.evlato.app.controls.CButton btnFuelGraph;
    public final com.evlato.app.controls.CTextView tvAverage;
    public final com.evlato.app.controls.CTextView tvFuel;
    public final com.evlato.app.controls.CTextView tvFuelVolt;
    public final com.evlato.app.controls.CTextView tvKmFromFilled;
    public final com.evlato.app.controls.CTextView tvLastFilling;
    public final com.evlato.app.controls.CTextView tvLastFillingL;

    /**
     * Arguments are positional and follow the field order above, so the subclass must supply its
     * array slots in this same order.
     */
    protected FragmentFuelBinding(Object bindingComponent, View root_, int localFieldCount
        , @NonNull com.evlato.app.controls.CButton btnAddFuel, @NonNull com.evlato.app.controls.CButton btnFuelGraph, @NonNull com.evlato.app.controls.CTextView tvAverage, @NonNull com.evlato.app.controls.CTextView tvFuel, @NonNull com.evlato.app.controls.CTextView tvFuelVolt, @NonNull com.evlato.app.controls.CTextView tvKmFromFilled, @NonNull com.evlato.app.controls.CTextView tvLastFilling, @NonNull com.evlato.app.controls.CTextView tvLastFillingL
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnAddFuel = btnAddFuel;
        this.btnFuelGraph = btnFuelGraph;
        this.tvAverage = tvAverage;
        this.tvFuel = tvFuel;
        this.tvFuelVolt = tvFuelVolt;
        this.tvKmFromFilled = tvKmFromFilled;
        this.tvLastFilling = tvLastFilling;
        this.tvLastFillingL = tvLastFillingL;
    }

    /**
     * Delegates with the default component. With attachToRoot false, root only supplies layout
     * parameters and the new view is not added to it.
     */
    public static @NonNull FragmentFuelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static @NonNull FragmentFuelBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, and the cast narrows the
        // library's return type to this class.
        return (FragmentFuelBinding) androidx.databinding.ViewDataBinding.<FragmentFuelBinding>inflateInternal(inflater, com.evlato.app.R.layout.fragment_fuel, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root is detached and has no container layout parameters.
     */
    public static @NonNull FragmentFuelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static @NonNull FragmentFuelBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFuelBinding) androidx.databinding.ViewDataBinding.<FragmentFuelBinding>inflateInternal(inflater, com.evlato.app.R.layout.fragment_fuel, null, false, component);
    }

    /**
     * The view must be the root of an already inflated fragment_fuel layout.
     */
    public static @NonNull FragmentFuelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFuelBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding class is chosen by layout id, and the cast relies on that id mapping to this
        // class.
        return (FragmentFuelBinding)bind(component, view, com.evlato.app.R.layout.fragment_fuel);
    }
}
