/*
 * Exposes the twelve id-bearing views of the fragment_vehicle_list layout as final fields, set
 * once by the protected constructor from the concrete binding. The inflate overloads build that
 * layout and return its binding. The bind overloads attach to a tree already inflated from it.
 * Overloads without a component fetch DataBindingUtil's default component and delegate to their
 * deprecated partners, which name the layout id.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class FragmentVehicleListBinding extends ViewDataBinding {
  @NonNull
  public final CButton btnFilter;

  @NonNull
  public final CButton btnSort;

  @NonNull
  public final CEditText edSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseSearch;

  /**
   * Typed as a FrameLayout container; nothing here places content in it.
   */
  @NonNull
  public final FrameLayout layoutMap;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvColors;

  /**
   * An AndroidX SwipeRefreshLayout; this binding sets no refresh listener or refreshing state on
   * it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CTextView tvLastUpdated;

  /**
   * Arguments must follow the alphabetical field order; the concrete binding reorders its slots to
   * fit, passing btnFilter from slot 6 first.
   */
  protected FragmentVehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CButton btnFilter,
      CButton btnSort,
      CEditText edSearch,
      ImageView ivClose,
      ImageView ivCloseSearch,
      FrameLayout layoutMap,
      LinearLayout llFilter,
      LinearLayout llSearch,
      RecyclerView recyclerView,
      RecyclerView rvColors,
      SwipeRefreshLayout swipeRefresh,
      CTextView tvLastUpdated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.edSearch = edSearch;
    this.ivClose = ivClose;
    this.ivCloseSearch = ivCloseSearch;
    this.layoutMap = layoutMap;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.rvColors = rvColors;
    this.swipeRefresh = swipeRefresh;
    this.tvLastUpdated = tvLastUpdated;
  }

  /**
   * Inflates using root's layout parameters, and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels into inflateInternal with R.layout.fragment_vehicle_list.
    return ViewDataBinding.<FragmentVehicleListBinding>inflateInternal(inflater, R.layout.fragment_vehicle_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static FragmentVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleListBinding>inflateInternal(inflater, R.layout.fragment_vehicle_list, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_vehicle_list.
   */
  public static FragmentVehicleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVehicleListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up this layout's binding for the view and casts it.
    return (FragmentVehicleListBinding)bind(component, view, R.layout.fragment_vehicle_list);
  }
}
