/*
 * Exposes the six id-bearing views of activity_all_point_report, the root LinearLayout among them.
 * Its inflate and bind factories route through the data binding library to a concrete subclass.
 * The protected constructor fills the final fields once, and the factories differ only in parent
 * handling and the binding component used.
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

public abstract class ActivityAllPointReportBinding extends ViewDataBinding {
  /**
   * This is the layout's root itself, exposed because it carries an id.
   */
  @NonNull
  public final LinearLayout activityVehicleDetail;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CTextView tvTitle;

  @NonNull
  public final CTextView tvVehicleName;

  /**
   * The parameter order must match what the subclass passes. The adjacent CTextView parameters
   * tvTitle and tvVehicleName would compile if swapped but would bind the wrong views.
   */
  protected ActivityAllPointReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityVehicleDetail, ImageView btnBack, View line, RecyclerView recyclerView,
      CTextView tvTitle, CTextView tvVehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVehicleDetail = activityVehicleDetail;
    this.btnBack = btnBack;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvVehicleName = tvVehicleName;
  }

  @NonNull
  public static ActivityAllPointReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllPointReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_all_point_report under the given parent settings and returns the subclass
    // the library builds.
    return ViewDataBinding.<ActivityAllPointReportBinding>inflateInternal(inflater, R.layout.activity_all_point_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllPointReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllPointReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree.
    return ViewDataBinding.<ActivityAllPointReportBinding>inflateInternal(inflater, R.layout.activity_all_point_report, null, false, component);
  }

  public static ActivityAllPointReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllPointReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from this layout.
    return (ActivityAllPointReportBinding)bind(component, view, R.layout.activity_all_point_report);
  }
}
