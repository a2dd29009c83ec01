/*
 * Exposes the fuel removal report map screen's views as typed, non-null public fields: the back
 * and settings buttons, three CButtons, four playback images, a SeekBar and two texts. The static
 * inflate methods build activity_fuel_removal_report_map, and the static bind methods wrap an
 * existing tree. The overloads without a component supply DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call ViewDataBinding. Only subclasses can construct
 * the class, and they must supply every view.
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

public abstract class ActivityFuelRemovalReportMapBinding extends ViewDataBinding {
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
   * Shared with whatever listener the screen attaches; this class sets no range or listener on it.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final CTextView tvTitle;

  @NonNull
  public final CTextView tvVehicleName;

  /**
   * Each argument goes unchanged into the field at the same position, so subclasses must keep this
   * order. Two ImageViews passed in swapped order would compile and wire the wrong controls.
   */
  protected ActivityFuelRemovalReportMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityVehicleDetail, CButton btn2d, CButton btn3d,
      ImageView btnBack, CButton btnSatellite, ImageView btnSettings, ImageView ivNext,
      ImageView ivPause, ImageView ivPlay, ImageView ivPrevious, SeekBar seekbar,
      CTextView tvTitle, CTextView tvVehicleName) {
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

  /**
   * With attachToRoot false, the parent only provides layout params; with true, the new tree is
   * added to the parent as well.
   */
  @NonNull
  public static ActivityFuelRemovalReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This layout id must match the one in bind, or inflate and bind would disagree on which layout
   * they expect.
   */
  @Deprecated
  @NonNull
  public static ActivityFuelRemovalReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuelRemovalReportMapBinding>inflateInternal(inflater, R.layout.activity_fuel_removal_report_map, root, attachToRoot, component);
  }

  /**
   * No parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityFuelRemovalReportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFuelRemovalReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFuelRemovalReportMapBinding>inflateInternal(inflater, R.layout.activity_fuel_removal_report_map, null, false, component);
  }

  /**
   * Wraps an already inflated tree; the cast in the other overload depends on this layout id
   * resolving to this class.
   */
  public static ActivityFuelRemovalReportMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFuelRemovalReportMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFuelRemovalReportMapBinding)bind(component, view, R.layout.activity_fuel_removal_report_map);
  }
}
