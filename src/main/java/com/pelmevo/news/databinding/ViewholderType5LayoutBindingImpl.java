/*
 * Concrete binding for viewholder_type_5_layout that locates its three named views and its root
 * through mapBindings, then tracks only a pending-rebind flag. The public constructor maps 4
 * slots: slot 0 holds the ConstraintLayout root and slots 1 to 3 hold the views listed in
 * sViewsWithIds. The private constructor passes those views to the superclass. executeBindings
 * only clears mDirtyFlags.
 */
package com.pelmevo.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevo.news.R;

public class ViewholderType5LayoutBindingImpl extends ViewholderType5LayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_news_ad_title, 1);
        sViewsWithIds.put(R.id.tv_news_pic_ad_cover, 2);
        sViewsWithIds.put(R.id.tv_new_ad_label, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue)  {
        boolean variableSet = true;
        return variableSet;
    }

    public ViewholderType5LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderType5LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the superclass signature: bindings[3]
        // (tv_new_ad_label) goes first as the label, bindings[1] (tv_news_ad_title) second as the
        // title, and bindings[2] (tv_news_pic_ad_cover) third as the cover.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
