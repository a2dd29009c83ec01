package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;

/**
 * Gives direct references to the views of R.layout.activity_near_by_km, so callers skip
 * findViewById. The layout declares no variables.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityNearByKmBinding extends ViewDataBinding {

  public final LinearLayout activityNearByKm;

  public final ImageView btnBack;

  public final ImageView imageTrans;

  public final SeekBar seekbar;

  public final CTextView title;

  /**
   * Views arrive in field-name order, not slot order. The subclass must pass each one in the
   * matching position.
   */
  protected ActivityNearByKmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityNearByKm, ImageView btnBack, ImageView imageTrans, SeekBar seekbar,
      CTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityNearByKm = activityNearByKm;
    this.btnBack = btnBack;
    this.imageTrans = imageTrans;
    this.seekbar = seekbar;
    this.title = title;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Even when it is false, root
   * still supplies the layout params.
   */
  @NonNull
  public static ActivityNearByKmBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityNearByKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNearByKmBinding)ViewDataBinding.<ActivityNearByKmBinding>inflateInternal(inflater, R.layout.activity_near_by_km, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params stay unresolved until the view is added
   * to a container.
   */
  @NonNull
  public static ActivityNearByKmBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityNearByKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNearByKmBinding)ViewDataBinding.<ActivityNearByKmBinding>inflateInternal(inflater, R.layout.activity_near_by_km, null, false, component);
  }

  /**
   * The view must be the root of R.layout.activity_near_by_km, inflated with its binding tags. Any
   * other view is rejected.
   */
  @NonNull
  public static ActivityNearByKmBinding bind(@NonNull View view) {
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
  public static ActivityNearByKmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNearByKmBinding)bind(component, view, R.layout.activity_near_by_km);
  }
}
