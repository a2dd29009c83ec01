/*
 * Holds the main screen's fields: a toolbar, an ImageView map button, eight CButton menu entries
 * and a FrameLayout container. It also has static methods that inflate or bind activity_main. The
 * overloads without a component call DataBindingUtil.getDefaultComponent() and pass that to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding. A subclass maps the
 * views and passes them into the protected constructor.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;
import com.evlato.app.controls.CButton;

/**
 * The fields are public and final, so an activity reaches these views directly through the
 * binding, with no view lookup.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CButton btnAlerts;

  @NonNull
  public final CButton btnDrivers;

  @NonNull
  public final CButton btnFleetMap;

  @NonNull
  public final CButton btnGeofences;

  @NonNull
  public final CButton btnKmsSummary;

  /**
   * Typed as ImageView, unlike the other entries named btn, which are CButton.
   */
  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final CButton btnSettings;

  @NonNull
  public final CButton btnSupport;

  @NonNull
  public final CButton btnVehicles;

  /**
   * A FrameLayout that other content can be placed into.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Eleven views follow the binding component, root and local field count, in alphabetical order
   * of field name.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CButton btnAlerts,
      CButton btnDrivers,
      CButton btnFleetMap,
      CButton btnGeofences,
      CButton btnKmsSummary,
      ImageView btnMap,
      CButton btnSettings,
      CButton btnSupport,
      CButton btnVehicles,
      FrameLayout container,
      Toolbar toolbar) {
    // ViewDataBinding's setup runs before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlerts = btnAlerts;
    this.btnDrivers = btnDrivers;
    this.btnFleetMap = btnFleetMap;
    this.btnGeofences = btnGeofences;
    this.btnKmsSummary = btnKmsSummary;
    this.btnMap = btnMap;
    this.btnSettings = btnSettings;
    this.btnSupport = btnSupport;
    this.btnVehicles = btnVehicles;
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Chooses the default component and delegates to the four-argument inflate.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.activity_main; a different layout id would produce a binding whose view casts
    // fail.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * The no-parent overload.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root view is created unattached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The existing view must have been inflated from activity_main.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with the given component and casts to this class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
