/*
 * Holds the typed views of the add-member layout for the data-binding framework. The framework
 * supplies the concrete subclass when the static inflate or bind methods are called with
 * R.layout.activity_add_member. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants. As a result, all
 * four inflate paths end in inflateInternal and both bind paths end in the base class bind.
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

public abstract class ActivityAddMemberBinding extends ViewDataBinding {
    @NonNull
    public final EditText etMemberName;

    @NonNull
    public final EditText etMemberPhone;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final TopNavigationWidgets topBar;

    @NonNull
    public final TextView tvAddMemberAction;

    @NonNull
    public final TextView tvAddMemberTitle;

    @NonNull
    public final TextView tvChangeCountry;

    @NonNull
    public final TextView tvCountryAreaCode;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * Receives views that the subclass has already resolved. The base constructor gets the
     * component, the root and the number of observable fields.
     */
    protected ActivityAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etMemberName, EditText etMemberPhone, FrameLayout loadingView,
        TopNavigationWidgets topBar, TextView tvAddMemberAction, TextView tvAddMemberTitle,
        TextView tvChangeCountry, TextView tvCountryAreaCode, View view1, View view2, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etMemberName = etMemberName;
        this.etMemberPhone = etMemberPhone;
        this.loadingView = loadingView;
        this.topBar = topBar;
        this.tvAddMemberAction = tvAddMemberAction;
        this.tvAddMemberTitle = tvAddMemberTitle;
        this.tvChangeCountry = tvChangeCountry;
        this.tvCountryAreaCode = tvCountryAreaCode;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    @NonNull
    public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot as given, so attaching happens during inflation rather than
        // afterwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached with no parent, so the root lacks container layout parameters until
        // the caller adds it somewhere.
        return ViewDataBinding.<ActivityAddMemberBinding>inflateInternal(inflater, R.layout.activity_add_member, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddMemberBinding>inflateInternal(inflater, R.layout.activity_add_member, root, attachToRoot, component);
    }

    public static ActivityAddMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind builds the binding registered for R.layout.activity_add_member over an
        // existing tree, and the cast fixes the return type.
        return (ActivityAddMemberBinding)bind(component, view, R.layout.activity_add_member);
    }
}
