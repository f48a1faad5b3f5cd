/*
 * Concrete binding for activity_wallet: its constructor has mapBindings collect the root and
 * seventeen ID views into an 18-slot array, then hands each slot to the base class in field order.
 * With no variables or observed fields, the binding state is just mDirtyFlags. invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.pelmevo.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are indexes into the bindings array. Slot 0 is the root, so the 17
        // views take slots 1 through 17 and mapBindings is asked for 18 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.image_withdraw_bg, 2);
        sViewsWithIds.put(R.id.tv_balance_view, 3);
        sViewsWithIds.put(R.id.tv_balance_money, 4);
        sViewsWithIds.put(R.id.tv_withdraw_now, 5);
        sViewsWithIds.put(R.id.image_exchange_bg, 6);
        sViewsWithIds.put(R.id.tv_integral_view, 7);
        sViewsWithIds.put(R.id.tv_integral_money, 8);
        sViewsWithIds.put(R.id.tv_about_money, 9);
        sViewsWithIds.put(R.id.tv_integral_exchange_now, 10);
        sViewsWithIds.put(R.id.image_kang_bao_bg, 11);
        sViewsWithIds.put(R.id.tv_kang_bao_view, 12);
        sViewsWithIds.put(R.id.tv_kang_bao_money, 13);
        sViewsWithIds.put(R.id.incomes, 14);
        sViewsWithIds.put(R.id.transactions, 15);
        sViewsWithIds.put(R.id.service_fees, 16);
        sViewsWithIds.put(R.id.loading_view, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in base-constructor order, not slot order. For example, the first
        // argument, imageExchangeBg, reads bindings[6], and the last, tvWithdrawNow, reads
        // bindings[5]. Each index must match the static block.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.pelmevo.common.common.widget.ItemView) bindings[14]
            , (android.widget.FrameLayout) bindings[17]
            , (com.pelmevo.common.common.widget.ItemView) bindings[16]
            , (com.common.frame.widget.TopNavigationWidgets) bindings[1]
            , (com.pelmevo.common.common.widget.ItemView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 holds the layout's root ConstraintLayout, which has no entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so executeBindings runs once when the scheduled rebind
        // fires.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit, which is still nonzero
                // and so still counts as pending.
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
            // Returns true for every variableId while storing nothing, since this layout exposes
            // no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
