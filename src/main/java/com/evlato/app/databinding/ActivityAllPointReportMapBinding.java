/*
 * Exposes the fourteen id-bearing views of activity_all_point_report_map, the root LinearLayout
 * included. It offers inflate and bind factories that all end in the data binding library's
 * inflateInternal or bind with this layout's id. The library returns its concrete subclass, whose
 * constructor fills the final fields once. The subclass must pass the views in the exact order the
 * protected constructor declares.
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
 * Abstract, so app code holds this type and reaches each view only through its public final
 * fields.
 */
public abstract class ActivityAllPointReportMapBinding extends ViewDataBinding {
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

  /**
   * A SeekBar held directly, so callers attach listeners and read progress on it themselves.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final CTextView tvTitle;

  @NonNull
  public final CTextView tvVehicleName;

  @NonNull
  public final CTextView txtAnimationSpeed;

  /**
   * Parameters follow field order, and the subclass must pass the views in exactly this sequence.
   * The adjacent ImageView parameters ivNext, ivPause, ivPlay and ivPrevious would compile if
   * swapped but would reach the wrong views.
   */
  protected ActivityAllPointReportMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityVehicleDetail, CButton btn2d, CButton btn3d,
      ImageView btnBack, CButton btnSatellite, ImageView btnSettings, ImageView ivNext,
      ImageView ivPause, ImageView ivPlay, ImageView ivPrevious, SeekBar seekbar, CTextView tvTitle,
      CTextView tvVehicleName, CTextView txtAnimationSpeed) {
    // Stores the component and root and sizes the observer table before any view field is
    // assigned.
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
    this.txtAnimationSpeed = txtAnimationSpeed;
  }

  @NonNull
  public static ActivityAllPointReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllPointReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_all_point_report_map and returns the concrete binding chosen for that
    // layout id.
    return ViewDataBinding.<ActivityAllPointReportMapBinding>inflateInternal(inflater, R.layout.activity_all_point_report_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllPointReportMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllPointReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree.
    return ViewDataBinding.<ActivityAllPointReportMapBinding>inflateInternal(inflater, R.layout.activity_all_point_report_map, null, false, component);
  }

  public static ActivityAllPointReportMapBinding bind(@NonNull View view) {
    // Wraps an existing tree. The view passed in must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllPointReportMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick this layout's subclass, which is what makes the cast
    // hold.
    return (ActivityAllPointReportMapBinding)bind(component, view, R.layout.activity_all_point_report_map);
  }
}
