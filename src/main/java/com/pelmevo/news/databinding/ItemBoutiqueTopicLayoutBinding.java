package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_boutique_topic_layout with four views. The subclass looks them up by
 * id and hands them to the constructor.
 */
public abstract class ItemBoutiqueTopicLayoutBinding extends ViewDataBinding {
    protected ItemBoutiqueTopicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView imageCover
        , android.widget.ImageView imageRecommendType
        , android.widget.TextView tvRecommendNewsTitle
        , android.widget.TextView tvRecommendType
    ) {
        // The field count says how many observable fields are tracked. The concrete subclass uses
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCover = imageCover;
        this.imageRecommendType = imageRecommendType;
        this.tvRecommendNewsTitle = tvRecommendNewsTitle;
        this.tvRecommendType = tvRecommendType;
    }
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageCover;
    @NonNull
    public final android.widget.ImageView imageRecommendType;
    @NonNull
    public final android.widget.TextView tvRecommendNewsTitle;
    @NonNull
    public final android.widget.TextView tvRecommendType;


    /**
     * Binds all of the views with IDs in the hierarchy rooted at {@code root} to the variables.
     * @param root The root view of a layout that uses data binding.
     * @return A concrete binding.
     */
    @NonNull
    public static ItemBoutiqueTopicLayoutBinding bind(@NonNull View root) {
        // Delegates with the global default component from DataBindingUtil, so the result depends
        // on what was registered there.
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
    public static ItemBoutiqueTopicLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Shares the default component with bind, so both paths build the binding in the same way.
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
    public static ItemBoutiqueTopicLayoutBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // Which binding class is built depends on the layout id. For the cast to succeed, root has
        // to be inflated from item_boutique_topic_layout.
        return (ItemBoutiqueTopicLayoutBinding)bind(bindingComponent, root, com.pelmevo.news.R.layout.item_boutique_topic_layout);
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
    public static ItemBoutiqueTopicLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is pinned to item_boutique_topic_layout, so the cast always matches the
        // binding built for it.
        return (ItemBoutiqueTopicLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelmevo.news.R.layout.item_boutique_topic_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates a view hierarchy rooted at a View with the specified layoutId and
     * binds all of the views with IDs in the hierarchy to the variables.
     * @param inflater The LayoutInflater used to inflate the View.
     * @return A concrete binding.
     */
    @NonNull
    public static ItemBoutiqueTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemBoutiqueTopicLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // With no parent, the root's layout_ attributes are not resolved against any container.
        // The caller has to set layout params when adding the view.
        return (ItemBoutiqueTopicLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelmevo.news.R.layout.item_boutique_topic_layout, null, false, bindingComponent);
    }
}
