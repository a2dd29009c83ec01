/*
 * Gives typed access to three views of the activity_chart layout: a back image, a filter-clear
 * button and a pie chart. It also offers static entry points that either inflate that layout or
 * attach to a view that is already inflated. Each entry point hands the layout id to the data
 * binding library, which builds the matching subclass and passes the found views up through the
 * protected constructor. Callers read the final public fields once inflate or bind returns.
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
import com.github.mikephil.charting.charts.PieChart;

public abstract class ActivityChartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CButton btnClearFilter;

  @NonNull
  public final PieChart mChart;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view parameters
   * follow the field order, not the order the views appear in the layout tree.
   */
  protected ActivityChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      CButton btnClearFilter,
      PieChart mChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClearFilter = btnClearFilter;
    this.mChart = mChart;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null, and defers to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned view
    // stays detached.
    return ViewDataBinding.<ActivityChartBinding>inflateInternal(inflater, R.layout.activity_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater drops the root element's layout parameters, and the
    // caller must attach the view itself.
    return ViewDataBinding.<ActivityChartBinding>inflateInternal(inflater, R.layout.activity_chart, null, false, component);
  }

  public static ActivityChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the subclass for this layout; the cast depends on that
    // match.
    return (ActivityChartBinding)bind(component, view, R.layout.activity_chart);
  }
}
