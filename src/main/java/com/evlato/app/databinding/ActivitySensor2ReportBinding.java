/*
 * Holds typed references to the six views of the activity_sensor2_report layout: its root
 * LinearLayout, a back ImageView, a plain View, a RecyclerView and two CTextView fields. A binding
 * comes from inflating the layout or from binding a view already inflated from it. Factories
 * without a component take DataBindingUtil's default component and forward to deprecated overloads
 * with an Object component, which give R.layout.activity_sensor2_report to ViewDataBinding. Fields
 * are final and are assigned only in the protected constructor, called by the concrete subclass.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;

public abstract class ActivitySensor2ReportBinding extends ViewDataBinding {
  /**
   * The layout's root view, supplied from slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final LinearLayout activityVehicleDetail;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CTextView tvTitle;

  @NonNull
  public final CTextView tvVehicleName;

  /**
   * Parameters are in field-name order while slots are not; for example, line is slot 4 and
   * tvTitle slot 2, so the subclass does the reordering.
   */
  protected ActivitySensor2ReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityVehicleDetail,
      ImageView btnBack,
      View line,
      RecyclerView recyclerView,
      CTextView tvTitle,
      CTextView tvVehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVehicleDetail = activityVehicleDetail;
    this.btnBack = btnBack;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvVehicleName = tvVehicleName;
  }

  @NonNull
  public static ActivitySensor2ReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySensor2ReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the tree to root and using root only for layout
    // parameters.
    return ViewDataBinding.<ActivitySensor2ReportBinding>inflateInternal(inflater, R.layout.activity_sensor2_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySensor2ReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySensor2ReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, leaving the caller to place the returned root view.
    return ViewDataBinding.<ActivitySensor2ReportBinding>inflateInternal(inflater, R.layout.activity_sensor2_report, null, false, component);
  }

  public static ActivitySensor2ReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySensor2ReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view being the root of a tree inflated from activity_sensor2_report.
    return (ActivitySensor2ReportBinding)bind(component, view, R.layout.activity_sensor2_report);
  }
}
