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

import com.pelmevo.usercenter.R;

/**
 * Data binding for widget_message_header_layout.xml.
 *
 * @see #bind(android.view.View)
 * @see #bind(android.view.View, Object)
 * @see #inflate(android.view.LayoutInflater)
 * @see #inflate(android.view.LayoutInflater, Object)
 * @see #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 * @see #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean, Object)
 */
public abstract class WidgetMessageHeaderLayoutBinding extends ViewDataBinding {

    /**
     * Non-null, final references to children of the root, set once in the constructor. viewLine
     * and viewLine1 are typed only as View.
     */
    @NonNull
    public final ImageView imageNewsMessageIcon;
    @NonNull
    public final ImageView imageSystemMessageIcon;
    @NonNull
    public final ImageView ivMsgBackNewsMessage;
    @NonNull
    public final ImageView ivMsgBackSystemMessage;
    @NonNull
    public final TextView tvMsgPointNewsMessage;
    @NonNull
    public final TextView tvMsgPointSystemMessage;
    @NonNull
    public final TextView tvNewsMessage;
    @NonNull
    public final TextView tvSystemNews;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLine1;

    /**
     * Parameter order fixes which view lands in which field, so subclasses must pass them in this
     * order. localFieldCount is the number of observable fields the base class tracks.
     */
    protected WidgetMessageHeaderLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageNewsMessageIcon
        , ImageView imageSystemMessageIcon
        , ImageView ivMsgBackNewsMessage
        , ImageView ivMsgBackSystemMessage
        , TextView tvMsgPointNewsMessage
        , TextView tvMsgPointSystemMessage
        , TextView tvNewsMessage
        , TextView tvSystemNews
        , View viewLine
        , View viewLine1
    ) {
        // Java requires super first, so the component and root are stored before the view fields.
        super(bindingComponent, root, localFieldCount);
        this.imageNewsMessageIcon = imageNewsMessageIcon;
        this.imageSystemMessageIcon = imageSystemMessageIcon;
        this.ivMsgBackNewsMessage = ivMsgBackNewsMessage;
        this.ivMsgBackSystemMessage = ivMsgBackSystemMessage;
        this.tvMsgPointNewsMessage = tvMsgPointNewsMessage;
        this.tvMsgPointSystemMessage = tvMsgPointSystemMessage;
        this.tvNewsMessage = tvNewsMessage;
        this.tvSystemNews = tvSystemNews;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
    }

    /**
     * Binds the view hierarchy using the default binding component.
     *
     * @param root The root view of the inflated hierarchy.
     * @return A bound ViewDataBinding object.
     */
    public static WidgetMessageHeaderLayoutBinding bind(@NonNull View root) {
        // Falls back to DataBindingUtil's default component, which is null unless one was set. The
        // overload below accepts null.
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
    public static WidgetMessageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and attachToRoot false.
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
    public static WidgetMessageHeaderLayoutBinding bind(@NonNull View root,
            @Nullable Object bindingComponent) {
        // The layout id picks which binding class is produced, so root must come from
        // widget_message_header_layout for the cast to hold.
        return (WidgetMessageHeaderLayoutBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.widget_message_header_layout);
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
    public static WidgetMessageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent means the inflater ignores the root's layout_ attributes from the XML.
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
    public static WidgetMessageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Giving the parent with attachToRoot false keeps the XML layout params and leaves adding
        // to the caller.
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
    public static WidgetMessageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflation and binding happen in one call. The binding returned is the one registered for
        // this layout id.
        return (WidgetMessageHeaderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_message_header_layout,
                root, attachToRoot, bindingComponent);
    }
}
