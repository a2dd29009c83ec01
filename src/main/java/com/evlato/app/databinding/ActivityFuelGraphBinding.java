/*
 * Base binding for the fuel graph screen. It exposes the back button, a LineChart from the
 * charting library, a RecyclerView, a toolbar and a date label. Static inflate and bind factories
 * target activity_fuel_graph. The non-deprecated overloads add DataBindingUtil's default component
 * and delegate to the Object-typed ones, which call ViewDataBinding's inflateInternal or bind.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ActivityFuelGraphBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * MPAndroidChart line chart view; callers set its data and styling directly, since the binding
   * binds nothing to it.
   */
  @NonNull
  public final LineChart mChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CTextView tvDate;

  /**
   * The five views arrive already cast, in this parameter order, which the subclass must match.
   */
  protected ActivityFuelGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      LineChart mChart,
      RecyclerView recyclerView,
      Toolbar toolbar,
      CTextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.mChart = mChart;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivityFuelGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFuelGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_fuel_graph into root, attaching only if attachToRoot is
    // true, and returns the matching binding.
    return ViewDataBinding.<ActivityFuelGraphBinding>inflateInternal(inflater, R.layout.activity_fuel_graph, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFuelGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFuelGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned unattached and without
    // parent-derived layout params.
    return ViewDataBinding.<ActivityFuelGraphBinding>inflateInternal(inflater, R.layout.activity_fuel_graph, null, false, component);
  }

  public static ActivityFuelGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFuelGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by layout id, so view is expected to be the root inflated from activity_fuel_graph.
    return (ActivityFuelGraphBinding)bind(component, view, R.layout.activity_fuel_graph);
  }
}
