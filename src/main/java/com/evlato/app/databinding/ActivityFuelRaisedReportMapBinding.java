/*
 * Exposes the fuel-raised report map screen's views as typed, non-null public fields. It also
 * provides static ways to obtain them: inflate builds the activity_fuel_raised_report_map layout,
 * and bind attaches to a tree that already exists. The shorter overloads fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call into ViewDataBinding. The
 * class is abstract, so callers receive a subclass instance whose constructor supplied every view.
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

public abstract class ActivityFuelRaisedReportMapBinding extends ViewDataBinding {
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
   * Subclasses must pass the views in exactly this parameter order, because each argument is
   * stored unchanged into the field of the same position. Swapping two ImageView arguments would
   * compile and silently bind the wrong buttons. The local field count goes straight to
   * ViewDataBinding.
   */
  protected ActivityFuelRaisedReportMapBinding(Object _bindingComponent, View _root,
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
   * With attachToRoot false, the parent only supplies layout params; with true, the inflated tree
   * is also added to the parent.
   */
  @NonNull
  public static ActivityFuelRaisedReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both four-argument paths must name the same layout id as bind, or inflate and bind would
   * resolve to different layouts.
   */
  @Deprecated
  @NonNull
  public static ActivityFuelRaisedReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuelRaisedReportMapBinding>inflateInternal(inflater, R.layout.activity_fuel_raised_report_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityFuelRaisedReportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFuelRaisedReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFuelRaisedReportMapBinding>inflateInternal(inflater, R.layout.activity_fuel_raised_report_map, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; the cast in the other overload holds
   * only when that layout id maps to this binding class.
   */
  public static ActivityFuelRaisedReportMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFuelRaisedReportMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFuelRaisedReportMapBinding)bind(component, view, R.layout.activity_fuel_raised_report_map);
  }
}
