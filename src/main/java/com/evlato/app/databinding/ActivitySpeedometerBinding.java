/*
 * Gives typed access to the views of R.layout.activity_speedometer: a LinearLayout root, a toolbar
 * with a back image and title text, a date text, a SpeedView gauge and a LineChart. The static
 * inflate overloads create the view tree and its binding together. bind wraps a tree that was
 * already inflated from the same layout. Both paths hand the layout id to ViewDataBinding, which
 * builds the concrete binding, and the fields never change after the constructor runs.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.mikephil.charting.charts.LineChart;
import com.evlato.app.R;
import com.evlato.app.controls.CTextView;

public abstract class ActivitySpeedometerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activitySpeedometer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LineChart mChart;

  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CTextView tvDate;

  @NonNull
  public final CTextView tvTitle;

  /**
   * Protected, so a subclass supplies the views. Each view is stored as given, which means the
   * argument order alone decides which view ends up in which field. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivitySpeedometerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activitySpeedometer, ImageView btnBack, LineChart mChart, SpeedView speedView,
      Toolbar toolbar, CTextView tvDate, CTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpeedometer = activitySpeedometer;
    this.btnBack = btnBack;
    this.mChart = mChart;
    this.speedView = speedView;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.
   */
  @NonNull
  public static ActivitySpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, attachToRoot true adds the new tree to root, while false
    // uses root only for layout params.
    return ViewDataBinding.<ActivitySpeedometerBinding>inflateInternal(inflater, R.layout.activity_speedometer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeedometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root has no container layout params
    // until a caller adds it to one.
    return ViewDataBinding.<ActivitySpeedometerBinding>inflateInternal(inflater, R.layout.activity_speedometer, null, false, component);
  }

  /**
   * Does not inflate anything. The view must be the root of a tree inflated from
   * activity_speedometer, because that layout id is what selects the binding.
   */
  public static ActivitySpeedometerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySpeedometerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is not checked at compile time. It relies on the library returning the binding that
    // belongs to R.layout.activity_speedometer.
    return (ActivitySpeedometerBinding)bind(component, view, R.layout.activity_speedometer);
  }
}
