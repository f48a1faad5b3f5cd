/*
 * Exposes the cover image, the title TextView and a nested RecyclerView of the viewholder_type_103
 * layout as final fields, plus static methods that inflate the layout or bind an existing view of
 * it. Each overload ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.viewholder_type_103 and casts the result. The overloads without a component pass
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;

/**
 * ViewholderType103Binding：
 * 布局 viewholder_type_103 的绑定类，持有布局中带 id 的控件
 */
public abstract class ViewholderType103Binding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView imageDipTagCover;
    /**
     * Only the RecyclerView itself is held; nothing here sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView listViewDip;
    @NonNull
    public final TextView tvDipTitle;

    /**
     * Parameter order follows the field names alphabetically, so the subclass passes slot 1, then
     * slot 3, then slot 2.
     */
    protected ViewholderType103Binding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView imageDipTagCover, RecyclerView listViewDip, TextView tvDipTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageDipTagCover = imageDipTagCover;
        this.listViewDip = listViewDip;
        this.tvDipTitle = tvDipTitle;
    }

    public static ViewholderType103Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderType103Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderType103Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderType103Binding)bind(component, view, R.layout.viewholder_type_103);
    }

    @Deprecated
    @NonNull
    public static ViewholderType103Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ViewholderType103Binding)inflateInternal(inflater, R.layout.viewholder_type_103, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderType103Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root stands alone and
     * its layout parameters are not resolved against a ViewGroup.
     */
    @Deprecated
    @NonNull
    public static ViewholderType103Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderType103Binding)inflateInternal(inflater, R.layout.viewholder_type_103, null, false, component);
    }
}
