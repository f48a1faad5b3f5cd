/*
 * Concrete binding for viewholder_type_user_40_layout that resolves the views once at construction
 * and binds no data afterward. The public constructor asks mapBindings to fill a 16-slot array
 * from the root tree using the static id table. The private constructor then casts each slot to
 * the parent's field type. A long dirty-flag word, guarded by the instance lock, is set by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.pelmevo.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevo.usercenter.R;

public class ViewholderTypeUser40LayoutBindingImpl extends ViewholderTypeUser40LayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. Fifteen ids plus the root at slot 0 give
        // the 16 passed to mapBindings.
        sViewsWithIds.put(R.id.image_user_head, 1);
        sViewsWithIds.put(R.id.rl_user_info, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.image_user_type_flag, 4);
        sViewsWithIds.put(R.id.tv_read_number, 5);
        sViewsWithIds.put(R.id.tv_news_solution, 6);
        sViewsWithIds.put(R.id.tv_news_title, 7);
        sViewsWithIds.put(R.id.image_news_cover, 8);
        sViewsWithIds.put(R.id.image_play_flag, 9);
        sViewsWithIds.put(R.id.tv_news_comment, 10);
        sViewsWithIds.put(R.id.ll_news_phrase, 11);
        sViewsWithIds.put(R.id.image_phrase_news, 12);
        sViewsWithIds.put(R.id.tv_phrase_news, 13);
        sViewsWithIds.put(R.id.tv_news_share_wx, 14);
        sViewsWithIds.put(R.id.tv_news_share_pyq, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderTypeUser40LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderTypeUser40LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order. For example, R.id.image_news_cover was
        // mapped to 8, so bindings[8] becomes imageNewsCover. A wrong index could throw
        // ClassCastException or bind a field to the wrong view.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.pelmevo.common.common.widget.UserHeadView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[10]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[15]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind right after the views are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same monitor that hasPendingBindings and executeBindings
        // use to read and reset it.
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
        // No observable fields are tracked, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
