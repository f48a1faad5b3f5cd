package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

/**
 * Data binding for viewholder_type_user_67_layout.xml.
 *
 * @see #bind(android.view.View)
 * @see #bind(android.view.View, Object)
 * @see #inflate(android.view.LayoutInflater)
 * @see #inflate(android.view.LayoutInflater, Object)
 * @see #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean, Object)
 */
public abstract class ViewholderTypeUser67LayoutBinding extends ViewDataBinding {

    /**
     * Final, non-null references to children of the inflated root, assigned once in the
     * constructor.
     */
    @NonNull
    public final SimpleDraweeView imageCourseCover;
    @NonNull
    public final ImageView imageLiving;
    @NonNull
    public final LottieAnimationView lavLiving;
    @NonNull
    public final LinearLayout llLiveStatus;
    @NonNull
    public final TextView tvCourseTitle;
    @NonNull
    public final TextView tvLiveStatus;
    @NonNull
    public final TextView tvParticipateNumber;
    @NonNull
    public final TextView tvReserveStatus;

    /**
     * Views arrive already located under root, in this parameter order. localFieldCount tells the
     * base class how many observable fields it tracks.
     */
    protected ViewholderTypeUser67LayoutBinding(Object bindingComponent, View root, int localFieldCount
        , SimpleDraweeView imageCourseCover
        , ImageView imageLiving
        , LottieAnimationView lavLiving
        , LinearLayout llLiveStatus
        , TextView tvCourseTitle
        , TextView tvLiveStatus
        , TextView tvParticipateNumber
        , TextView tvReserveStatus
    ) {
        // super must come first in Java, so the base class holds component and root before any
        // view field is set.
        super(bindingComponent, root, localFieldCount);
        this.imageCourseCover = imageCourseCover;
        this.imageLiving = imageLiving;
        this.lavLiving = lavLiving;
        this.llLiveStatus = llLiveStatus;
        this.tvCourseTitle = tvCourseTitle;
        this.tvLiveStatus = tvLiveStatus;
        this.tvParticipateNumber = tvParticipateNumber;
        this.tvReserveStatus = tvReserveStatus;
    }

    /**
     * Binds the view hierarchy using the default binding component.
     *
     * @param root The root view of the inflated hierarchy.
     * @return A bound ViewDataBinding object.
     */
    public static ViewholderTypeUser67LayoutBinding bind(@NonNull View root) {
        // The default component comes from DataBindingUtil and is null unless one was registered.
        // Null is a valid argument here.
        return bind(root,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy using the default binding component.
     *
     * @param inflater Inflater that will be used to inflate the view hierarchy
     * @return A bound ViewDataBinding object.
     */
    @NonNull
    public static ViewholderTypeUser67LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false.
        return inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view hierarchy using the given binding component.
     *
     * @param root The root view of the inflated hierarchy.
     * @param bindingComponent The DataBindingComponent to use.
     * @return A bound ViewDataBinding object.
     */
    @Deprecated
    public static ViewholderTypeUser67LayoutBinding bind(@NonNull View root,
            @Nullable Object bindingComponent) {
        // root must come from viewholder_type_user_67_layout. The layout id chooses the binding
        // class the cast expects.
        return (ViewholderTypeUser67LayoutBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.viewholder_type_user_67_layout);
    }

    /**
     * Inflates the view hierarchy without a parent using the given binding component.
     *
     * @param inflater Inflater that will be used to inflate the view hierarchy
     * @param bindingComponent The DataBindingComponent to use.
     * @return A bound ViewDataBinding object.
     */
    @Deprecated
    @NonNull
    public static ViewholderTypeUser67LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates detached: with a null parent the root's layout_ attributes from the XML are
        // ignored.
        return inflate(inflater, null, false, bindingComponent);
    }

    /**
     * Inflates the view hierarchy using the default binding component.
     *
     * @param inflater Inflater that will be used to inflate the view hierarchy
     * @param root The view group to which the view hierarchy will be added
     * @param attachToRoot <code>true</code> if the inflated view hierarchy should be attached to root,
     *                     otherwise <code>false</code>
     * @return A bound ViewDataBinding object.
     */
    @NonNull
    public static ViewholderTypeUser67LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplying the parent with attachToRoot false keeps the XML layout params while the
        // caller still decides when to add the view.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy using the given binding component.
     *
     * @param inflater Inflater that will be used to inflate the view hierarchy
     * @param root The view group to which the view hierarchy will be added
     * @param attachToRoot <code>true</code> if the inflated view hierarchy should be attached to root,
     *                     otherwise <code>false</code>
     * @param bindingComponent The DataBindingComponent to use.
     * @return A bound ViewDataBinding object.
     */
    @Deprecated
    @NonNull
    public static ViewholderTypeUser67LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates and binds in one call. The returned object is the binding registered for this
        // layout id.
        return (ViewholderTypeUser67LayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_type_user_67_layout,
                root, attachToRoot, bindingComponent);
    }
}
