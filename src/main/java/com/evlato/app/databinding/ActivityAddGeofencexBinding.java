/*
 * Holds references to the views of the activity_add_geofencex layout that carry ids, and offers
 * static factories that either inflate that layout or wrap a view tree already inflated from it.
 * Every factory ends in a call into the data binding library, which picks the concrete subclass
 * for this layout and runs the protected constructor. That constructor fills the thirty final view
 * fields once, and they never change afterwards. The overloads differ only in whether a new tree
 * is inflated, whether it is attached to a parent, and which binding component is used.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CEditText;

/**
 * Abstract so that the library can supply the subclass that finds the views. App code holds this
 * type and reaches views through its public final fields instead of calling findViewById.
 */
public abstract class ActivityAddGeofencexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CButton btnCreate;

  @NonNull
  public final ImageView btnHMinus;

  @NonNull
  public final ImageView btnHPlus;

  @NonNull
  public final ToggleButton btnHeight;

  @NonNull
  public final FrameLayout btnHeights;

  @NonNull
  public final CButton btnHybrid;

  @NonNull
  public final Button btnKids;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final CButton btnName;

  @NonNull
  public final CButton btnNormal;

  @NonNull
  public final CButton btnSatellite;

  @NonNull
  public final CButton btnSelectAssets;

  @NonNull
  public final ToggleButton btnShape;

  @NonNull
  public final ImageView btnWMinus;

  @NonNull
  public final ImageView btnWPlus;

  @NonNull
  public final ToggleButton btnWidth;

  @NonNull
  public final FrameLayout btnWidths;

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
  public final CEditText edtKm;

  @NonNull
  public final SeekBar hSeek;

  @NonNull
  public final LinearLayout mapOptions;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvRadius;

  @NonNull
  public final SeekBar wSeek;

  /**
   * Views arrive in field order, not layout order, so the subclass must pass each cast view in
   * exactly this position. Two parameters of the same type that are swapped, such as btnHMinus and
   * btnHPlus, would still compile but would wire the wrong view.
   */
  protected ActivityAddGeofencexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, CButton btnCreate, ImageView btnHMinus, ImageView btnHPlus,
      ToggleButton btnHeight, FrameLayout btnHeights, CButton btnHybrid, Button btnKids,
      ImageView btnMap, CButton btnName, CButton btnNormal, CButton btnSatellite,
      CButton btnSelectAssets, ToggleButton btnShape, ImageView btnWMinus, ImageView btnWPlus,
      ToggleButton btnWidth, FrameLayout btnWidths, CheckBox cbEmailAlert, CheckBox cbInAlert,
      CheckBox cbOutAlert, CheckBox cbSmsAlert, AutoCompleteTextView edSearch, CEditText edtKm,
      SeekBar hSeek, LinearLayout mapOptions, SeekBar seekbar, TextView tvAddress, TextView tvRadius,
      SeekBar wSeek) {
    // The superclass stores the component and the root, and sizes its observer table from
    // _localFieldCount, before any view field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnCreate = btnCreate;
    this.btnHMinus = btnHMinus;
    this.btnHPlus = btnHPlus;
    this.btnHeight = btnHeight;
    this.btnHeights = btnHeights;
    this.btnHybrid = btnHybrid;
    this.btnKids = btnKids;
    this.btnMap = btnMap;
    this.btnName = btnName;
    this.btnNormal = btnNormal;
    this.btnSatellite = btnSatellite;
    this.btnSelectAssets = btnSelectAssets;
    this.btnShape = btnShape;
    this.btnWMinus = btnWMinus;
    this.btnWPlus = btnWPlus;
    this.btnWidth = btnWidth;
    this.btnWidths = btnWidths;
    this.cbEmailAlert = cbEmailAlert;
    this.cbInAlert = cbInAlert;
    this.cbOutAlert = cbOutAlert;
    this.cbSmsAlert = cbSmsAlert;
    this.edSearch = edSearch;
    this.edtKm = edtKm;
    this.hSeek = hSeek;
    this.mapOptions = mapOptions;
    this.seekbar = seekbar;
    this.tvAddress = tvAddress;
    this.tvRadius = tvRadius;
    this.wSeek = wSeek;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters. When
   * root is null, the tree is returned detached.
   */
  @NonNull
  public static ActivityAddGeofencexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil, which is null unless the app
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGeofencexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_add_geofencex and hands the tree to the library's mapper,
    // which builds the concrete binding. The generic argument only types the result.
    return ViewDataBinding.<ActivityAddGeofencexBinding>inflateInternal(inflater, R.layout.activity_add_geofencex, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGeofencexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root have no parent to
    // apply to until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGeofencexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false always returns a detached tree.
    return ViewDataBinding.<ActivityAddGeofencexBinding>inflateInternal(inflater, R.layout.activity_add_geofencex, null, false, component);
  }

  /**
   * Wraps a tree that was inflated from this layout elsewhere. The view passed in must be the root
   * of that tree.
   */
  public static ActivityAddGeofencexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGeofencexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id lets the library choose the subclass that belongs to
    // this layout.
    return (ActivityAddGeofencexBinding)bind(component, view, R.layout.activity_add_geofencex);
  }
}
