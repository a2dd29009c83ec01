/*
 * Holds the geofence list layout's RecyclerView and SwipeRefreshLayout and offers static inflate
 * and bind methods for that layout. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_geofence_list, and each bind overload ends in ViewDataBinding.bind with
 * the same id. DataBindingUtil.getDefaultComponent() is used when no component is passed. The
 * protected constructor only stores the two views, so a subclass must find them and pass them in
 * order.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGeofenceListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments are positional: recyclerView comes first, then swipeRefresh.
     */
    protected FragmentGeofenceListBinding(Object bindingComponent, View root_, int localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself.
     */
    public static @NonNull FragmentGeofenceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static @NonNull FragmentGeofenceListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast narrows the library's return type to this class.
        return (FragmentGeofenceListBinding) androidx.databinding.ViewDataBinding.<FragmentGeofenceListBinding>inflateInternal(inflater, com.evlato.app.R.layout.fragment_geofence_list, root, attachToRoot, component);
    }

    public static @NonNull FragmentGeofenceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static @NonNull FragmentGeofenceListBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attachment, so the returned root stays detached.
        return (FragmentGeofenceListBinding) androidx.databinding.ViewDataBinding.<FragmentGeofenceListBinding>inflateInternal(inflater, com.evlato.app.R.layout.fragment_geofence_list, null, false, component);
    }

    /**
     * The view must be the root of an already inflated fragment_geofence_list layout.
     */
    public static @NonNull FragmentGeofenceListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGeofenceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding class is chosen by layout id, and the cast relies on that id mapping to this
        // class.
        return (FragmentGeofenceListBinding)bind(component, view, com.evlato.app.R.layout.fragment_geofence_list);
    }
}
