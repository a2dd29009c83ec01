/*
 * Declares the login screen's fields for the two CEditText inputs, the CButton and the CTextView,
 * plus factory methods for activity_login. The public inflate and bind methods fill in
 * DataBindingUtil's default component. Their deprecated overloads pass the layout id to the
 * ViewDataBinding helpers. The subclass constructor supplies the four views, already cast.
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
import com.evlato.app.controls.CTextView;

/**
 * Callers read text and attach listeners through these public final fields.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CTextView btnForgotPassword;

  @NonNull
  public final CButton btnLogin;

  @NonNull
  public final CEditText edPassword;

  @NonNull
  public final CEditText edUsername;

  /**
   * Parameters follow alphabetical field order, not the order of the views on screen.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CTextView btnForgotPassword,
      CButton btnLogin,
      CEditText edPassword,
      CEditText edUsername) {
    // Calls ViewDataBinding's constructor before any field is assigned, which Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.edPassword = edPassword;
    this.edUsername = edUsername;
  }

  /**
   * Default-component form of the three-argument inflate.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login under root and returns the binding the data binding
    // library builds for it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Single-argument form used when there is no parent view.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false are passed, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Builds a binding for a view already inflated from activity_login.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding; it is cast to this type using the layout id
    // passed in.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
