/*
 * Declares the typed view fields of the add-class screen on top of the data-binding base class.
 * The framework creates the concrete implementation when inflate or bind is called with
 * R.layout.activity_add_class. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take an
 * explicit component.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

public abstract class ActivityAddClassBinding extends ViewDataBinding {
    @NonNull
    public final EditText etClassName;

    @NonNull
    public final EditText etHeadmasterPhone;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final TopNavigationWidgets topBar;

    @NonNull
    public final TextView tvClassNameView;

    @NonNull
    public final TextView tvHeadmasterView;

    @NonNull
    public final TextView tvInputOk;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine1;

    /**
     * Stores views that the subclass has already looked up. _localFieldCount goes to the base
     * class, which uses it as the number of observable fields it tracks.
     */
    protected ActivityAddClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etClassName, EditText etHeadmasterPhone, FrameLayout loadingView,
        TopNavigationWidgets topBar, TextView tvClassNameView, TextView tvHeadmasterView,
        TextView tvInputOk, View viewLine, View viewLine1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etClassName = etClassName;
        this.etHeadmasterPhone = etHeadmasterPhone;
        this.loadingView = loadingView;
        this.topBar = topBar;
        this.tvClassNameView = tvClassNameView;
        this.tvHeadmasterView = tvHeadmasterView;
        this.tvInputOk = tvInputOk;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
    }

    @NonNull
    public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot on unchanged, so with attachToRoot true the inflater adds
        // the new view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so no container layout parameters are applied and the caller
        // must attach the root.
        return ViewDataBinding.<ActivityAddClassBinding>inflateInternal(inflater, R.layout.activity_add_class, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddClassBinding>inflateInternal(inflater, R.layout.activity_add_class, root, attachToRoot, component);
    }

    public static ActivityAddClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddClassBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the base class to build the binding registered for R.layout.activity_add_class over
        // an existing view tree, then casts the result to this type.
        return (ActivityAddClassBinding)bind(component, view, R.layout.activity_add_class);
    }
}
