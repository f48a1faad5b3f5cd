/*
 * Connects the inflated video news header layout to a data binding object that only exposes its
 * views and binds no data. The public constructor walks the view tree once through mapBindings,
 * which fills an array by the slot numbers in sViewsWithIds, with the root layout in slot 0. The
 * private constructor then hands those entries to the parent class and marks the binding dirty.
 * invalidateAll sets mDirtyFlags and asks for a rebind, and executeBindings clears it; both take
 * the object's lock.
 */
package com.pelmevo.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevo.news.R;

public class HeaderVideoNewsLayoutBindingImpl extends HeaderVideoNewsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers 1 to 18 are the array slots read back in the private constructor, so
        // changing one here means changing the matching cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_info, 1);
        sViewsWithIds.put(R.id.image_user_head, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.image_user_type_flag, 4);
        sViewsWithIds.put(R.id.tv_user_institution, 5);
        sViewsWithIds.put(R.id.tv_follow_view, 6);
        sViewsWithIds.put(R.id.tv_news_title, 7);
        sViewsWithIds.put(R.id.cl_web_view_below, 8);
        sViewsWithIds.put(R.id.tv_news_reward, 9);
        sViewsWithIds.put(R.id.ll_news_phrase, 10);
        sViewsWithIds.put(R.id.image_phrase_news, 11);
        sViewsWithIds.put(R.id.tv_phrase_number, 12);
        sViewsWithIds.put(R.id.tv_news_share_wx, 13);
        sViewsWithIds.put(R.id.tv_news_share_pyq, 14);
        sViewsWithIds.put(R.id.view_line, 15);
        sViewsWithIds.put(R.id.cl_auth_guide, 16);
        sViewsWithIds.put(R.id.tv_auth_text, 17);
        sViewsWithIds.put(R.id.tv_auth_action, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderVideoNewsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 19 is the 18 mapped ids plus slot 0 for the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HeaderVideoNewsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, which is why
        // bindings[16] comes first; the leading 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.pelmevo.common.common.widget.UserHeadView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.pelmevo.common.common.widget.FollowTextview) bindings[6]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[9]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[14]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view once the root's own tag has been
        // cleared.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only zero versus nonzero matters, so the single bit 0x1 is enough when there are no
            // variables needing their own bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, because the field starts
            // all-ones and invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is never a change to react to, so no rebind is ever
        // triggered from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole job since there are no expressions to evaluate;
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
