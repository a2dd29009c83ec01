/*
 * Typed handle for the info layout: two LinearLayout groups and twenty-two CTextView fields, each
 * final and set once by the protected constructor from views the concrete subclass finds. Callers
 * obtain an instance through inflate, which creates the view tree from R.layout.fragment_info, or
 * through bind, which wraps a tree that already exists. The overloads without a component argument
 * use DataBindingUtil's default one. Because the fields are final, a binding always refers to the
 * views it was built over.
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
import com.evlato.app.controls.CTextView;

public abstract class FragmentInfoBinding extends ViewDataBinding {
  /**
   * The two LinearLayout fields are the only views here that are not CTextViews; the concrete
   * subclass fills them from its slots 21 and 18.
   */
  @NonNull
  public final LinearLayout llBatteryStatus;

  @NonNull
  public final LinearLayout llGpsStatus;

  @NonNull
  public final CTextView tvAddress;

  @NonNull
  public final CTextView tvBatteryStatus;

  @NonNull
  public final CTextView tvBatteryStatusLabel;

  @NonNull
  public final CTextView tvGpsStatus;

  @NonNull
  public final CTextView tvGpsStatusLabel;

  @NonNull
  public final CTextView tvHsensor1;

  @NonNull
  public final CTextView tvHsensor2;

  @NonNull
  public final CTextView tvIdleTime;

  @NonNull
  public final CTextView tvIgnition;

  @NonNull
  public final CTextView tvImei;

  @NonNull
  public final CTextView tvLastSpeed;

  @NonNull
  public final CTextView tvLastUpdated;

  @NonNull
  public final CTextView tvOrdometerTotal;

  @NonNull
  public final CTextView tvSensor1;

  @NonNull
  public final CTextView tvSensor2;

  @NonNull
  public final CTextView tvSim;

  @NonNull
  public final CTextView tvTodayKM;

  @NonNull
  public final CTextView tvTotalDistance;

  @NonNull
  public final CTextView tvVehicleExpiryDate;

  @NonNull
  public final CTextView tvVehicleName;

  @NonNull
  public final CTextView tvVehicleTotalHalt;

  @NonNull
  public final CTextView tvVehicleTotalRunning;

  /**
   * Parameters follow the alphabetical field order, not layout order. All but the first two share
   * the CTextView type, so a swapped argument in the subclass still compiles but wires the wrong
   * view to a field.
   */
  protected FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBatteryStatus,
      LinearLayout llGpsStatus,
      CTextView tvAddress,
      CTextView tvBatteryStatus,
      CTextView tvBatteryStatusLabel,
      CTextView tvGpsStatus,
      CTextView tvGpsStatusLabel,
      CTextView tvHsensor1,
      CTextView tvHsensor2,
      CTextView tvIdleTime,
      CTextView tvIgnition,
      CTextView tvImei,
      CTextView tvLastSpeed,
      CTextView tvLastUpdated,
      CTextView tvOrdometerTotal,
      CTextView tvSensor1,
      CTextView tvSensor2,
      CTextView tvSim,
      CTextView tvTodayKM,
      CTextView tvTotalDistance,
      CTextView tvVehicleExpiryDate,
      CTextView tvVehicleName,
      CTextView tvVehicleTotalHalt,
      CTextView tvVehicleTotalRunning) {
    // The local field count is the number of observable objects the subclass tracks; the info
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBatteryStatus = llBatteryStatus;
    this.llGpsStatus = llGpsStatus;
    this.tvAddress = tvAddress;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvBatteryStatusLabel = tvBatteryStatusLabel;
    this.tvGpsStatus = tvGpsStatus;
    this.tvGpsStatusLabel = tvGpsStatusLabel;
    this.tvHsensor1 = tvHsensor1;
    this.tvHsensor2 = tvHsensor2;
    this.tvIdleTime = tvIdleTime;
    this.tvIgnition = tvIgnition;
    this.tvImei = tvImei;
    this.tvLastSpeed = tvLastSpeed;
    this.tvLastUpdated = tvLastUpdated;
    this.tvOrdometerTotal = tvOrdometerTotal;
    this.tvSensor1 = tvSensor1;
    this.tvSensor2 = tvSensor2;
    this.tvSim = tvSim;
    this.tvTodayKM = tvTodayKM;
    this.tvTotalDistance = tvTotalDistance;
    this.tvVehicleExpiryDate = tvVehicleExpiryDate;
    this.tvVehicleName = tvVehicleName;
    this.tvVehicleTotalHalt = tvVehicleTotalHalt;
    this.tvVehicleTotalRunning = tvVehicleTotalRunning;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil; with attachToRoot false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_info under root and builds the binding over the result in
    // one call.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parented form, but with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is created detached, with no layout params from a parent, so the caller adds the
    // binding's root to a container itself.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, null, false, component);
  }

  public static FragmentInfoBinding bind(@NonNull View view) {
    // Wraps an existing tree, which should be the root inflated from fragment_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built over the view, so the cast holds only for
    // a view from this layout.
    return (FragmentInfoBinding)bind(component, view, R.layout.fragment_info);
  }
}
