/*
 * Declares the data-binding holder for item_knowledge_classify_type_10001_layout, exposing a cover
 * image view and a class name text view. Each non-deprecated factory forwards to its deprecated
 * counterpart with the default binding component. Those counterparts call into ViewDataBinding,
 * which inflates or binds this layout id and returns the concrete subclass.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;

public abstract class ItemKnowledgeClassifyType10001LayoutBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView imageClassifyCover;

    @NonNull
    public final TextView tvClassName;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the implementing
     * subclass passes 0.
     */
    protected ItemKnowledgeClassifyType10001LayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SimpleDraweeView imageClassifyCover, TextView tvClassName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageClassifyCover = imageClassifyCover;
        this.tvClassName = tvClassName;
    }

    @NonNull
    public static ItemKnowledgeClassifyType10001LayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component registered with DataBindingUtil, which is null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKnowledgeClassifyType10001LayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemKnowledgeClassifyType10001LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemKnowledgeClassifyType10001LayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The deprecated overloads are the only ones that pass the layout id. Any change to the
        // layout resource name must be reflected in all three of them.
        return ViewDataBinding.<ItemKnowledgeClassifyType10001LayoutBinding>inflateInternal(
                inflater, R.layout.item_knowledge_classify_type_10001_layout, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static ItemKnowledgeClassifyType10001LayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemKnowledgeClassifyType10001LayoutBinding>inflateInternal(
                inflater, R.layout.item_knowledge_classify_type_10001_layout, null, false,
                component);
    }

    @Deprecated
    public static ItemKnowledgeClassifyType10001LayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with this layout id and casts the returned
        // binding to this type.
        return (ItemKnowledgeClassifyType10001LayoutBinding) bind(component, view,
                R.layout.item_knowledge_classify_type_10001_layout);
    }
}
