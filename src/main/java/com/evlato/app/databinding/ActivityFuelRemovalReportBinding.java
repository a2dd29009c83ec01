/*
 * Exposes the fuel removal report screen's six views as typed, non-null fields. The static inflate
 * methods build the activity_fuel_removal_report layout from an inflater, and the static bind
 * methods wrap a tree that is already inflated. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which do the work
 * through ViewDataBinding. Fields are assigned once in the protected constructor, so only
 * subclasses can create an instance.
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

public abstract class ActivityFuelRemovalReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityVehicleDetail;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final View line;

  /**
   * Holds the report's scrolling list; an adapter has to be set on it elsewhere before it shows
   * any rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CTextView tvTitle;

  @NonNull
  public final CTextView tvVehicleName;

  /**
   * Parameter order is the contract with subclasses: each view is stored as is into the field in
   * the matching position. The line argument is typed as a plain View, so any view type can fill
   * it.
   */
  protected ActivityFuelRemovalReportBinding(Object _bindingComponent, View _root,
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
   * With attachToRoot false, the parent only supplies layout params; with true, the inflated tree
   * is added to the parent.
   */
  @NonNull
  public static ActivityFuelRemovalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This layout id must stay the same as the one in bind, so that both routes produce the same
   * binding type.
   */
  @Deprecated
  @NonNull
  public static ActivityFuelRemovalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuelRemovalReportBinding>inflateInternal(inflater, R.layout.activity_fuel_removal_report, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets default layout params and is not attached.
   */
  @NonNull
  public static ActivityFuelRemovalReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFuelRemovalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFuelRemovalReportBinding>inflateInternal(inflater, R.layout.activity_fuel_removal_report, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated; the cast in the other overload holds only when
   * this layout id resolves to this class.
   */
  public static ActivityFuelRemovalReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFuelRemovalReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFuelRemovalReportBinding)bind(component, view, R.layout.activity_fuel_removal_report);
  }
}
