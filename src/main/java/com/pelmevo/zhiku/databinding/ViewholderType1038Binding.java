/*
 * Exposes five id-bearing views of the viewholder_type_1038 layout, among them the project's
 * UserHeadView and FollowTextview, as final fields, and offers static methods to inflate that
 * layout or bind an already inflated view. Every overload ends in ViewDataBinding's bind or
 * inflateInternal with R.layout.viewholder_type_1038 and casts the result to this abstract type.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.common.common.widget.FollowTextview;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.zhiku.R;

/**
 * ViewholderType1038Binding：
 * 布局 viewholder_type_1038 的绑定类，持有布局中带 id 的控件
 */
public abstract class ViewholderType1038Binding extends ViewDataBinding {
    /**
     * Set once in the constructor and declared non-null; the subclass fills them from fixed slots
     * of the mapped view array.
     */
    @NonNull
    public final UserHeadView imageUserHead;
    @NonNull
    public final ImageView imageUserTypeFlag;
    @NonNull
    public final FollowTextview tvFollowView;
    @NonNull
    public final TextView tvUserInstitution;
    @NonNull
    public final TextView tvUserName;

    /**
     * Parameters run alphabetically by field name, not by slot, so a subclass must pass
     * imageUserHead first and tvUserName last; swapping two of the TextView arguments would still
     * compile but store the wrong views.
     */
    protected ViewholderType1038Binding(Object _bindingComponent, View _root, int _localFieldCount,
            UserHeadView imageUserHead, ImageView imageUserTypeFlag, FollowTextview tvFollowView,
            TextView tvUserInstitution, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageUserHead = imageUserHead;
        this.imageUserTypeFlag = imageUserTypeFlag;
        this.tvFollowView = tvFollowView;
        this.tvUserInstitution = tvUserInstitution;
        this.tvUserName = tvUserName;
    }

    public static ViewholderType1038Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the parent with attachToRoot false lets the root's layout parameters be resolved
     * against that parent, while attaching is left to the caller.
     */
    @NonNull
    public static ViewholderType1038Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderType1038Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderType1038Binding)bind(component, view, R.layout.viewholder_type_1038);
    }

    @Deprecated
    @NonNull
    public static ViewholderType1038Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ViewholderType1038Binding)inflateInternal(inflater, R.layout.viewholder_type_1038, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderType1038Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderType1038Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderType1038Binding)inflateInternal(inflater, R.layout.viewholder_type_1038, null, false, component);
    }
}
