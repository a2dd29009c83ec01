/*
 * Exposes the geofence screen's views as typed, non-null fields: a RelativeLayout root, a Toolbar,
 * back and list images, grid and map CButtons, a floating action button and a FrameLayout content
 * area. The static inflate methods build the activity_geofence layout from an inflater, and the
 * static bind methods wrap a tree that already exists. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding. Instances come only from subclasses through the protected constructor.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evlato.app.R;
import com.evlato.app.controls.CButton;

public abstract class ActivityGeofenceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityVehicleDetail;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CButton btnGrid;

  @NonNull
  public final ImageView btnList;

  @NonNull
  public final CButton btnMap;

  /**
   * Named floatingAddGeoFeance as written. Callers must use this exact spelling.
   */
  @NonNull
  public final FloatingActionButton floatingAddGeoFeance;

  /**
   * A FrameLayout container, so other content can be placed into it at run time.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every view is stored unchanged into the field at the same position. btnGrid and btnMap are
   * both CButtons, so swapping them would still compile but wire the wrong buttons.
   */
  protected ActivityGeofenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityVehicleDetail, ImageView btnBack, CButton btnGrid, ImageView btnList,
      CButton btnMap, FloatingActionButton floatingAddGeoFeance, FrameLayout mainContent,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVehicleDetail = activityVehicleDetail;
    this.btnBack = btnBack;
    this.btnGrid = btnGrid;
    this.btnList = btnList;
    this.btnMap = btnMap;
    this.floatingAddGeoFeance = floatingAddGeoFeance;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params; with true, the inflated tree
   * is also added to the parent.
   */
  @NonNull
  public static ActivityGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Keep this layout id the same as in bind, so that inflate and bind agree on the layout.
   */
  @Deprecated
  @NonNull
  public static ActivityGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGeofenceBinding>inflateInternal(inflater, R.layout.activity_geofence, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static ActivityGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGeofenceBinding>inflateInternal(inflater, R.layout.activity_geofence, null, false, component);
  }

  /**
   * For a tree already inflated from activity_geofence; the cast in the other overload holds only
   * when that id resolves to this class.
   */
  public static ActivityGeofenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeofenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGeofenceBinding)bind(component, view, R.layout.activity_geofence);
  }
}
