/*
 * Concrete binding for viewholder_type_10007_layout. It maps the layout's four id'd views into an
 * array, passes them to the parent class, and tracks pending work with a single dirty flag. The
 * layout has no variables or observable fields, so executeBindings only clears the flag.
 * Construction sets the flag, so hasPendingBindings reports true until the first rebind runs.
 */
package com.pelmevo.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevo.usercenter.R;

public class ViewholderType10007LayoutBindingImpl extends ViewholderType10007LayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array filled by mapBindings. Slot 0 is the
        // root, so tv_ebook_author lands in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_ebook_cover, 1);
        sViewsWithIds.put(R.id.tv_ebook_title, 2);
        sViewsWithIds.put(R.id.tv_ebook_desc, 3);
        sViewsWithIds.put(R.id.tv_ebook_author, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderType10007LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 5 slots, the root plus the four id'd views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderType10007LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order, not slot order. Slot 4
        // (tv_ebook_author) becomes tvEbookAuthor and slot 2 (tv_ebook_title) becomes
        // tvEbookTitle. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root through ViewDataBinding, then marks all bindings dirty and
        // requests a first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it makes hasPendingBindings return true until
                // executeBindings clears it.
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
        // Accepts any variableId, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as the constructor registered zero local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the only work is clearing the dirty flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and invalidateAll narrows it to 0x1 during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
