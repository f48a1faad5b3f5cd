/*
 * Provides the bind and inflate entry points for the viewholder_type_1034 layout, which exposes no
 * id-bearing views, so the binding carries only the root view and what ViewDataBinding keeps. The
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones. Those call ViewDataBinding's bind or inflateInternal with
 * R.layout.viewholder_type_1034 and cast the result.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zhiku.R;

/**
 * ViewholderType1034Binding：
 * 布局 viewholder_type_1034 的绑定类
 */
public abstract class ViewholderType1034Binding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; the subclass passes 0 as the local field count because
     * nothing is observed.
     */
    protected ViewholderType1034Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewholderType1034Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderType1034Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderType1034Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderType1034Binding)bind(component, view, R.layout.viewholder_type_1034);
    }

    @Deprecated
    @NonNull
    public static ViewholderType1034Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        return (ViewholderType1034Binding)inflateInternal(inflater, R.layout.viewholder_type_1034, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters are not
     * resolved against any ViewGroup.
     */
    @NonNull
    public static ViewholderType1034Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderType1034Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderType1034Binding)inflateInternal(inflater, R.layout.viewholder_type_1034, null, false, component);
    }
}
