/*
 * Abstract data-binding holder for the fragment_vehicle_list_new layout. It exposes each view that
 * has an id as a public final field, set once in the constructor. Its static factories either
 * inflate that layout or wrap a view that is already inflated. Each returns what
 * ViewDataBinding.inflateInternal or bind produces for the layout, cast to this type. The
 * overloads without a component pass DataBindingUtil's default component, and the overloads that
 * take a component are deprecated.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlato.app.R;
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CEditText;
import com.evlato.app.controls.CTextView;

public abstract class FragmentVehicleListNewBinding extends ViewDataBinding {
  @NonNull
  public final CButton btnFilter;

  @NonNull
  public final ImageView btnList;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final CButton btnSort;

  @NonNull
  public final CEditText edSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CTextView tvLastUpdated;

  protected FragmentVehicleListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CButton btnFilter, ImageView btnList, ImageView btnMap, CButton btnSort, CEditText edSearch,
      ImageView ivClose, ImageView ivCloseSearch, LinearLayout llFilter, LinearLayout llSearch,
      RecyclerView recyclerView, LinearLayout right, RecyclerView rvColors,
      SwipeRefreshLayout swipeRefresh, CTextView tvLastUpdated) {
    // The base class gets the binding component, the root view and the count of observed local
    // fields; the view references below are stored as passed in and are not looked up again.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.btnList = btnList;
    this.btnMap = btnMap;
    this.btnSort = btnSort;
    this.edSearch = edSearch;
    this.ivClose = ivClose;
    this.ivCloseSearch = ivCloseSearch;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.right = right;
    this.rvColors = rvColors;
    this.swipeRefresh = swipeRefresh;
    this.tvLastUpdated = tvLastUpdated;
  }

  @NonNull
  public static FragmentVehicleListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is false and
    // root is non-null, LayoutInflater uses root only for the layout params of the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation paths end here or at the two-argument form below, and both inflate the same
    // layout id, so the fields always describe fragment_vehicle_list_new.
    return ViewDataBinding.<FragmentVehicleListNewBinding>inflateInternal(inflater, R.layout.fragment_vehicle_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree comes back detached from any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentVehicleListNewBinding>inflateInternal(inflater, R.layout.fragment_vehicle_list_new, null, false, component);
  }

  public static FragmentVehicleListNewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleListNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout's id and its result is cast; the view passed in has to
    // come from fragment_vehicle_list_new for the cast and the fields to fit.
    return (FragmentVehicleListNewBinding)bind(component, view, R.layout.fragment_vehicle_list_new);
  }
}
