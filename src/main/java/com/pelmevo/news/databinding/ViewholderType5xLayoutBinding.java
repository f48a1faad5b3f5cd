/*
 * Declares the typed handle for the viewholder_type_5x_layout data binding layout, exposing a top
 * view, a subtitle text view and two image views named as lines. The protected constructor fills
 * the final fields from views that the concrete subclass has already found. Every static inflate
 * or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id and casts the result. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

/**
 * A data binding for R.layout.viewholder_type_5x_layout
 */
public abstract class ViewholderType5xLayoutBinding extends ViewDataBinding {

    @NonNull
    public final View topView;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final ImageView viewLine1;
    @NonNull
    public final ImageView viewLine2;

    /**
     * The order is topView, tvSubTitle, viewLine1, viewLine2. The two ImageView arguments share a
     * type, so exchanging them compiles yet swaps which line each field refers to.
     */
    protected ViewholderType5xLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,View topView ,TextView tvSubTitle ,ImageView viewLine1 ,ImageView viewLine2 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.tvSubTitle = tvSubTitle;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @NonNull
    public static ViewholderType5xLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderType5xLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false still lets the inflater build the root's layout
        // params from that parent, without adding the root to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderType5xLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderType5xLayoutBinding)ViewDataBinding.<ViewholderType5xLayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_5x_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewholderType5xLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderType5xLayoutBinding)ViewDataBinding.<ViewholderType5xLayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_5x_layout, null, false, component);
    }

    public static ViewholderType5xLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderType5xLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderType5xLayoutBinding)bind(component, view, R.layout.viewholder_type_5x_layout);
    }
}
