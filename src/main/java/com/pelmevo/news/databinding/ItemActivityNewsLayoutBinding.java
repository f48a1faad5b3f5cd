package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_activity_news_layout with three views. The concrete subclass finds
 * them by id and passes them into the constructor.
 */
public abstract class ItemActivityNewsLayoutBinding extends ViewDataBinding {
    protected ItemActivityNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView imageActivityCover
        , android.widget.ImageView imageActivityFlag
        , android.view.View topView
    ) {
        // _localFieldCount is how many observable fields this binding tracks. The subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageActivityCover = imageActivityCover;
        this.imageActivityFlag = imageActivityFlag;
        this.topView = topView;
    }
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageActivityCover;
    @NonNull
    public final android.widget.ImageView imageActivityFlag;
    @NonNull
    public final android.view.View topView;


    /**
     * Binds all of the views with IDs in the hierarchy rooted at {@code root} to the variables.
     * @param root The root view of a layout that uses data binding.
     * @return A concrete binding.
     */
    @NonNull
    public static ItemActivityNewsLayoutBinding bind(@NonNull View root) {
        // Uses whatever component DataBindingUtil holds as the default, so behaviour follows that
        // global setting.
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
    public static ItemActivityNewsLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Same default component as bind, so inflating and binding an existing view behave the
        // same way.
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
    public static ItemActivityNewsLayoutBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The layout id decides which binding class is built. For the cast to hold, root must come
        // from item_activity_news_layout.
        return (ItemActivityNewsLayoutBinding)bind(bindingComponent, root, com.pelmevo.news.R.layout.item_activity_news_layout);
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
    public static ItemActivityNewsLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed here, so the result is always this layout's binding and the cast
        // matches it.
        return (ItemActivityNewsLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelmevo.news.R.layout.item_activity_news_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates a view hierarchy rooted at a View with the specified layoutId and
     * binds all of the views with IDs in the hierarchy to the variables.
     * @param inflater The LayoutInflater used to inflate the View.
     * @return A concrete binding.
     */
    @NonNull
    public static ItemActivityNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemActivityNewsLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // With no parent given, the root's layout_ attributes have no parent to be resolved
        // against. Whoever adds the view later must supply its layout params.
        return (ItemActivityNewsLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelmevo.news.R.layout.item_activity_news_layout, null, false, bindingComponent);
    }
}
