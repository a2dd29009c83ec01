/*
 * Holds the views of the stop-report screen built from R.layout.activity_stop_report. These are
 * back and download image buttons, title and vehicle-name text, a plain View named line and a
 * RecyclerView, all under a LinearLayout root exposed as activityVehicleDetail. Instances come
 * from inflate, which creates the tree, or from bind, which wraps an existing one. The fields
 * never change after construction.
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

public abstract class ActivityStopReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityVehicleDetail;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgDownloadReport;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View line;

  /**
   * Nothing here sets an adapter, so items appear only once a caller supplies one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CTextView tvTitle;

  @NonNull
  public final CTextView tvVehicleName;

  /**
   * Four parameters are CTextView or ImageView pairs. Swapped arguments of the same type compile
   * but bind the wrong views.
   */
  protected ActivityStopReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityVehicleDetail, ImageView btnBack, ImageView imgDownloadReport, View line,
      RecyclerView recyclerView, CTextView tvTitle, CTextView tvVehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVehicleDetail = activityVehicleDetail;
    this.btnBack = btnBack;
    this.imgDownloadReport = imgDownloadReport;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvVehicleName = tvVehicleName;
  }

  @NonNull
  public static ActivityStopReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStopReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root. With false, root only shapes the layout params.
    return ViewDataBinding.<ActivityStopReportBinding>inflateInternal(inflater, R.layout.activity_stop_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStopReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent that passes the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStopReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root has no container layout params until it
    // is added somewhere.
    return ViewDataBinding.<ActivityStopReportBinding>inflateInternal(inflater, R.layout.activity_stop_report, null, false, component);
  }

  /**
   * Does not inflate. The view must be the root of an activity_stop_report tree.
   */
  public static ActivityStopReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStopReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library resolving this layout id to this binding.
    return (ActivityStopReportBinding)bind(component, view, R.layout.activity_stop_report);
  }
}
