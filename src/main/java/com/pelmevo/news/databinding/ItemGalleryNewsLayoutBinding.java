package com.pelmevo.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for item_gallery_news_layout with one image view. The subclass finds it by id
 * and passes it in.
 */
public abstract class ItemGalleryNewsLayoutBinding extends ViewDataBinding {
    protected ItemGalleryNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageGallery
    ) {
        // The local field count is how many observable fields are tracked by the concrete
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageGallery = imageGallery;
    }
    @NonNull
    public final android.widget.ImageView imageGallery;


    /**
     * Binds all of the views with IDs in the hierarchy rooted at {@code root} to the variables.
     * @param root The root view of a layout that uses data binding.
     * @return A concrete binding.
     */
    @NonNull
    public static ItemGalleryNewsLayoutBinding bind(@NonNull View root) {
        // Uses the default component registered with DataBindingUtil, so behaviour follows that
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
    public static ItemGalleryNewsLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Shares the default component with bind, so inflating and binding build the same kind of
        // object.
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
    public static ItemGalleryNewsLayoutBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The layout id picks the binding class. For the cast to work, root must come from
        // item_gallery_news_layout.
        return (ItemGalleryNewsLayoutBinding)bind(bindingComponent, root, com.pelmevo.news.R.layout.item_gallery_news_layout);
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
    public static ItemGalleryNewsLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Pinning the layout id means the binding built always matches this cast.
        return (ItemGalleryNewsLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelmevo.news.R.layout.item_gallery_news_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates a view hierarchy rooted at a View with the specified layoutId and
     * binds all of the views with IDs in the hierarchy to the variables.
     * @param inflater The LayoutInflater used to inflate the View.
     * @return A concrete binding.
     */
    @NonNull
    public static ItemGalleryNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemGalleryNewsLayoutBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // Without a parent, the root's layout_ attributes are not resolved. The caller must give
        // layout params when adding the view.
        return (ItemGalleryNewsLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelmevo.news.R.layout.item_gallery_news_layout, null, false, bindingComponent);
    }
}
