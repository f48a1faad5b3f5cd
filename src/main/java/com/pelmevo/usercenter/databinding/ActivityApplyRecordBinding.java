/*
 * Declares the typed views of the apply-record layout: a RecyclerView, a SmartRefreshLayout, a
 * loading overlay and a top bar. The data-binding framework creates the concrete subclass during
 * inflate or bind with R.layout.activity_apply_record. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, so each inflate ends in
 * inflateInternal and each bind ends in the base class bind.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityApplyRecordBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listViewApply;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TopNavigationWidgets topBar;

    /**
     * Stores views that the subclass has already resolved. The component, the root and the
     * observable-field count go to the base constructor.
     */
    protected ActivityApplyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView listViewApply, FrameLayout loadingView, SmartRefreshLayout refreshLayout,
        TopNavigationWidgets topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listViewApply = listViewApply;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityApplyRecordBinding>inflateInternal(inflater, R.layout.activity_apply_record, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root, and the binding is created
        // for that tree.
        return ViewDataBinding.<ActivityApplyRecordBinding>inflateInternal(inflater, R.layout.activity_apply_record, root, attachToRoot, component);
    }

    public static ActivityApplyRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApplyRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for R.layout.activity_apply_record over an existing view and casts it
        // to this type.
        return (ActivityApplyRecordBinding)bind(component, view, R.layout.activity_apply_record);
    }
}
