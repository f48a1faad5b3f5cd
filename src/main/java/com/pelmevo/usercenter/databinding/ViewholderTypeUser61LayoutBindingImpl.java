/*
 * Concrete binding for the same row layout, built from a lookup table rather than one findViewById
 * per child. A static table assigns each child id a slot number; mapBindings walks the view tree
 * once and fills a nine-slot array, slot 0 being the root, which the private constructor hands to
 * the superclass in field order. The layout declares no variables, so the binding state reduces to
 * a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.pelmevo.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public class ViewholderTypeUser61LayoutBindingImpl extends ViewholderTypeUser61LayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root; for example tv_user_name maps to
        // slot 2, and bindings[2] becomes the tvUserName field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_user_head, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.image_user_type_flag, 3);
        sViewsWithIds.put(R.id.tv_user_institution, 4);
        sViewsWithIds.put(R.id.cl_doc_filed, 5);
        sViewsWithIds.put(R.id.image_doc_cover, 6);
        sViewsWithIds.put(R.id.tv_doc_name, 7);
        sViewsWithIds.put(R.id.tv_doc_read_number, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderTypeUser61LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root plus the eight ids in the table; adding a child id needs
        // both a new table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderTypeUser61LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order: slot 5 goes first as
        // clDocFiled and slot 2 last as tvUserName.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.pelmevo.common.common.widget.UserHeadView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view for
        // later retrieval.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass of the binding cycle runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, as there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending whenever any dirty bit is still set; executeBindings clears them.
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
            // Clearing the flags is the whole binding pass, since no views take values from
            // variables.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
