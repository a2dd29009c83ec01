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

/**
 * Gives direct references to the views of R.layout.activity_notification_message. The layout
 * declares no variables.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityNotificationMessageBinding extends ViewDataBinding {

  public final LinearLayout activityVehicleDetail;

  public final CButton btnCancel;

  public final CButton btnOk;

  public final CTextView tvMessage;

  public final CTextView tvTitle;

  /**
   * Parameters follow field-name order. btnCancel and btnOk share a type, and so do tvMessage and
   * tvTitle, so swapping either pair compiles silently.
   */
  protected ActivityNotificationMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityVehicleDetail, CButton btnCancel, CButton btnOk,
      CTextView tvMessage, CTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVehicleDetail = activityVehicleDetail;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Even when it is false, root
   * still supplies the layout params.
   */
  @NonNull
  public static ActivityNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and that is accepted here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} after setting the
   *   default component with {@code DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNotificationMessageBinding)ViewDataBinding.<ActivityNotificationMessageBinding>inflateInternal(inflater, R.layout.activity_notification_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params stay unresolved until the view is added
   * to a container.
   */
  @NonNull
  public static ActivityNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} after setting the
   *   default component with {@code DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @Deprecated
  public static ActivityNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNotificationMessageBinding)ViewDataBinding.<ActivityNotificationMessageBinding>inflateInternal(inflater, R.layout.activity_notification_message, null, false, component);
  }

  /**
   * The view must be the root of R.layout.activity_notification_message, inflated with its binding
   * tags. Any other view is rejected.
   */
  @NonNull
  public static ActivityNotificationMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)} after setting the
   *   default component with {@code DataBindingUtil#setDefaultComponent(DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNotificationMessageBinding)bind(component, view, R.layout.activity_notification_message);
  }
}
