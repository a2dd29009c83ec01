/*
 * Declares the lock and unlock screen's view fields and the static ways to get a binding for the
 * activity_lock_unlock layout. Each inflate overload without a component fills in
 * DataBindingUtil's default component. It then reaches the deprecated overload that calls
 * inflateInternal with this layout id. The bind pair does the same for a view that is already
 * inflated. A subclass supplies the constructor arguments after mapping the views.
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

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views it
 * was built with.
 */
public abstract class ActivityLockUnlockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnLock;

  @NonNull
  public final LinearLayout btnNoParking;

  @NonNull
  public final LinearLayout btnParking;

  @NonNull
  public final LinearLayout btnUnlock;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivNoParking;

  /**
   * Declared as a CTextView even though it sits among image fields; code that uses it must treat
   * it as text.
   */
  @NonNull
  public final CTextView ivParking;

  @NonNull
  public final ImageView ivUnlock;

  /**
   * A CTextView in the layout, kept under the name staus.
   */
  @NonNull
  public final CTextView staus;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already cast by the subclass; _localFieldCount goes to ViewDataBinding, and
   * the only subclass here passes 0.
   */
  protected ActivityLockUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      LinearLayout btnLock,
      LinearLayout btnNoParking,
      LinearLayout btnParking,
      LinearLayout btnUnlock,
      ImageView ivLock,
      ImageView ivNoParking,
      CTextView ivParking,
      ImageView ivUnlock,
      CTextView staus,
      Toolbar toolbar) {
    // The superclass must be set up first, and only then are the eleven view references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLock = btnLock;
    this.btnNoParking = btnNoParking;
    this.btnParking = btnParking;
    this.btnUnlock = btnUnlock;
    this.ivLock = ivLock;
    this.ivNoParking = ivNoParking;
    this.ivParking = ivParking;
    this.ivUnlock = ivUnlock;
    this.staus = staus;
    this.toolbar = toolbar;
  }

  /**
   * Takes the layout's parent and whether to attach to it; with attachToRoot false the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityLockUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLockUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_lock_unlock and returns its binding; the generic type argument fixes the
    // return type, so no cast is needed.
    return ViewDataBinding.<ActivityLockUnlockBinding>inflateInternal(inflater, R.layout.activity_lock_unlock, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for use as a whole activity content view.
   */
  @NonNull
  public static ActivityLockUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLockUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new view hierarchy is not attached anywhere.
    return ViewDataBinding.<ActivityLockUnlockBinding>inflateInternal(inflater, R.layout.activity_lock_unlock, null, false, component);
  }

  /**
   * Wraps an existing view from this layout instead of inflating a new one.
   */
  public static ActivityLockUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLockUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind takes the component first and the layout id last; the cast fits because
    // that id names this layout.
    return (ActivityLockUnlockBinding)bind(component, view, R.layout.activity_lock_unlock);
  }
}
