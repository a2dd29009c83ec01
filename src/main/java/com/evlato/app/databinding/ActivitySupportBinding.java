/*
 * Gives typed access to the support screen built from R.layout.activity_support. It holds a back
 * image, a send CButton, three CEditText inputs for problem, description and mobile number, and a
 * title, under a LinearLayout root exposed as activityVehicleDetail. inflate builds the tree and
 * binding together, and bind wraps a tree that already exists. The binding only holds the views,
 * so reading the inputs and handling send happen elsewhere.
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

public abstract class ActivitySupportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityVehicleDetail;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CButton btnSend;

  @NonNull
  public final CEditText edDescription;

  @NonNull
  public final CEditText edMobileNumber;

  @NonNull
  public final CEditText edProblem;

  @NonNull
  public final CTextView tvTitle;

  /**
   * The three CEditText parameters share one type and follow alphabetical order (description,
   * mobile number, problem). Swapping them compiles but sends text from the wrong field.
   */
  protected ActivitySupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityVehicleDetail, ImageView btnBack, CButton btnSend,
      CEditText edDescription, CEditText edMobileNumber, CEditText edProblem, CTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVehicleDetail = activityVehicleDetail;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.edDescription = edDescription;
    this.edMobileNumber = edMobileNumber;
    this.edProblem = edProblem;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. When it is false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivitySupportBinding>inflateInternal(inflater, R.layout.activity_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent that passes the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, so the root has no container layout params until it is
    // added to one.
    return ViewDataBinding.<ActivitySupportBinding>inflateInternal(inflater, R.layout.activity_support, null, false, component);
  }

  /**
   * Does not inflate. The view must be the root of an activity_support tree.
   */
  public static ActivitySupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping R.layout.activity_support to this binding.
    return (ActivitySupportBinding)bind(component, view, R.layout.activity_support);
  }
}
