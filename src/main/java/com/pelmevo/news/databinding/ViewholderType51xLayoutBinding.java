/*
 * Declares the typed handle for the viewholder_type_51x_layout data binding layout, exposing its
 * tv_time_title text view as tvTimeTitle. The abstract class holds only that field. Its static
 * inflate and bind overloads all funnel into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, and each casts the returned binding back to this
 * type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

/**
 * A data binding for R.layout.viewholder_type_51x_layout
 */
public abstract class ViewholderType51xLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTimeTitle;

    /**
     * Called by the concrete subclass with the text view it has already located; _localFieldCount
     * is the number of observable local fields that the subclass tracks.
     */
    protected ViewholderType51xLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,TextView tvTimeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTimeTitle = tvTimeTitle;
    }

    @NonNull
    public static ViewholderType51xLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with a null parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderType51xLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderType51xLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderType51xLayoutBinding)ViewDataBinding.<ViewholderType51xLayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_51x_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewholderType51xLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderType51xLayoutBinding)ViewDataBinding.<ViewholderType51xLayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_51x_layout, null, false, component);
    }

    public static ViewholderType51xLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderType51xLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderType51xLayoutBinding)bind(component, view, R.layout.viewholder_type_51x_layout);
    }
}
