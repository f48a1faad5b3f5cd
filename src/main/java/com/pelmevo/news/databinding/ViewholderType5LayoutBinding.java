/*
 * Declares the typed handle for the viewholder_type_5_layout data binding layout, exposing a label
 * text view, a title text view and a SimpleDraweeView image. The protected constructor sets the
 * fields once, and only the concrete subclass calls it after locating the views. The static
 * inflate and bind overloads pass this layout's id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the returned binding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.news.R;

/**
 * A data binding for R.layout.viewholder_type_5_layout
 */
public abstract class ViewholderType5LayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvNewAdLabel;
    @NonNull
    public final TextView tvNewsAdTitle;
    @NonNull
    public final SimpleDraweeView tvNewsPicAdCover;

    /**
     * The argument order is label, title, cover. The two TextView arguments share a type, so
     * swapping them still compiles but binds each field to the other view.
     */
    protected ViewholderType5LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView tvNewAdLabel ,TextView tvNewsAdTitle ,SimpleDraweeView tvNewsPicAdCover ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNewAdLabel = tvNewAdLabel;
        this.tvNewsAdTitle = tvNewsAdTitle;
        this.tvNewsPicAdCover = tvNewsPicAdCover;
    }

    @NonNull
    public static ViewholderType5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderType5LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderType5LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderType5LayoutBinding)ViewDataBinding.<ViewholderType5LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_5_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewholderType5LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Used by the single-argument inflate: there is no parent and no attachment, so the root's
        // XML layout params are not applied to any container.
        return (ViewholderType5LayoutBinding)ViewDataBinding.<ViewholderType5LayoutBinding>inflateInternal(inflater, R.layout.viewholder_type_5_layout, null, false, component);
    }

    public static ViewholderType5LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderType5LayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderType5LayoutBinding)bind(component, view, R.layout.viewholder_type_5_layout);
    }
}
