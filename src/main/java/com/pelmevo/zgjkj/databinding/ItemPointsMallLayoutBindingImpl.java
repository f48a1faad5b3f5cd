/*
 * Concrete binding for the points-mall item. The static table gives five child ids slots 1 to 5,
 * mapBindings fills a six-slot array with the root at 0, and the constructor routes those slots
 * into the parent's fields. It keeps one dirty flag, set by invalidateAll and cleared by
 * executeBindings, which assigns no view values. hasPendingBindings and both methods that write
 * the flag lock on this instance.
 */
package com.pelmevo.zgjkj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zgjkj.R;

public class ItemPointsMallLayoutBindingImpl extends ItemPointsMallLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_goods_cover, 1);
        sViewsWithIds.put(R.id.tv_remaining_number, 2);
        sViewsWithIds.put(R.id.progress_exchange, 3);
        sViewsWithIds.put(R.id.tv_goods_name, 4);
        // Slot order differs from the parent's parameter order; for example, remaining number is
        // slot 2 but the last constructor argument.
        sViewsWithIds.put(R.id.tv_integral_number, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPointsMallLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is one root slot plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPointsMallLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: ImageView from slot 1, ProgressBar from 3, name from 4, integral number from 5,
        // remaining number from 2, each matching the id table.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the flag goes from all bits set to 0x1, and a
        // rebind is requested at once.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
