/*
 * Declares a public final reference to each of the thirty views in the vehicle detail layout, plus
 * the static entry points that create a binding from that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_vehicle_detail. Each bind overload ends
 * in ViewDataBinding.bind with the same layout id. The overloads that take no component fill it in
 * with DataBindingUtil.getDefaultComponent(). The constructor is protected and only stores the
 * views it is given, so a concrete subclass must locate them and pass them in the declared
 * parameter order.
 */
package com.evlato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVehicleDetailBinding extends ViewDataBinding {

    /**
     * The fields are public and final: callers read them directly, and none can be replaced after
     * construction. Some btn fields are LinearLayout and others ImageView, so shared handling has
     * to go through methods common to View.
     */
    public final android.widget.LinearLayout activityVehicleDetail;
    public final android.widget.ImageView btnBack;
    public final android.widget.ImageView btnChangeMarker;
    public final android.widget.LinearLayout btnDialer;
    public final android.widget.LinearLayout btnHistory;
    public final android.widget.LinearLayout btnInfo;
    public final android.widget.LinearLayout btnLock;
    public final android.widget.LinearLayout btnMap;
    public final android.widget.LinearLayout btnMessages;
    public final android.widget.LinearLayout btnNearBy;
    public final android.widget.LinearLayout btnReports;
    public final android.widget.LinearLayout btnRoute;
    public final android.widget.LinearLayout btnShare;
    public final android.widget.LinearLayout btnSpeed;
    public final android.widget.ImageView ivDialer;
    public final android.widget.ImageView ivHistory;
    public final android.widget.ImageView ivInfo;
    public final android.widget.ImageView ivLock;
    public final android.widget.ImageView ivMap;
    public final android.widget.ImageView ivMessages;
    public final android.widget.ImageView ivNearBy;
    public final android.widget.ImageView ivReports;
    public final android.widget.ImageView ivRoute;
    public final android.widget.ImageView ivShare;
    public final android.widget.ImageView ivStatus;
    public final com.evlato.app.controls.CTextView tvLocation;
    public final com.evlato.app.controls.CTextView tvName;
    public final com.evlato.app.controls.CTextView tvSpeed;
    public final com.evlato.app.controls.CTextView tvTime;
    public final com.evlato.app.controls.CTextView tvTitle;

    /**
     * Parameters are matched by position, not by name, so the subclass must supply the views in
     * exactly this order. localFieldCount goes to ViewDataBinding as the number of observed
     * fields.
     */
    protected ActivityVehicleDetailBinding(Object bindingComponent, View root_, int localFieldCount
        , @NonNull android.widget.LinearLayout activityVehicleDetail, @NonNull android.widget.ImageView btnBack, @NonNull android.widget.ImageView btnChangeMarker, @NonNull android.widget.LinearLayout btnDialer, @NonNull android.widget.LinearLayout btnHistory, @NonNull android.widget.LinearLayout btnInfo, @NonNull android.widget.LinearLayout btnLock, @NonNull android.widget.LinearLayout btnMap, @NonNull android.widget.LinearLayout btnMessages, @NonNull android.widget.LinearLayout btnNearBy, @NonNull android.widget.LinearLayout btnReports, @NonNull android.widget.LinearLayout btnRoute, @NonNull android.widget.LinearLayout btnShare, @NonNull android.widget.LinearLayout btnSpeed, @NonNull android.widget.ImageView ivDialer, @NonNull android.widget.ImageView ivHistory, @NonNull android.widget.ImageView ivInfo, @NonNull android.widget.ImageView ivLock, @NonNull android.widget.ImageView ivMap, @NonNull android.widget.ImageView ivMessages, @NonNull android.widget.ImageView ivNearBy, @NonNull android.widget.ImageView ivReports, @NonNull android.widget.ImageView ivRoute, @NonNull android.widget.ImageView ivShare, @NonNull android.widget.ImageView ivStatus, @NonNull com.evlato.app.controls.CTextView tvLocation, @NonNull com.evlato.app.controls.CTextView tvName, @NonNull com.evlato.app.controls.CTextView tvSpeed, @NonNull com.evlato.app.controls.CTextView tvTime, @NonNull com.evlato.app.controls.CTextView tvTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.activityVehicleDetail = activityVehicleDetail;
        this.btnBack = btnBack;
        this.btnChangeMarker = btnChangeMarker;
        this.btnDialer = btnDialer;
        this.btnHistory = btnHistory;
        this.btnInfo = btnInfo;
        this.btnLock = btnLock;
        this.btnMap = btnMap;
        this.btnMessages = btnMessages;
        this.btnNearBy = btnNearBy;
        this.btnReports = btnReports;
        this.btnRoute = btnRoute;
        this.btnShare = btnShare;
        this.btnSpeed = btnSpeed;
        this.ivDialer = ivDialer;
        this.ivHistory = ivHistory;
        this.ivInfo = ivInfo;
        this.ivLock = ivLock;
        this.ivMap = ivMap;
        this.ivMessages = ivMessages;
        this.ivNearBy = ivNearBy;
        this.ivReports = ivReports;
        this.ivRoute = ivRoute;
        this.ivShare = ivShare;
        this.ivStatus = ivStatus;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvSpeed = tvSpeed;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters
     * and the new view is not added to it.
     */
    public static @NonNull ActivityVehicleDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static @NonNull ActivityVehicleDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding built for its root. The cast
        // narrows the library's return type to this class.
        return (ActivityVehicleDetailBinding) androidx.databinding.ViewDataBinding.<ActivityVehicleDetailBinding>inflateInternal(inflater, com.evlato.app.R.layout.activity_vehicle_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * it is attached.
     */
    public static @NonNull ActivityVehicleDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static @NonNull ActivityVehicleDetailBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return (ActivityVehicleDetailBinding) androidx.databinding.ViewDataBinding.<ActivityVehicleDetailBinding>inflateInternal(inflater, com.evlato.app.R.layout.activity_vehicle_detail, null, false, component);
    }

    /**
     * The view must be the root of an already inflated activity_vehicle_detail layout.
     */
    public static @NonNull ActivityVehicleDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding class by layout id, and the cast relies on that
        // id mapping to this class.
        return (ActivityVehicleDetailBinding)bind(component, view, com.evlato.app.R.layout.activity_vehicle_detail);
    }
}
