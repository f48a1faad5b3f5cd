/*
 * Concrete binding for item_health_number_layout that finds its views once, at construction. It
 * declares no variables, so its rebind pass only clears the dirty state. The constructor maps the
 * hierarchy into a six-slot array, hands the slots to the parent constructor, tags the root with
 * this binding and marks it dirty. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under a lock on this object.
 */
package com.pelmevo.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public class ItemHealthNumberLayoutBindingImpl extends ItemHealthNumberLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 holds llUserInfo, the
        // view with no entry here, so the values start at 1 and the array has 6 slots.
        sViewsWithIds.put(R.id.image_user_head, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.image_user_type_flag, 3);
        sViewsWithIds.put(R.id.tv_user_institution, 4);
        sViewsWithIds.put(R.id.tv_follow_view, 5);
    }

    public ItemHealthNumberLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHealthNumberLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 feeds imageUserTypeFlag and slot 2 feeds
        // tvUserName. This list and the id map above must change together.
        super(bindingComponent, root, 0
            , (com.pelmevo.common.common.widget.UserHeadView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.pelmevo.common.common.widget.FollowTextview) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag the library used to find the root view before setRootTag stores this
        // binding on it.
        this.llUserInfo.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-bits-set starting value of mDirtyFlags is
        // replaced with 0x1 here.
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
            // Any set bit counts as pending. Right after construction the value is 0x1, so this
            // returns true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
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
