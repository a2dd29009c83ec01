/*
 * Holds the two CTextViews of the fragment_tyre layout and offers the same inflate and bind entry
 * points as the other bindings, each resolving to R.layout.fragment_tyre.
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

public abstract class FragmentTyreBinding extends ViewDataBinding {
  @NonNull
  public final CTextView tvDateDate;

  @NonNull
  public final CTextView tvNameDate;

  /**
   * Called only by subclasses. tvDateDate comes first here, while the concrete binding finds
   * tvNameDate first, in slot 1.
   */
  protected FragmentTyreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CTextView tvDateDate,
      CTextView tvNameDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDateDate = tvDateDate;
    this.tvNameDate = tvNameDate;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only lends its
   * layout parameters.
   */
  @NonNull
  public static FragmentTyreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTyreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fragment_tyre layout id and the given component.
    return ViewDataBinding.<FragmentTyreBinding>inflateInternal(inflater, R.layout.fragment_tyre, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the same as the deprecated two-argument form with the default
   * component.
   */
  @NonNull
  public static FragmentTyreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTyreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTyreBinding>inflateInternal(inflater, R.layout.fragment_tyre, null, false, component);
  }

  /**
   * The view must come from fragment_tyre; the default component is filled in.
   */
  public static FragmentTyreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTyreBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view by layout id and casts it to this type.
    return (FragmentTyreBinding)bind(component, view, R.layout.fragment_tyre);
  }
}
