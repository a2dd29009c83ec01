/*
 * Gives typed access to the date-selection screen built from
 * R.layout.activity_speedometer_date_select: back, date, start-time and end-time image buttons, a
 * report CButton and four CTextView labels. inflate creates the tree and returns its binding, and
 * bind wraps a tree that already exists. Both end in ViewDataBinding with this layout id. The root
 * LinearLayout has no public field here, so callers reach it through getRoot().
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
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CTextView;

public abstract class ActivitySpeedometerDateSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDate;

  @NonNull
  public final ImageView btnEndTime;

  @NonNull
  public final ImageView btnStartTime;

  @NonNull
  public final CButton btnViewReport;

  @NonNull
  public final CTextView title;

  @NonNull
  public final CTextView tvDate;

  @NonNull
  public final CTextView tvEndDate;

  @NonNull
  public final CTextView tvStartDate;

  /**
   * Takes nine views: four ImageView and four CTextView share a type, so swapping two of them
   * compiles without error. The parameter order, not the layout order, decides which field gets
   * which view.
   */
  protected ActivitySpeedometerDateSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnDate, ImageView btnEndTime,
      ImageView btnStartTime, CButton btnViewReport, CTextView title, CTextView tvDate,
      CTextView tvEndDate, CTextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDate = btnDate;
    this.btnEndTime = btnEndTime;
    this.btnStartTime = btnStartTime;
    this.btnViewReport = btnViewReport;
    this.title = title;
    this.tvDate = tvDate;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @NonNull
  public static ActivitySpeedometerDateSelectBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivitySpeedometerDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. When it is false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivitySpeedometerDateSelectBinding>inflateInternal(inflater, R.layout.activity_speedometer_date_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeedometerDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySpeedometerDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the returned root has no container layout params yet.
    return ViewDataBinding.<ActivitySpeedometerDateSelectBinding>inflateInternal(inflater, R.layout.activity_speedometer_date_select, null, false, component);
  }

  /**
   * Wraps an existing tree without inflating. The view must come from
   * activity_speedometer_date_select.
   */
  public static ActivitySpeedometerDateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySpeedometerDateSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (ActivitySpeedometerDateSelectBinding)bind(component, view, R.layout.activity_speedometer_date_select);
  }
}
