/*
 * Binding for the add-fuel layout: it holds final references to the root LinearLayout, the back
 * image, the title, the fuel-liters field and the add button, and offers static inflate and bind
 * factories. Every factory ends in a ViewDataBinding call with R.layout.activity_add_fuel; the
 * overloads without a component pass DataBindingUtil's default component. Callers reach the views
 * through these fields instead of looking them up by id.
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

import com.evlato.app.R;
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CEditText;
import com.evlato.app.controls.CTextView;

public abstract class ActivityAddFuelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMap;

  @NonNull
  public final CButton btnAddFuel;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CEditText edFuelLiters;

  @NonNull
  public final CTextView title;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * ActivityAddFuelBindingImpl passes 0.
   */
  protected ActivityAddFuelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMap, CButton btnAddFuel, ImageView btnBack, CEditText edFuelLiters,
      CTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMap = activityMap;
    this.btnAddFuel = btnAddFuel;
    this.btnBack = btnBack;
    this.edFuelLiters = edFuelLiters;
    this.title = title;
  }

  @NonNull
  public static ActivityAddFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFuelBinding>inflateInternal(inflater, R.layout.activity_add_fuel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent-dependent layout
    // parameters.
    return ViewDataBinding.<ActivityAddFuelBinding>inflateInternal(inflater, R.layout.activity_add_fuel, null, false, component);
  }

  public static ActivityAddFuelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFuelBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_add_fuel; the generic ViewDataBinding result
    // is cast to this type.
    return (ActivityAddFuelBinding)bind(component, view, R.layout.activity_add_fuel);
  }
}
