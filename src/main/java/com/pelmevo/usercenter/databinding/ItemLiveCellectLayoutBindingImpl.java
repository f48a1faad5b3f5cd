/*
 * Concrete binding for item_live_cellect_layout that maps the inflated view tree into an array and
 * hands the eight id-tagged views to the parent constructor. It keeps its own rebind state in
 * mDirtyFlags. No variables are handled, so setVariable stores nothing, onFieldChange never
 * reports a change, and executeBindings only clears the dirty flags. The constructor's
 * invalidateAll marks the binding dirty and asks for a rebind, and hasPendingBindings stays true
 * until executeBindings runs.
 */
package com.pelmevo.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public class ItemLiveCellectLayoutBindingImpl extends ItemLiveCellectLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, so the views
        // take slots 1 to 8 and the array needs 9 entries.
        sViewsWithIds.put(R.id.image_course_cover, 1);
        sViewsWithIds.put(R.id.ll_live_status, 2);
        sViewsWithIds.put(R.id.lav_living, 3);
        sViewsWithIds.put(R.id.image_living, 4);
        sViewsWithIds.put(R.id.tv_live_status, 5);
        sViewsWithIds.put(R.id.tv_course_title, 6);
        sViewsWithIds.put(R.id.tv_participate_number, 7);
        sViewsWithIds.put(R.id.tv_reserve_status, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemLiveCellectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 9 slots using sViewsWithIds; sIncludes is
        // null because no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLiveCellectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by sViewsWithIds, not by argument order: imageLiving is slot 4 and
        // lavLiving slot 3, so the map and this list must be edited together.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping has read it, and setRootTag then attaches this
        // binding to root.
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
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x1. Any
     * nonzero value means a rebind is pending, and it is read and written only under
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
