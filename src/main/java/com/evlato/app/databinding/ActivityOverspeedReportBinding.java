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

/**
 * Gives direct references to the views of R.layout.activity_overspeed_report. The layout declares
 * no variables.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityOverspeedReportBinding extends ViewDataBinding {

  public final LinearLayout activityVehicleDetail;

  public final ImageView btnBack;

  public final View line;

  public final RecyclerView recyclerView;

  public final CTextView tvTitle;

  public final CTextView tvVehicleName;

  /**
   * Parameters follow field-name order. tvTitle and tvVehicleName are both CTextView, so passing
   * them in the wrong order compiles but shows text in the wrong place.
   */
  protected ActivityOverspeedReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityVehicleDetail, ImageView btnBack, View line,
      RecyclerView recyclerView, CTextView tvTitle, CTextView tvVehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVehicleDetail = activityVehicleDetail;
    this.btnBack = btnBack;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvVehicleName = tvVehicleName;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Even when it is false, root
   * still supplies the layout params.
   */
  @NonNull
  public static ActivityOverspeedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and that is accepted here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} after setting the
   *   default component with {@code DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityOverspeedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOverspeedReportBinding)ViewDataBinding.<ActivityOverspeedReportBinding>inflateInternal(inflater, R.layout.activity_overspeed_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params stay unresolved until the view is added
   * to a container.
   */
  @NonNull
  public static ActivityOverspeedReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} after setting the
   *   default component with {@code DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @Deprecated
  public static ActivityOverspeedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOverspeedReportBinding)ViewDataBinding.<ActivityOverspeedReportBinding>inflateInternal(inflater, R.layout.activity_overspeed_report, null, false, component);
  }

  /**
   * The view must be the root of R.layout.activity_overspeed_report, inflated with its binding
   * tags. Any other view is rejected.
   */
  @NonNull
  public static ActivityOverspeedReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)} after setting the
   *   default component with {@code DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityOverspeedReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOverspeedReportBinding)bind(component, view, R.layout.activity_overspeed_report);
  }
}
