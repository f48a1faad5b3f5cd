package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

/**
 * Data binding for viewholder_type_user_66_layout.xml.
 *
 * @see #bind(android.view.View)
 * @see #bind(android.view.View, Object)
 * @see #inflate(android.view.LayoutInflater)
 * @see #inflate(android.view.LayoutInflater, Object)
 * @see #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean, Object)
 */
public abstract class ViewholderTypeUser66LayoutBinding extends ViewDataBinding {

    /**
     * Each field is final and non-null, set once in the constructor to a child view found in the
     * inflated hierarchy.
     */
    @NonNull
    public final SimpleDraweeView imageCourseCover;
    @NonNull
    public final ImageView imageCourseType;
    @NonNull
    public final TextView tvCourseDesc;
    @NonNull
    public final TextView tvCoursePrice;
    @NonNull
    public final TextView tvCourseTitle;

    /**
     * Subclasses hand over views already located under root, in this parameter order.
     * localFieldCount is the number of observable fields the binding watches.
     */
    protected ViewholderTypeUser66LayoutBinding(Object bindingComponent, View root, int localFieldCount
        , SimpleDraweeView imageCourseCover
        , ImageView imageCourseType
        , TextView tvCourseDesc
        , TextView tvCoursePrice
        , TextView tvCourseTitle
    ) {
        // The base class keeps the component and root. The view fields below are assigned only
        // after it returns.
        super(bindingComponent, root, localFieldCount);
        this.imageCourseCover = imageCourseCover;
        this.imageCourseType = imageCourseType;
        this.tvCourseDesc = tvCourseDesc;
        this.tvCoursePrice = tvCoursePrice;
        this.tvCourseTitle = tvCourseTitle;
    }

    /**
     * Binds the view hierarchy using the default binding component.
     *
     * @param root The root view of the inflated hierarchy.
     * @return A bound ViewDataBinding object.
     */
    public static ViewholderTypeUser66LayoutBinding bind(@NonNull View root) {
        // Uses whatever DataBindingUtil holds as default component, which is null unless one was
        // set. The two-argument overload accepts that null.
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
    public static ViewholderTypeUser66LayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ViewholderTypeUser66LayoutBinding bind(@NonNull View root,
            @Nullable Object bindingComponent) {
        // The layout id decides which binding class is produced for root, so the cast assumes root
        // was inflated from viewholder_type_user_66_layout.
        return (ViewholderTypeUser66LayoutBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.viewholder_type_user_66_layout);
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
    public static ViewholderTypeUser66LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent the inflater ignores the root's layout_ attributes from the XML, and
        // nothing is attached.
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
    public static ViewholderTypeUser66LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false resolves the XML layout params while leaving
        // the adding to the caller.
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
    public static ViewholderTypeUser66LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflation and binding happen together. The cast holds because the layout id maps to this
        // binding type.
        return (ViewholderTypeUser66LayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_type_user_66_layout,
                root, attachToRoot, bindingComponent);
    }
}
