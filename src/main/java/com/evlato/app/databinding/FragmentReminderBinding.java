/*
 * Typed handle for the reminder layout, which exposes three CTextViews for the insurance,
 * oil-change and service dates, each set once by the protected constructor. inflate creates the
 * tree from R.layout.fragment_reminder, with or without a parent. bind wraps a tree that already
 * exists. The overloads without a component argument pass DataBindingUtil's default. The concrete
 * subclass supplies the views in the constructor's parameter order.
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
import com.evlato.app.controls.CTextView;

public abstract class FragmentReminderBinding extends ViewDataBinding {
  @NonNull
  public final CTextView tvInsuranceDate;

  @NonNull
  public final CTextView tvOilChange;

  @NonNull
  public final CTextView tvServiceDate;

  /**
   * All three parameters are CTextView and appear in alphabetical order, so a subclass that swaps
   * two still compiles but shows data in the wrong view.
   */
  protected FragmentReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CTextView tvInsuranceDate,
      CTextView tvOilChange,
      CTextView tvServiceDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInsuranceDate = tvInsuranceDate;
    this.tvOilChange = tvOilChange;
    this.tvServiceDate = tvServiceDate;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_reminder under root and builds the binding in one step.
    return ViewDataBinding.<FragmentReminderBinding>inflateInternal(inflater, R.layout.fragment_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller adds the binding's root to a container itself.
    return ViewDataBinding.<FragmentReminderBinding>inflateInternal(inflater, R.layout.fragment_reminder, null, false, component);
  }

  public static FragmentReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a view from
    // fragment_reminder.
    return (FragmentReminderBinding)bind(component, view, R.layout.fragment_reminder);
  }
}
