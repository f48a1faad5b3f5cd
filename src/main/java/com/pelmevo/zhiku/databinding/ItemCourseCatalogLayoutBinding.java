/*
 * Holds the data-binding view references for the course catalog item layout: six final TextView
 * fields that a subclass constructor fills, plus static factories that either bind a view that is
 * already inflated or inflate the layout. Each factory without a component argument forwards to
 * its @Deprecated twin with DataBindingUtil.getDefaultComponent(). Those twins delegate to
 * ViewDataBinding for R.layout.item_course_catalog_layout and cast the result to this type, so
 * that layout has to map to a subclass of it.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zhiku.R;

public abstract class ItemCourseCatalogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView catalogCount;

    @NonNull
    public final TextView catalogInfo;

    @NonNull
    public final TextView catalogPercent;

    @NonNull
    public final TextView catalogPpt;

    @NonNull
    public final TextView catalogTime;

    @NonNull
    public final TextView catalogTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass in this package passes 0,
     * which matches its onFieldChange never reacting to a field change.
     */
    protected ItemCourseCatalogLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView catalogCount, TextView catalogInfo,
            TextView catalogPercent, TextView catalogPpt, TextView catalogTime,
            TextView catalogTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catalogCount = catalogCount;
        this.catalogInfo = catalogInfo;
        this.catalogPercent = catalogPercent;
        this.catalogPpt = catalogPpt;
        this.catalogTime = catalogTime;
        this.catalogTitle = catalogTitle;
    }

    public static ItemCourseCatalogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCourseCatalogLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Uses the static ViewDataBinding.bind with this layout id, so the view passed in must
        // have come from item_course_catalog_layout.
        return (ItemCourseCatalogLayoutBinding)bind(component, view, R.layout.item_course_catalog_layout);
    }

    @NonNull
    public static ItemCourseCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCourseCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false inflates a detached view whose layout params come from no parent.
        return (ItemCourseCatalogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_catalog_layout, null, false, component);
    }

    @NonNull
    public static ItemCourseCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCourseCatalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When a root is given, its layout params apply, and attachToRoot decides whether the new
        // view is also added to it.
        return (ItemCourseCatalogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_catalog_layout, root, attachToRoot, component);
    }
}
