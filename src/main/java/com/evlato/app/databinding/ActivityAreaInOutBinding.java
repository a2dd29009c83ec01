/*
 * Holds the thirteen id-bearing views of activity_area_in_out, the root LinearLayout among them.
 * Its inflate and bind factories pass this layout's id to the data binding library, which builds
 * and returns the matching subclass. The fields and types match those of
 * ActivityAllPointReportMapBinding, except that there is no txtAnimationSpeed field.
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
 * Abstract, so app code reaches the views only through the public final fields, which are set
 * once.
 */
public abstract class ActivityAreaInOutBinding extends ViewDataBinding {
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
   * Parameters follow field order, and the subclass must pass the views in this exact sequence.
   * Same-typed neighbours, such as the four ImageView playback fields, would compile if swapped
   * but would bind the wrong views.
   */
  protected ActivityAreaInOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityVehicleDetail, CButton btn2d, CButton btn3d, ImageView btnBack,
      CButton btnSatellite, ImageView btnSettings, ImageView ivNext, ImageView ivPause,
      ImageView ivPlay, ImageView ivPrevious, SeekBar seekbar, CTextView tvTitle,
      CTextView tvVehicleName) {
    // Stores the component and root before any view field is assigned.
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
  public static ActivityAreaInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_area_in_out with the given parent settings and returns the library-built
    // subclass.
    return ViewDataBinding.<ActivityAreaInOutBinding>inflateInternal(inflater, R.layout.activity_area_in_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAreaInOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false always yields a detached tree.
    return ViewDataBinding.<ActivityAreaInOutBinding>inflateInternal(inflater, R.layout.activity_area_in_out, null, false, component);
  }

  public static ActivityAreaInOutBinding bind(@NonNull View view) {
    // Wraps an already inflated tree. The view passed in must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaInOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this layout's subclass.
    return (ActivityAreaInOutBinding)bind(component, view, R.layout.activity_area_in_out);
  }
}
