package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_classify_find_layout, which holds a single text view found by id in
 * the subclass.
 */
public abstract class ItemClassifyFindLayoutBinding extends ViewDataBinding {
    protected ItemClassifyFindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvClassName
    ) {
        // The local field count is the number of observable fields tracked. The subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClassName = tvClassName;
    }
    @NonNull
    public final android.widget.TextView tvClassName;


    /**
     * Binds all of the views with IDs in the hierarchy rooted at {@code root} to the variables.
     * @param root The root view of a layout that uses data binding.
     * @return A concrete binding.
     */
    @NonNull
    public static ItemClassifyFindLayoutBinding bind(@NonNull View root) {
        // Falls back to the default component set in DataBindingUtil, so the global setting
        // decides how binding runs.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates a view hierarchy rooted at a View with the specified layoutId and
     * binds all of the views with IDs in the hierarchy to the variables.
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The root view to attach the inflated layout to (optional).
     * @param attachToRoot Whether the inflated layout should be attached to
     *                     the root parameter.
     * @return A concrete binding.
     */
    @NonNull
    public static ItemClassifyFindLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the same default component as bind, so inflating and binding a view behave alike.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds all of the views with IDs in the hierarchy rooted at {@code root} to the variables.
     * @param root The root view of a layout that uses data binding.
     * @param bindingComponent The bindingComponent for data binding (optional).
     * @return A concrete binding.
     */
    @NonNull
    @Deprecated
    public static ItemClassifyFindLayoutBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The layout id decides the binding type. For the cast to hold, root must come from
        // item_classify_find_layout.
        return (ItemClassifyFindLayoutBinding)bind(bindingComponent, root, com.pelmevo.news.R.layout.item_classify_find_layout);
    }
    /**
     * Inflates a view hierarchy rooted at a View with the specified layoutId and
     * binds all of the views with IDs in the hierarchy to variables.
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The root view to attach the inflated layout to (optional).
     * @param attachToRoot Whether the inflated layout should be attached to
     *                     the root parameter.
     * @param bindingComponent The bindingComponent for data binding (optional).
     * @return A concrete binding.
     */
    @NonNull
    @Deprecated
    public static ItemClassifyFindLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Fixing the layout id here means the binding built always matches this cast.
        return (ItemClassifyFindLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelmevo.news.R.layout.item_classify_find_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates a view hierarchy rooted at a View with the specified layoutId and
     * binds all of the views with IDs in the hierarchy to the variables.
     * @param inflater The LayoutInflater used to inflate the View.
     * @return A concrete binding.
     */
    @NonNull
    public static ItemClassifyFindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates a view hierarchy rooted at a View with the specified layoutId and
     * binds all of the views with IDs in the hierarchy to the variables.
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The bindingComponent for data binding (optional).
     * @return A concrete binding.
     */
    @NonNull
    @Deprecated
    public static ItemClassifyFindLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // Nothing is attached and there is no parent to resolve layout_ attributes against. Layout
        // params are up to the caller.
        return (ItemClassifyFindLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelmevo.news.R.layout.item_classify_find_layout, null, false, bindingComponent);
    }
}
