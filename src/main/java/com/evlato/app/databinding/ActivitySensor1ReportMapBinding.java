/*
 * Gives typed access to the thirteen views of activity_sensor1_report_map: the root LinearLayout,
 * three CButton fields, six ImageView fields, a SeekBar and two CTextView fields. Static inflate
 * overloads build the binding from a LayoutInflater, and bind overloads attach it to a view
 * already inflated from this layout. Overloads without a component use DataBindingUtil's default
 * and forward to deprecated versions that pass R.layout.activity_sensor1_report_map to
 * ViewDataBinding. The protected constructor is the only place the final fields are assigned, so
 * each holds the same view for the binding's lifetime.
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

public abstract class ActivitySensor1ReportMapBinding extends ViewDataBinding {
  /**
   * The layout's root, taken from slot 0 by the subclass.
   */
  @NonNull
  public final LinearLayout activityVehicleDetail;

  @NonNull
  public final CButton btn2d;

  @NonNull
  public final CButton btn3d;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CButton btnSatellite;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final CTextView tvTitle;

  @NonNull
  public final CTextView tvVehicleName;

  /**
   * Arguments arrive in field-name order, which differs from slot order; for example, ivNext is
   * slot 11 and ivPrevious is slot 8. Adding a view therefore means updating both this list and
   * the subclass casts.
   */
  protected ActivitySensor1ReportMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityVehicleDetail,
      CButton btn2d,
      CButton btn3d,
      ImageView btnBack,
      CButton btnSatellite,
      ImageView btnSettings,
      ImageView ivNext,
      ImageView ivPause,
      ImageView ivPlay,
      ImageView ivPrevious,
      SeekBar seekbar,
      CTextView tvTitle,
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
  public static ActivitySensor1ReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySensor1ReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters; with true, the tree
    // is added to it.
    return ViewDataBinding.<ActivitySensor1ReportMapBinding>inflateInternal(inflater, R.layout.activity_sensor1_report_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySensor1ReportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySensor1ReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivitySensor1ReportMapBinding>inflateInternal(inflater, R.layout.activity_sensor1_report_map, null, false, component);
  }

  public static ActivitySensor1ReportMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySensor1ReportMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_sensor1_report_map tree.
    return (ActivitySensor1ReportMapBinding)bind(component, view, R.layout.activity_sensor1_report_map);
  }
}
