/*
 * Concrete binding for viewholder_type_51x_layout that maps the inflated tree into slots and
 * tracks whether a rebind is pending. The public constructor calls mapBindings over 2 slots: slot
 * 0 is the ConstraintLayout root and slot 1 is the view that sViewsWithIds assigns to it. The text
 * view in slot 1 is then handed to the superclass. executeBindings does nothing except clear
 * mDirtyFlags, so the flag only drives hasPendingBindings.
 */
package com.pelmevo.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevo.news.R;

public class ViewholderType51xLayoutBindingImpl extends ViewholderType51xLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with id tv_time_title into slot 1 of the mapBindings array; the private
        // constructor casts bindings[1] to TextView, so the two numbers must stay in step.
        sViewsWithIds.put(R.id.tv_time_title, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue)  {
        boolean variableSet = true;
        return variableSet;
    }

    public ViewholderType51xLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderType51xLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 1, and
     * executeBindings clears it to 0, after which hasPendingBindings returns false.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
