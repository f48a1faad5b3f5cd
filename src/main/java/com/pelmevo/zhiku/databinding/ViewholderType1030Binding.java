/*
 * Exposes the seven id-bearing views of the viewholder_type_1030 layout as final fields, and
 * offers static methods that either inflate that layout or bind a view already inflated from it.
 * Every bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.viewholder_type_1030 and casts the result to this abstract type. The overloads without
 * a component argument only fetch DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;

/**
 * ViewholderType1030Binding：
 * 布局 viewholder_type_1030 的绑定类，持有布局中带 id 的控件
 */
public abstract class ViewholderType1030Binding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor from views a subclass looked up and is
     * declared non-null, so callers can use them without checks once a binding exists.
     */
    @NonNull
    public final SimpleDraweeView imageCourseCover;
    @NonNull
    public final LinearLayout llAliveAction;
    @NonNull
    public final LottieAnimationView lottieAlive;
    @NonNull
    public final TextView tvAliveAction;
    @NonNull
    public final TextView tvCourseTitle;
    @NonNull
    public final TextView tvParticipateNumber;
    @NonNull
    public final TextView tvTimeText;

    /**
     * ViewDataBinding receives the component, root and local field count first, then the views are
     * stored in parameter order, which is alphabetical by field name rather than by position in
     * the layout, so a subclass must pass them in exactly this order.
     */
    protected ViewholderType1030Binding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView imageCourseCover, LinearLayout llAliveAction, LottieAnimationView lottieAlive,
            TextView tvAliveAction, TextView tvCourseTitle, TextView tvParticipateNumber, TextView tvTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCourseCover = imageCourseCover;
        this.llAliveAction = llAliveAction;
        this.lottieAlive = lottieAlive;
        this.tvAliveAction = tvAliveAction;
        this.tvCourseTitle = tvCourseTitle;
        this.tvParticipateNumber = tvParticipateNumber;
        this.tvTimeText = tvTimeText;
    }

    public static ViewholderType1030Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderType1030Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderType1030Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderType1030Binding)bind(component, view, R.layout.viewholder_type_1030);
    }

    @Deprecated
    @NonNull
    public static ViewholderType1030Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ViewholderType1030Binding)inflateInternal(inflater, R.layout.viewholder_type_1030, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated root's layout parameters are not resolved against a ViewGroup
     * and the view comes back unattached; the three-argument form is the one to use when a parent
     * is at hand.
     */
    @NonNull
    public static ViewholderType1030Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderType1030Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderType1030Binding)inflateInternal(inflater, R.layout.viewholder_type_1030, null, false, component);
    }
}
