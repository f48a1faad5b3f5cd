/*
 * Base binding for the viewholder_news_type_1 layout. It exposes three of its views as public
 * final fields and offers static inflate and bind factories for that layout. The inflate overloads
 * funnel into ViewDataBinding.inflateInternal and the bind overloads into ViewDataBinding.bind,
 * each with R.layout.viewholder_news_type_1; overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelmevo.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

public abstract class ViewholderNewsType1Binding extends ViewDataBinding {
    @NonNull
    public final com.pelmevo.common.common.widget.textview.TextviewWithNoPadding tvSubTitle;
    @NonNull
    public final android.view.View viewLine2;
    @NonNull
    public final android.view.View viewTitle;

    /**
     * viewLine2 and viewTitle are both plain Views, so the caller must keep them in this order; a
     * swap compiles and silently exchanges the two fields.
     */
    protected ViewholderNewsType1Binding(Object _bindingComponent, View _root,
        int _localFieldCount
        , com.pelmevo.common.common.widget.textview.TextviewWithNoPadding tvSubTitle
        , android.view.View viewLine2
        , android.view.View viewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSubTitle = tvSubTitle;
        this.viewLine2 = viewLine2;
        this.viewTitle = viewTitle;
    }

    @NonNull
    public static ViewholderNewsType1Binding inflate(@NonNull android.view.LayoutInflater inflater) {

        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderNewsType1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {

        // A non-null root lends layout params to the inflated view; attachToRoot true also adds it
        // to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderNewsType1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return androidx.databinding.ViewDataBinding.<ViewholderNewsType1Binding>inflateInternal(inflater, R.layout.viewholder_news_type_1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewholderNewsType1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {

        return androidx.databinding.ViewDataBinding.<ViewholderNewsType1Binding>inflateInternal(inflater, R.layout.viewholder_news_type_1, null, false, component);
    }

    public static ViewholderNewsType1Binding bind(@NonNull android.view.View view) {

        // Uses the default component; the two-argument overload looks the binding up by layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderNewsType1Binding bind(@NonNull android.view.View view, @Nullable Object component) {

        return (ViewholderNewsType1Binding)bind(component, view, R.layout.viewholder_news_type_1);
    }
}
