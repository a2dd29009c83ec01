/*
 * Typed handle for the map layout, which exposes three CButtons and a CEditText, each assigned
 * once by the protected constructor. Static inflate overloads create the tree from
 * R.layout.fragment_map, with or without a parent. bind wraps an existing tree. The overloads
 * without a component argument use DataBindingUtil's default. The concrete subclass finds the
 * views and passes them in the constructor's order.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CEditText;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final CButton btn2d;

  @NonNull
  public final CButton btn3d;

  @NonNull
  public final CButton btnSatellite;

  @NonNull
  public final CEditText edSearch;

  /**
   * The three CButtons share one type, so the subclass must keep the order btn2d, btn3d,
   * btnSatellite; a swap compiles but wires the wrong button.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CButton btn2d,
      CButton btn3d,
      CButton btnSatellite,
      CEditText edSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn2d = btn2d;
    this.btn3d = btn3d;
    this.btnSatellite = btnSatellite;
    this.edSearch = edSearch;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_map under root and builds the binding over the result.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent, so the caller must add the binding's root to a container.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_map, since the layout id chooses the binding
    // class being cast.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
