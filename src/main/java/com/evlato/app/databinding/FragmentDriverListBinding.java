/*
 * Holds the driver list layout's RecyclerView and SwipeRefreshLayout and offers static inflate and
 * bind methods for that layout. Every inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_driver_list, and every bind path ends in ViewDataBinding.bind with the same
 * id. DataBindingUtil.getDefaultComponent() is used when no component is given. A subclass must
 * find the two views and pass them to the protected constructor.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDriverListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments are positional: recyclerView comes first, then swipeRefresh.
     */
    protected FragmentDriverListBinding(Object bindingComponent, View root_, int localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Fits a fragment's onCreateView, where the container is passed with attachToRoot false and
     * the fragment manager adds the view itself.
     */
    public static @NonNull FragmentDriverListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static @NonNull FragmentDriverListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast narrows the library's return type to this class.
        return (FragmentDriverListBinding) androidx.databinding.ViewDataBinding.<FragmentDriverListBinding>inflateInternal(inflater, com.evlato.app.R.layout.fragment_driver_list, root, attachToRoot, component);
    }

    public static @NonNull FragmentDriverListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static @NonNull FragmentDriverListBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attachment, so the returned root has no parent and no container
        // layout parameters.
        return (FragmentDriverListBinding) androidx.databinding.ViewDataBinding.<FragmentDriverListBinding>inflateInternal(inflater, com.evlato.app.R.layout.fragment_driver_list, null, false, component);
    }

    /**
     * The view must be the root of an already inflated fragment_driver_list layout.
     */
    public static @NonNull FragmentDriverListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDriverListBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind chooses the binding class by layout id, and the cast relies on that
        // id mapping to this class.
        return (FragmentDriverListBinding)bind(component, view, com.evlato.app.R.layout.fragment_driver_list);
    }
}
