/*
 * Exposes the five views of the integral-task activity layout as public final fields, set once in
 * the constructor and never reassigned. Every static bind and inflate overload ends in one of two
 * ViewDataBinding helpers, bind(component, view, layoutId) or inflateInternal, both keyed to
 * R.layout.activity_integral_task, and casts the returned binding to this type. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() through; the ones taking
 * an explicit component are deprecated, so callers normally use the shorter forms.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked")
public abstract class ActivityIntegralTaskBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator indicatorIntegralTask;
    @NonNull
    public final ViewPager2 integralTaskViewpager;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final TopNavigationWidgets topBar;
    @NonNull
    public final TextView tvIntegralRule;
    /**
     * Subclasses pass in views they have already found in the inflated tree, and this constructor
     * only stores them. _localFieldCount is forwarded to ViewDataBinding, which uses it to size
     * its tracking of observed fields.
     */
    protected ActivityIntegralTaskBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MagicIndicator indicatorIntegralTask, ViewPager2 integralTaskViewpager,
        FrameLayout loadingView, TopNavigationWidgets topBar, TextView tvIntegralRule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorIntegralTask = indicatorIntegralTask;
        this.integralTaskViewpager = integralTaskViewpager;
        this.loadingView = loadingView;
        this.topBar = topBar;
        this.tvIntegralRule = tvIntegralRule;
    }

    /**
     * Binds a view that has already been inflated instead of inflating a new one. The view must
     * come from R.layout.activity_integral_task, because the binding class is chosen by that
     * layout id.
     */
    public static ActivityIntegralTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIntegralTaskBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast succeeds only when the library resolves the layout id to a binding of this
        // type. A view inflated from another layout cannot yield this class.
        return (ActivityIntegralTaskBinding)bind(component, view, R.layout.activity_integral_task);
    }

    @Deprecated
    @NonNull
    public static ActivityIntegralTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityIntegralTaskBinding)inflateInternal(inflater, R.layout.activity_integral_task, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root,
     * for example through setContentView.
     */
    @NonNull
    public static ActivityIntegralTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIntegralTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityIntegralTaskBinding)inflateInternal(inflater, R.layout.activity_integral_task, null, false, component);
    }
}
