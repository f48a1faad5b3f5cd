/*
 * Base data-binding type for the collect layout; it exposes its MagicIndicator, top bar and
 * ViewPager2 as public final fields. Each static bind or inflate overload passes
 * R.layout.activity_collect to ViewDataBinding's bind or inflateInternal. The ones without a
 * component argument pass DataBindingUtil.getDefaultComponent(). Results are cast to this abstract
 * type, so the binding the library builds for this layout must extend it.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract: it holds the views, and a subclass such as ActivityCollectBindingImpl handles dirty
 * flags and the bindings pass.
 */
public abstract class ActivityCollectBinding extends ViewDataBinding {

    @NonNull
    public final MagicIndicator collectIndicator;
    @NonNull
    public final TopNavigationWidgets topBar;
    @NonNull
    public final ViewPager2 viewpagerCollect;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields;
     * ActivityCollectBindingImpl passes 0.
     */
    protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MagicIndicator collectIndicator, TopNavigationWidgets topBar, ViewPager2 viewpagerCollect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectIndicator = collectIndicator;
        this.topBar = topBar;
        this.viewpagerCollect = viewpagerCollect;
    }

    /**
     * Wraps an already inflated view of this layout using the default component.
     */
    public static ActivityCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root gives layout params. If attachToRoot is true the view is added to root, which must then
     * be non-null.
     */
    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCollectBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Assumes ViewDataBinding.bind returns this type for this layout id; otherwise the cast
        // throws a ClassCastException.
        return (ActivityCollectBinding)bind(bindingComponent, view, R.layout.activity_collect);
    }

    @Deprecated
    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCollectBinding)inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent and no attaching, with the default component.
     */
    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passing a null root and false leaves the view without a parent or parent layout params.
        return (ActivityCollectBinding)inflateInternal(inflater, R.layout.activity_collect, null, false, bindingComponent);
    }
}
