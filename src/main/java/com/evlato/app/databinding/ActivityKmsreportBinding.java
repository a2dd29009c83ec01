/*
 * Base binding for the kilometre report screen, exposing a back button, a download-report image
 * and a RecyclerView. Static factories inflate activity_kmsreport or bind an existing view from
 * it. The overloads without a component fetch DataBindingUtil's default and forward to the
 * deprecated Object-typed overloads, which call ViewDataBinding's inflateInternal or bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;

public abstract class ActivityKmsreportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * A plain ImageView; any click handling must be set by the caller, since the binding sets none.
   */
  @NonNull
  public final ImageView imgDownloadReport;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both ImageView parameters share a type, so a subclass must pass them in this order or btnBack
   * and imgDownloadReport would be swapped.
   */
  protected ActivityKmsreportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      ImageView imgDownloadReport,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imgDownloadReport = imgDownloadReport;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityKmsreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityKmsreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_kmsreport under root, attaching only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<ActivityKmsreportBinding>inflateInternal(inflater, R.layout.activity_kmsreport, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKmsreportBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityKmsreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached, with no parent layout
    // params.
    return ViewDataBinding.<ActivityKmsreportBinding>inflateInternal(inflater, R.layout.activity_kmsreport, null, false, component);
  }

  public static ActivityKmsreportBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityKmsreportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by this layout id, so view should be the root inflated from activity_kmsreport.
    return (ActivityKmsreportBinding)bind(component, view, R.layout.activity_kmsreport);
  }
}
