/*
 * Concrete binding for activity_login_fast that finds its views once at construction and keeps a
 * dirty-flag word that the base ViewDataBinding uses when scheduling rebinds. The public
 * constructor calls mapBindings to fill a 14-slot array and hands those slots to the parent
 * constructor. Slot 0 holds the root ConstraintLayout, and slots 1 to 13 hold the views keyed in
 * sViewsWithIds. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock, and executeBindings only clears it without writing to any view.
 */
package com.pelmevo.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public class ActivityLoginFastBindingImpl extends ActivityLoginFastBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.loading_view goes
        // to slot 13, which the private constructor casts to FrameLayout for loadingView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.tv_cancel_login, 2);
        sViewsWithIds.put(R.id.image_app_slices, 3);
        sViewsWithIds.put(R.id.tv_fast_login, 4);
        sViewsWithIds.put(R.id.ll_policy, 5);
        sViewsWithIds.put(R.id.cb_login, 6);
        sViewsWithIds.put(R.id.tv_other_login_enter, 7);
        sViewsWithIds.put(R.id.cl_other_login, 8);
        sViewsWithIds.put(R.id.image_qq_login, 9);
        sViewsWithIds.put(R.id.image_sina_login, 10);
        sViewsWithIds.put(R.id.image_phone_login, 11);
        sViewsWithIds.put(R.id.tv_login_action, 12);
        sViewsWithIds.put(R.id.loading_view, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginFastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at slot 0 plus the 13 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginFastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; the casts follow the parent's
        // parameter order, not slot order, so cbLogin comes first but reads slot 6.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (com.common.frame.widget.TopNavigationWidgets) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag tags the root with this binding so a later
        // lookup on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings clearing the same word.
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
            // Returns true for any variableId without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification ever leads to a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once this is 0, hasPendingBindings reports false until invalidateAll sets it to 1
            // again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 1 before it
     * requests a rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
