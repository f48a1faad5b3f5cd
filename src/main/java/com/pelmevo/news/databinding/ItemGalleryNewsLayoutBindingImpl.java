/*
 * Concrete data binding for the gallery news item layout. The public constructor walks the
 * inflated view tree once with mapBindings, which puts the root ConstraintLayout in slot 0 and the
 * image_gallery view in slot 1, and then passes slot 1 to the superclass. The layout has no
 * variables or observed fields. mDirtyFlags therefore only records whether the rebind requested by
 * invalidateAll has run, and executeBindings clears it without writing to any view.
 */
package com.pelmevo.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

public class ItemGalleryNewsLayoutBindingImpl extends ItemGalleryNewsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array. Slot 0 is taken by the root, so the
        // array size given to mapBindings is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_gallery, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts as -1 so every bit is dirty before construction finishes. hasPendingBindings reports
     * true until executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;

    public ItemGalleryNewsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGalleryNewsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried so that setRootTag can store this binding on
        // the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first executeBindings still runs
        // even though there is nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the flags use this object's lock, the same as in hasPendingBindings
        // and executeBindings.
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
        // No field is observed, since the superclass was given a local field count of 0. A field
        // change therefore never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
