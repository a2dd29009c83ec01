/*
 * Gives typed access to the views of the fragment_setting layout: one final field per view with an
 * id, filled once through the protected constructor by the concrete binding class. The static
 * inflate overloads build the view tree from that layout and return its binding. The bind
 * overloads wrap a view tree already inflated from it. Each public overload without a component
 * parameter forwards to its deprecated partner with DataBindingUtil's default component, so the
 * layout id appears in only three calls.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * The eight ImageView fields btnBlue to btnYellow, with btnRingtone between them, are declared
   * in alphabetical order rather than layout order, so a field's position says nothing about where
   * its view sits on screen.
   */
  @NonNull
  public final ImageView btnBlue;

  @NonNull
  public final ImageView btnBrown;

  @NonNull
  public final ImageView btnCyan;

  @NonNull
  public final ImageView btnGreen;

  @NonNull
  public final ImageView btnOrange;

  @NonNull
  public final ImageView btnPink;

  @NonNull
  public final ImageView btnPurple;

  /**
   * Despite the btn prefix this field is typed as CTextView, unlike the ImageView fields around
   * it.
   */
  @NonNull
  public final CTextView btnRingtone;

  @NonNull
  public final ImageView btnYellow;

  /**
   * Each cb checkbox shares its suffix with an ll LinearLayout (cbMapNormal with llMapNormal and
   * so on), but only by name; nothing in this class links the two. checkboxGujarati and
   * checkboxHindi have no such partner.
   */
  @NonNull
  public final CheckBox cbEnableNotification;

  @NonNull
  public final CheckBox cbMapHybrid;

  @NonNull
  public final CheckBox cbMapNormal;

  @NonNull
  public final CheckBox cbMapSatellite;

  @NonNull
  public final CheckBox cbMapTerrain;

  @NonNull
  public final CheckBox cbNotiSound;

  @NonNull
  public final CheckBox cbNotiVibrate;

  @NonNull
  public final CheckBox checkboxGujarati;

  @NonNull
  public final CheckBox checkboxHindi;

  @NonNull
  public final LinearLayout llEnableNotification;

  @NonNull
  public final LinearLayout llMapHybrid;

  @NonNull
  public final LinearLayout llMapNormal;

  @NonNull
  public final LinearLayout llMapSatellite;

  @NonNull
  public final LinearLayout llMapTerrain;

  @NonNull
  public final LinearLayout llNotiSound;

  @NonNull
  public final LinearLayout llNotiVibrate;

  /**
   * Nothing here sets an adapter or layout manager on either RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewAddress;

  /**
   * Only subclasses call this, passing views they have already found. The parameters follow the
   * alphabetical field order, so each argument must be matched to its name, not to its place in
   * the layout. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBlue,
      ImageView btnBrown,
      ImageView btnCyan,
      ImageView btnGreen,
      ImageView btnOrange,
      ImageView btnPink,
      ImageView btnPurple,
      CTextView btnRingtone,
      ImageView btnYellow,
      CheckBox cbEnableNotification,
      CheckBox cbMapHybrid,
      CheckBox cbMapNormal,
      CheckBox cbMapSatellite,
      CheckBox cbMapTerrain,
      CheckBox cbNotiSound,
      CheckBox cbNotiVibrate,
      CheckBox checkboxGujarati,
      CheckBox checkboxHindi,
      LinearLayout llEnableNotification,
      LinearLayout llMapHybrid,
      LinearLayout llMapNormal,
      LinearLayout llMapSatellite,
      LinearLayout llMapTerrain,
      LinearLayout llNotiSound,
      LinearLayout llNotiVibrate,
      RecyclerView recyclerView,
      RecyclerView recyclerViewAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBlue = btnBlue;
    this.btnBrown = btnBrown;
    this.btnCyan = btnCyan;
    this.btnGreen = btnGreen;
    this.btnOrange = btnOrange;
    this.btnPink = btnPink;
    this.btnPurple = btnPurple;
    this.btnRingtone = btnRingtone;
    this.btnYellow = btnYellow;
    this.cbEnableNotification = cbEnableNotification;
    this.cbMapHybrid = cbMapHybrid;
    this.cbMapNormal = cbMapNormal;
    this.cbMapSatellite = cbMapSatellite;
    this.cbMapTerrain = cbMapTerrain;
    this.cbNotiSound = cbNotiSound;
    this.cbNotiVibrate = cbNotiVibrate;
    this.checkboxGujarati = checkboxGujarati;
    this.checkboxHindi = checkboxHindi;
    this.llEnableNotification = llEnableNotification;
    this.llMapHybrid = llMapHybrid;
    this.llMapNormal = llMapNormal;
    this.llMapSatellite = llMapSatellite;
    this.llMapTerrain = llMapTerrain;
    this.llNotiSound = llNotiSound;
    this.llNotiVibrate = llNotiVibrate;
    this.recyclerView = recyclerView;
    this.recyclerViewAddress = recyclerViewAddress;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view itself; with true, the tree is added to root.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_setting and returns the binding created for that
    // layout, typed as this class.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives the same result as the three-argument form called
    // without a parent.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Expects a view tree inflated from fragment_setting and fills in the default component.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind resolves the binding for this layout id; the cast matches
    // because the id is fragment_setting.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
