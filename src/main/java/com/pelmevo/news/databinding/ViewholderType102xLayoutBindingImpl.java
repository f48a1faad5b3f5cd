/*
 * Binds the viewholder_type_102x_layout view tree to the eleven fields of
 * ViewholderType102xLayoutBinding. The public constructor has mapBindings gather the root and the
 * eleven id-bearing views into a twelve-slot array. The private constructor passes them to the
 * base class by index. No variables or observed fields are declared, so invalidateAll,
 * hasPendingBindings and executeBindings only manage a one-bit pending flag. Views change only
 * through the public fields.
 */
package com.pelmevo.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

public class ViewholderType102xLayoutBindingImpl extends ViewholderType102xLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index is the slot mapBindings fills for that id. For example, R.id.image_big lands
        // in bindings[8], which the constructor passes as imageBig.
        sViewsWithIds.put(R.id.ll_user_info, 1);
        sViewsWithIds.put(R.id.image_user_head, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.image_user_type_flag, 4);
        sViewsWithIds.put(R.id.tv_user_institution, 5);
        sViewsWithIds.put(R.id.tv_follow_view, 6);
        sViewsWithIds.put(R.id.tv_news_title, 7);
        sViewsWithIds.put(R.id.image_big, 8);
        sViewsWithIds.put(R.id.tv_set_top, 9);
        sViewsWithIds.put(R.id.tv_read_number, 10);
        sViewsWithIds.put(R.id.tv_news_solution, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderType102xLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root at index 0 plus the indices 1 to 11 mapped above; a larger index
        // in sViewsWithIds would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewholderType102xLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, which is alphabetical by field,
        // not the index order, so bindings[8] comes first.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.pelmevo.common.common.widget.UserHeadView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.pelmevo.common.common.widget.FollowTextview) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings read to place the root at index 0. setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending pass; requestRebind schedules executeBindings, which
                // resets it to 0.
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
        // With a local field count of 0 nothing is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
