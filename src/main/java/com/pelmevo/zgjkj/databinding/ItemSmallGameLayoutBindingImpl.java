/*
 * Concrete binding for item_small_game_layout. It walks the inflated tree once to find the root
 * ConstraintLayout, the cover view and the name view, then keeps a dirty-flag word that records
 * whether a rebind is pending. The layout declares no variables or observable fields, so a rebind
 * only clears that flag.
 */
package com.pelmevo.zgjkj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zgjkj.R;

public class ItemSmallGameLayoutBindingImpl extends ItemSmallGameLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so the cover lands at 1 and the name at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_game_cover, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout boundRoot;

    public ItemSmallGameLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: the root plus the two views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemSmallGameLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // bindings[0] is the root taken from the layout. Its tag is cleared once mapBindings has
        // read it. setRootTag then links this binding to root, and invalidateAll schedules the
        // first binding pass.
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting the word to 1 marks one pending rebind. hasPendingBindings reports
                // true until executeBindings sets it back to zero.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
