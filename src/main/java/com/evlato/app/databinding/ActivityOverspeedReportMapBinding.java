/*
 * Declares the typed binding for R.layout.activity_overspeed_report_map: thirteen final view
 * fields and static factories. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and passes it to its deprecated twin. That twin calls the
 * ViewDataBinding inflateInternal or bind with this layout id and casts the result. A subclass
 * supplies the views through the protected constructor.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CTextView;

/**
 * Abstract: instances come only from the factories below or from a subclass calling the protected
 * constructor.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityOverspeedReportMapBinding extends ViewDataBinding {

  /**
   * Root view of the layout. Like every field here, it is final and set once, in the constructor.
   */
  public final LinearLayout activityVehicleDetail;

  public final CButton btn2d;

  public final CButton btn3d;

  public final ImageView btnBack;

  public final CButton btnSatellite;

  public final ImageView btnSettings;

  /**
   * The four fields ivNext to ivPrevious share their type with btnBack and btnSettings, so only
   * argument position tells these six apart in the constructor.
   */
  public final ImageView ivNext;

  public final ImageView ivPause;

  public final ImageView ivPlay;

  public final ImageView ivPrevious;

  public final SeekBar seekbar;

  public final CTextView tvTitle;

  public final CTextView tvVehicleName;

  /**
   * Parameters come in this fixed order. Six are ImageView and three are CButton, so a subclass
   * that swaps two arguments of the same type compiles and binds the wrong view. Null arguments
   * are stored as given, with no check.
   */
  protected ActivityOverspeedReportMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityVehicleDetail, CButton btn2d, CButton btn3d,
      ImageView btnBack, CButton btnSatellite, ImageView btnSettings, ImageView ivNext,
      ImageView ivPause, ImageView ivPlay, ImageView ivPrevious, SeekBar seekbar, CTextView tvTitle,
      CTextView tvVehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVehicleDetail = activityVehicleDetail;
    this.btn2d = btn2d;
    this.btn3d = btn3d;
    this.btnBack = btnBack;
    this.btnSatellite = btnSatellite;
    this.btnSettings = btnSettings;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.seekbar = seekbar;
    this.tvTitle = tvTitle;
    this.tvVehicleName = tvVehicleName;
  }

  @NonNull
  public static ActivityOverspeedReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with a null root, no parent
    // layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} after setting the
   *   default component with {@code DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityOverspeedReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked at compile time; the object comes from the library's binding lookup
    // for this layout id.
    return (ActivityOverspeedReportMapBinding)ViewDataBinding.<ActivityOverspeedReportMapBinding>inflateInternal(inflater, R.layout.activity_overspeed_report_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOverspeedReportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} after setting the
   *   default component with {@code DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @Deprecated
  public static ActivityOverspeedReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is created detached, with no parent layout params.
    return (ActivityOverspeedReportMapBinding)ViewDataBinding.<ActivityOverspeedReportMapBinding>inflateInternal(inflater, R.layout.activity_overspeed_report_map, null, false, component);
  }

  @NonNull
  public static ActivityOverspeedReportMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)} after setting the
   *   default component with {@code DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityOverspeedReportMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout; the component may be null.
    return (ActivityOverspeedReportMapBinding)bind(component, view, R.layout.activity_overspeed_report_map);
  }
}
