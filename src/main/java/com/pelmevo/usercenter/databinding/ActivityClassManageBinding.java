/*
 * Base data-binding type for the class-management layout; it exposes its list, loading overlay,
 * top bar and create-class text as public final fields. Every static bind and inflate overload
 * ends in ViewDataBinding's bind or inflateInternal with R.layout.activity_class_manage. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The result is cast to
 * this abstract type, so whatever binding the library builds for this layout must extend it.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

/**
 * Abstract: the view fields live here, while a subclass such as ActivityClassManageBindingImpl
 * supplies the dirty tracking and the bindings pass.
 */
public abstract class ActivityClassManageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listViewClasses;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final TopNavigationWidgets topBar;
    @NonNull
    public final TextView tvCreateClass;
    /**
     * _localFieldCount is the number of observed fields given to ViewDataBinding;
     * ActivityClassManageBindingImpl passes 0.
     */
    protected ActivityClassManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView listViewClasses, FrameLayout loadingView, TopNavigationWidgets topBar,
        TextView tvCreateClass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listViewClasses = listViewClasses;
        this.loadingView = loadingView;
        this.topBar = topBar;
        this.tvCreateClass = tvCreateClass;
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static ActivityClassManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params. attachToRoot true adds the inflated view to root, so root must
     * be non-null in that case.
     */
    @NonNull
    public static ActivityClassManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassManageBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast assumes the binding that ViewDataBinding.bind returns for this layout id is
        // this type, or a ClassCastException follows.
        return (ActivityClassManageBinding)bind(bindingComponent, view, R.layout.activity_class_manage);
    }

    @Deprecated
    @NonNull
    public static ActivityClassManageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityClassManageBinding)inflateInternal(inflater, R.layout.activity_class_manage, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivityClassManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityClassManageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null root and false mean the returned view has no parent and no parent layout params.
        return (ActivityClassManageBinding)inflateInternal(inflater, R.layout.activity_class_manage, null, false, bindingComponent);
    }
}
