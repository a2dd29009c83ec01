/*
 * Gives typed access to the seventeen views of the activity_date_select layout. These are start
 * and end date labels with their picker images, a RadioGroup with six RadioButton choices, four
 * CEditText inputs, a back image and a view-report button. Static inflate and bind methods pass
 * the layout id to the data binding library, which builds the concrete subclass and hands the
 * views to the protected constructor. This class only holds references; reading inputs and checked
 * states is left to the caller.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.R;
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CEditText;
import com.evlato.app.controls.CTextView;

public abstract class ActivityDateSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEndDate;

  @NonNull
  public final ImageView btnStartDate;

  @NonNull
  public final CButton btnViewReport;

  /**
   * The six RadioButton fields are held individually; any exclusive selection among them is up to
   * the views, not this class.
   */
  @NonNull
  public final RadioButton cbFuelRaisedReport;

  @NonNull
  public final RadioButton cbFuelRemovalReport;

  @NonNull
  public final RadioButton cbOverspeedReport;

  @NonNull
  public final RadioButton cbSensor1;

  @NonNull
  public final RadioButton cbSensor2;

  @NonNull
  public final RadioButton cbStopReport;

  /**
   * The four CEditText fields expose raw views; no text is read or parsed here.
   */
  @NonNull
  public final CEditText edMinutes;

  @NonNull
  public final CEditText edRaisedVolts;

  @NonNull
  public final CEditText edRemovalVolts;

  @NonNull
  public final CEditText edSpeed;

  /**
   * The RadioGroup is held separately from the six RadioButton fields.
   */
  @NonNull
  public final RadioGroup radio;

  /**
   * The date labels are separate from the btnStartDate and btnEndDate images.
   */
  @NonNull
  public final CTextView tvEndDate;

  @NonNull
  public final CTextView tvStartDate;

  /**
   * The seventeen view parameters follow the field order and are stored unchanged; slot order is
   * handled by the subclass.
   */
  protected ActivityDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      ImageView btnEndDate,
      ImageView btnStartDate,
      CButton btnViewReport,
      RadioButton cbFuelRaisedReport,
      RadioButton cbFuelRemovalReport,
      RadioButton cbOverspeedReport,
      RadioButton cbSensor1,
      RadioButton cbSensor2,
      RadioButton cbStopReport,
      CEditText edMinutes,
      CEditText edRaisedVolts,
      CEditText edRemovalVolts,
      CEditText edSpeed,
      RadioGroup radio,
      CTextView tvEndDate,
      CTextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnEndDate = btnEndDate;
    this.btnStartDate = btnStartDate;
    this.btnViewReport = btnViewReport;
    this.cbFuelRaisedReport = cbFuelRaisedReport;
    this.cbFuelRemovalReport = cbFuelRemovalReport;
    this.cbOverspeedReport = cbOverspeedReport;
    this.cbSensor1 = cbSensor1;
    this.cbSensor2 = cbSensor2;
    this.cbStopReport = cbStopReport;
    this.edMinutes = edMinutes;
    this.edRaisedVolts = edRaisedVolts;
    this.edRemovalVolts = edRemovalVolts;
    this.edSpeed = edSpeed;
    this.radio = radio;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @NonNull
  public static ActivityDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, possibly null, and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree joins root before the binding is returned.
    return ViewDataBinding.<ActivityDateSelectBinding>inflateInternal(inflater, R.layout.activity_date_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout parameters are dropped; the caller attaches
    // the view.
    return ViewDataBinding.<ActivityDateSelectBinding>inflateInternal(inflater, R.layout.activity_date_select, null, false, component);
  }

  public static ActivityDateSelectBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the subclass, so the cast holds only for views inflated from this
    // layout.
    return (ActivityDateSelectBinding)bind(component, view, R.layout.activity_date_select);
  }
}
