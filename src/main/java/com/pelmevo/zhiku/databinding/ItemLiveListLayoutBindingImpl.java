/*
 * Concrete binding for item_live_list_layout. mapBindings walks the root's tree and fills a
 * ten-slot array using the static id-to-slot table. The private constructor casts each slot to the
 * type the base class expects and keeps the root from slot 0. With no observed fields,
 * onFieldChange reports no change, and executeBindings just clears the single dirty flag raised by
 * invalidateAll.
 */
package com.pelmevo.zhiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zhiku.R;

public class ItemLiveListLayoutBindingImpl extends ItemLiveListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views are registered in slots 1 through 9, and the constructor must read the same slots.
        // For example, tv_live_details is slot 9 and ends up in the base class's tvLiveDetails.
        sViewsWithIds.put(R.id.image_course_cover, 1);
        sViewsWithIds.put(R.id.ll_live_status, 2);
        sViewsWithIds.put(R.id.lottie_living, 3);
        sViewsWithIds.put(R.id.image_soon_live, 4);
        sViewsWithIds.put(R.id.tv_live_status, 5);
        sViewsWithIds.put(R.id.tv_course_title, 6);
        sViewsWithIds.put(R.id.tv_participate_number, 7);
        sViewsWithIds.put(R.id.tv_reserve_status, 8);
        sViewsWithIds.put(R.id.tv_live_details, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLiveListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: slot 0 for the root plus nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLiveListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order because the base constructor takes views alphabetically. For
        // example, imageSoonLive is slot 4 but comes second, and llLiveStatus is slot 2 but comes
        // third.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending right away so the first rebind pass runs executeBindings.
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
            // No variables exist, so clearing the flag under the lock shared with invalidateAll is
            // the whole update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
