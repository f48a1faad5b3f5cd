/*
 * Fills the viewholder_news_type_6 binding. A static table maps ll_no_comment to slot 1 and
 * tv_comment_action to slot 2, mapBindings returns a three-slot array with the root
 * ConstraintLayout at slot 0, and the private constructor casts each slot into the parent's
 * fields. No variables are declared, so rebinding only sets and clears one dirty bit.
 */
package com.pelmevo.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

public class ViewholderNewsType6BindingImpl extends ViewholderNewsType6Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_no_comment, 1);
        sViewsWithIds.put(R.id.tv_comment_action, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewholderNewsType6BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 must exceed the highest slot, 2, or the lookup array would be too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderNewsType6BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the parent order: slot 1 gives the LinearLayout, slot 2 the TextView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change leads to a rebind; with 0 local fields
        // none are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }


// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
