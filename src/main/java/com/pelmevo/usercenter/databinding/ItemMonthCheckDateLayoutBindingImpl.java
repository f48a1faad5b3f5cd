/*
 * Concrete binding for item_month_check_date_layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout. The constructor maps the tree into a six-slot array and hands slots 1 to 5 to
 * ItemMonthCheckDateLayoutBinding. It then clears the root tag, records itself on the root and
 * calls invalidateAll. mDirtyFlags, guarded by synchronized(this), tracks whether a rebind is
 * pending; executeBindings clears it and updates no views because no variables are held.
 */
package com.pelmevo.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public class ItemMonthCheckDateLayoutBindingImpl extends ItemMonthCheckDateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_gift gets slot 1 and iv_select slot 5, and the casts in the private constructor read
        // these same indexes.
        sViewsWithIds.put(R.id.rl_gift, 1);
        sViewsWithIds.put(R.id.tv_month_date, 2);
        sViewsWithIds.put(R.id.image_gift, 3);
        sViewsWithIds.put(R.id.tv_gift, 4);
        sViewsWithIds.put(R.id.iv_select, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemMonthCheckDateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one root slot plus five mapped views; there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMonthCheckDateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imageGift is slot 3 and rlGift slot 1, because the argument order follows the parent's
        // fields, not the slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root itself, so this cast must match the layout's root element.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
