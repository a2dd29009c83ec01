/*
 * Binding for the add-geofence layout: final fields hold its toolbar, back and map images, name
 * and create buttons, height, width and shape toggles, four alert checkboxes, a search field and
 * three text views, all set once in the constructor. The static inflate and bind factories mirror
 * those of the add-fuel binding, each ending in a ViewDataBinding call with
 * R.layout.activity_add_geofence. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CTextView;

public abstract class ActivityAddGeofenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CButton btnCreate;

  @NonNull
  public final ToggleButton btnHeight;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final CButton btnName;

  @NonNull
  public final ToggleButton btnShape;

  @NonNull
  public final ToggleButton btnWidth;

  @NonNull
  public final CheckBox cbEmailAlert;

  @NonNull
  public final CheckBox cbInAlert;

  @NonNull
  public final CheckBox cbOutAlert;

  @NonNull
  public final CheckBox cbSmsAlert;

  @NonNull
  public final AutoCompleteTextView edSearch;

  @NonNull
  public final CTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CTextView txtOPenMap;

  @NonNull
  public final CTextView txtSelectDevice;

  /**
   * The root view itself has no field here; ActivityAddGeofenceBindingImpl keeps it privately as
   * mboundView0.
   */
  protected ActivityAddGeofenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, CButton btnCreate, ToggleButton btnHeight, ImageView btnMap, CButton btnName,
      ToggleButton btnShape, ToggleButton btnWidth, CheckBox cbEmailAlert, CheckBox cbInAlert,
      CheckBox cbOutAlert, CheckBox cbSmsAlert, AutoCompleteTextView edSearch, CTextView title,
      Toolbar toolbar, CTextView txtOPenMap, CTextView txtSelectDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnCreate = btnCreate;
    this.btnHeight = btnHeight;
    this.btnMap = btnMap;
    this.btnName = btnName;
    this.btnShape = btnShape;
    this.btnWidth = btnWidth;
    this.cbEmailAlert = cbEmailAlert;
    this.cbInAlert = cbInAlert;
    this.cbOutAlert = cbOutAlert;
    this.cbSmsAlert = cbSmsAlert;
    this.edSearch = edSearch;
    this.title = title;
    this.toolbar = toolbar;
    this.txtOPenMap = txtOPenMap;
    this.txtSelectDevice = txtSelectDevice;
  }

  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the result takes root's layout parameters but stays unattached until
    // the caller adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit generic argument types the result, so no cast is needed here, unlike in bind
    // below.
    return ViewDataBinding.<ActivityAddGeofenceBinding>inflateInternal(inflater, R.layout.activity_add_geofence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: the returned root is detached, and top-level layout attributes that
    // depend on a parent are not applied.
    return ViewDataBinding.<ActivityAddGeofenceBinding>inflateInternal(inflater, R.layout.activity_add_geofence, null, false, component);
  }

  public static ActivityAddGeofenceBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_add_geofence, such as the content view of an
    // activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGeofenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic ViewDataBinding result is cast to this binding type.
    return (ActivityAddGeofenceBinding)bind(component, view, R.layout.activity_add_geofence);
  }
}
