/*
 * Exposes the views of the stop-report map screen built from R.layout.activity_stop_report_map.
 * These are a back button, a settings button, title and vehicle-name text, three map-style
 * CButtons (2d, satellite, 3d), playback images for previous, play, pause and next, a SeekBar and
 * an animation-speed label, all under a LinearLayout root. inflate creates the tree and binding
 * together, and bind wraps an existing tree of this layout. Fields are final and set once by the
 * constructor.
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

public abstract class ActivityStopReportMapBinding extends ViewDataBinding {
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

  /**
   * ivNext through ivPrevious are four ImageView fields. Only the argument position in the
   * constructor keeps them apart.
   */
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  /**
   * The binding only holds the SeekBar. Its range and listener are configured elsewhere.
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
   * Takes fourteen views, with parameters sorted by field name rather than layout order. Of these,
   * three are CButton, six ImageView and three CTextView, so swapping two arguments of the same
   * type compiles but binds the wrong view.
   */
  protected ActivityStopReportMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityVehicleDetail, CButton btn2d, CButton btn3d,
      ImageView btnBack, CButton btnSatellite, ImageView btnSettings, ImageView ivNext,
      ImageView ivPause, ImageView ivPlay, ImageView ivPrevious, SeekBar seekbar, CTextView tvTitle,
      CTextView tvVehicleName, CTextView txtAnimationSpeed) {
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
  public static ActivityStopReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStopReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. When it is false, root only supplies layout params.
    return ViewDataBinding.<ActivityStopReportMapBinding>inflateInternal(inflater, R.layout.activity_stop_report_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStopReportMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent convenience form that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStopReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root carries no container layout params.
    return ViewDataBinding.<ActivityStopReportMapBinding>inflateInternal(inflater, R.layout.activity_stop_report_map, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_stop_report_map, without inflating.
   */
  public static ActivityStopReportMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStopReportMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the binding registered for this layout id.
    return (ActivityStopReportMapBinding)bind(component, view, R.layout.activity_stop_report_map);
  }
}
