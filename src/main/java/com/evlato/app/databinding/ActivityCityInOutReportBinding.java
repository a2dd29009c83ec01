/*
 * Gives typed access to the six views of the activity_city_in_out_report layout: the root
 * LinearLayout, a back image, a divider view, a RecyclerView and two CTextView labels. Static
 * inflate and bind methods send the layout id to the data binding library, which constructs the
 * concrete subclass. That subclass supplies the views through the protected constructor, and
 * callers then reach them through the final public fields.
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

public abstract class ActivityCityInOutReportBinding extends ViewDataBinding {
  /**
   * In the concrete subclass this is the root view itself, taken from array slot 0, not a child of
   * the root.
   */
  @NonNull
  public final LinearLayout activityVehicleDetail;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Only the reference is held here; adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CTextView tvTitle;

  @NonNull
  public final CTextView tvVehicleName;

  /**
   * The parameter order follows the field order, not the position of each view in the layout.
   */
  protected ActivityCityInOutReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityCityInOutReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null, and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCityInOutReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityCityInOutReportBinding>inflateInternal(inflater, R.layout.activity_city_in_out_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityInOutReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent by going through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCityInOutReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are not applied; the caller
    // attaches the view.
    return ViewDataBinding.<ActivityCityInOutReportBinding>inflateInternal(inflater, R.layout.activity_city_in_out_report, null, false, component);
  }

  public static ActivityCityInOutReportBinding bind(@NonNull View view) {
    // Binds to a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCityInOutReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the subclass; the cast holds only if the view was inflated from this
    // layout.
    return (ActivityCityInOutReportBinding)bind(component, view, R.layout.activity_city_in_out_report);
  }
}
