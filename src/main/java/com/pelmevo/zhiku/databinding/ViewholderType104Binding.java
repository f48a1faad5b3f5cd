/*
 * Exposes four id-bearing views of the viewholder_type_104 layout as final fields: a RecyclerView,
 * two TextViews and a plain View. It also supplies static methods that inflate the layout or bind
 * an existing view of it. All overloads end in ViewDataBinding's bind or inflateInternal with
 * R.layout.viewholder_type_104 and cast the result to this type. Those without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevo.zhiku.R;

/**
 * ViewholderType104Binding：
 * 布局 viewholder_type_104 的绑定类，持有布局中带 id 的控件
 */
public abstract class ViewholderType104Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listViewRecommendTopics;
    @NonNull
    public final TextView tvCheckMore;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as plain View, so callers get only View methods such as visibility.
     */
    @NonNull
    public final View viewLineTopic;

    /**
     * Stores the views in alphabetical parameter order after ViewDataBinding records the
     * component, root and local field count.
     */
    protected ViewholderType104Binding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView listViewRecommendTopics, TextView tvCheckMore, TextView tvTitle, View viewLineTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listViewRecommendTopics = listViewRecommendTopics;
        this.tvCheckMore = tvCheckMore;
        this.tvTitle = tvTitle;
        this.viewLineTopic = viewLineTopic;
    }

    public static ViewholderType104Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderType104Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderType104Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderType104Binding)bind(component, view, R.layout.viewholder_type_104);
    }

    @Deprecated
    @NonNull
    public static ViewholderType104Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ViewholderType104Binding)inflateInternal(inflater, R.layout.viewholder_type_104, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderType104Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Root null and attachToRoot false: the view is returned unattached and its layout parameters
     * are not resolved against a parent.
     */
    @Deprecated
    @NonNull
    public static ViewholderType104Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderType104Binding)inflateInternal(inflater, R.layout.viewholder_type_104, null, false, component);
    }
}
