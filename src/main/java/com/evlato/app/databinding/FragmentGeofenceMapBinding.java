/*
 * Declares the typed handle for the geofence-map layout, which exposes its imageTrans view, along
 * with the static entry points that create one. Every inflate overload either supplies
 * DataBindingUtil's default component or takes one as an Object, and each ends in inflateInternal
 * with R.layout.fragment_geofence_map. bind wraps a tree that is already inflated in the same way.
 * The concrete subclass finds the image view and fills imageTrans through the protected
 * constructor.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;

public abstract class FragmentGeofenceMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTrans;

  protected FragmentGeofenceMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTrans) {
    // The local field count is the number of observable objects the subclass tracks; the
    // geofence-map subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTrans = imageTrans;
  }

  @NonNull
  public static FragmentGeofenceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params and
    // the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGeofenceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeofenceMapBinding>inflateInternal(inflater, R.layout.fragment_geofence_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeofenceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGeofenceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the tree is created detached and the caller adds the
    // binding's root to a container itself.
    return ViewDataBinding.<FragmentGeofenceMapBinding>inflateInternal(inflater, R.layout.fragment_geofence_map, null, false, component);
  }

  public static FragmentGeofenceMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGeofenceMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built over the view, so the cast holds only for
    // a view inflated from this layout.
    return (FragmentGeofenceMapBinding)bind(component, view, R.layout.fragment_geofence_map);
  }
}
