/*
 * Concrete binding for item_integral_details that finds its views once and has no variables to
 * bind. The constructor fills a six-slot array from the hierarchy, passes slots 1 to 5 up to the
 * parent, and keeps slot 0, the root ConstraintLayout, in mboundView0. It then tags the root with
 * this binding and marks itself dirty. invalidateAll, hasPendingBindings and executeBindings read
 * and write mDirtyFlags while holding this object's lock.
 */
package com.pelmevo.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public class ItemIntegralDetailsBindingImpl extends ItemIntegralDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view ids to array slots starting at 1, because slot 0 holds the root. The count of
        // 6 passed to mapBindings is the five ids plus that root.
        sViewsWithIds.put(R.id.image_goods_cover, 1);
        sViewsWithIds.put(R.id.tv_integral_details_title, 2);
        sViewsWithIds.put(R.id.tv_integral_details_abstract, 3);
        sViewsWithIds.put(R.id.tv_integral_detail_number, 4);
        sViewsWithIds.put(R.id.tv_integral_goods_action, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemIntegralDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemIntegralDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in parameter order: tvIntegralDetailNumber comes from slot 4 and
        // tvIntegralDetailsTitle from slot 2. This list and the id map must be kept in step.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all bits set to 0x1 before
        // construction ends.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on variables, so the rebind pass only clears the flags; after this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
