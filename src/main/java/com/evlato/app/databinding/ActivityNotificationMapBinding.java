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
import com.evlato.app.controls.CTextView;

/**
 * Gives direct references to the views of R.layout.activity_notification_map. The layout declares
 * no variables.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityNotificationMapBinding extends ViewDataBinding {

  public final LinearLayout activityMap;

  public final CButton btn2d;

  public final CButton btn3d;

  public final ImageView btnBack;

  public final CButton btnSatellite;

  public final ImageView btnSettings;

  public final CTextView title;

  /**
   * Parameters follow field-name order. btn2d, btn3d and btnSatellite are all CButton, so passing
   * them in the wrong order compiles but binds the wrong buttons.
   */
  protected ActivityNotificationMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityMap, CButton btn2d, CButton btn3d,
      ImageView btnBack, CButton btnSatellite, ImageView btnSettings, CTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMap = activityMap;
    this.btn2d = btn2d;
    this.btn3d = btn3d;
    this.btnBack = btnBack;
    this.btnSatellite = btnSatellite;
    this.btnSettings = btnSettings;
    this.title = title;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Even when it is false, root
   * still supplies the layout params.
   */
  @NonNull
  public static ActivityNotificationMapBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityNotificationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNotificationMapBinding)ViewDataBinding.<ActivityNotificationMapBinding>inflateInternal(inflater, R.layout.activity_notification_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params stay unresolved until the view is added
   * to a container.
   */
  @NonNull
  public static ActivityNotificationMapBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityNotificationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNotificationMapBinding)ViewDataBinding.<ActivityNotificationMapBinding>inflateInternal(inflater, R.layout.activity_notification_map, null, false, component);
  }

  /**
   * The view must be the root of R.layout.activity_notification_map, inflated with its binding
   * tags. Any other view is rejected.
   */
  @NonNull
  public static ActivityNotificationMapBinding bind(@NonNull View view) {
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
  public static ActivityNotificationMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotificationMapBinding)bind(component, view, R.layout.activity_notification_map);
  }
}
