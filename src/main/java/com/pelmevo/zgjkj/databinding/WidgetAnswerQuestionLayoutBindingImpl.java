/*
 * Binds six views of a layout through the data binding runtime. The public constructor has
 * mapBindings collect the views into an array, and the private constructor hands them to the
 * superclass by index and clears their tags. The dirty-flag methods then drive rebinding. No
 * variables or observable fields are tracked, so a binding pass only resets the flags.
 */
package com.pelmevo.zgjkj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class WidgetAnswerQuestionLayoutBindingImpl extends WidgetAnswerQuestionLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WidgetAnswerQuestionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 6 is the size of the view array, and sIncludes and sViewsWithIds are null, so no
        // included layouts or extra ids are mapped; the array order is fixed (index 0 is topView,
        // 5 is imageChallengeSquare).
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private WidgetAnswerQuestionLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (SimpleDraweeView) bindings[5]
            , (SimpleDraweeView) bindings[3]
            , (SimpleDraweeView) bindings[4]
            , (View) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // These tags were read by mapBindings, so they are cleared now; setRootTag then ties the
        // roots to this binding.
        this.imageChallengeSquare.setTag(null);
        this.imageHealthCommonSense.setTag(null);
        this.imageProfessionAnswer.setTag(null);
        this.topView.setTag(null);
        this.tvAnswerQuestionTitleView.setTag(null);
        this.tvCheckMore.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and executeBindings sets it back to zero
                // under the same lock.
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
