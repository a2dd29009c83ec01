/*
 * Typed handle for the kms-summary layout. It holds the two date LinearLayouts, the asset-selector
 * and start and end date CTextViews, and the send CButton, each set once by the protected
 * constructor. inflate creates the tree from R.layout.fragment_kms_summary and bind wraps one that
 * already exists. The overloads lacking a component argument pass DataBindingUtil's default. The
 * concrete subclass supplies the views, so the constructor's parameter order is the contract it
 * must follow.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CTextView;

public abstract class FragmentKmsSummaryBinding extends ViewDataBinding {
  /**
   * btnEndDate and btnStartDate are typed LinearLayout despite the btn prefix, and btnSelectAssets
   * is a CTextView; use the declared types when setting text or listeners.
   */
  @NonNull
  public final LinearLayout btnEndDate;

  @NonNull
  public final CTextView btnSelectAssets;

  @NonNull
  public final CButton btnSend;

  @NonNull
  public final LinearLayout btnStartDate;

  @NonNull
  public final CTextView tvEndDate;

  @NonNull
  public final CTextView tvStartDate;

  /**
   * Parameters are in alphabetical field order. Three share CTextView and two share LinearLayout,
   * so a swapped argument still compiles but wires the wrong view.
   */
  protected FragmentKmsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnEndDate,
      CTextView btnSelectAssets,
      CButton btnSend,
      LinearLayout btnStartDate,
      CTextView tvEndDate,
      CTextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndDate = btnEndDate;
    this.btnSelectAssets = btnSelectAssets;
    this.btnSend = btnSend;
    this.btnStartDate = btnStartDate;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @NonNull
  public static FragmentKmsSummaryBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentKmsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_kms_summary under root and builds the binding over it in
    // one call.
    return ViewDataBinding.<FragmentKmsSummaryBinding>inflateInternal(inflater, R.layout.fragment_kms_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKmsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentKmsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the tree is detached until the caller adds the binding's root
    // somewhere.
    return ViewDataBinding.<FragmentKmsSummaryBinding>inflateInternal(inflater, R.layout.fragment_kms_summary, null, false, component);
  }

  public static FragmentKmsSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentKmsSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only for a view inflated from this
    // layout.
    return (FragmentKmsSummaryBinding)bind(component, view, R.layout.fragment_kms_summary);
  }
}
