/*
 * Concrete binding for item_vip_ads_banner_layout. One walk of the inflated tree fills a four-slot
 * array (the root plus three views), and those entries feed the superclass fields. A dirty-flag
 * word records whether a rebind is pending. With no variables or observable fields,
 * executeBindings only clears the flag.
 */
package com.pelmevo.zgjkj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zgjkj.R;

public class ItemVipAdsBannerLayoutBindingImpl extends ItemVipAdsBannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order, not the superclass parameter order: title is 1, description 2
        // and cover 3. Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.tv_ads_title, 1);
        sViewsWithIds.put(R.id.tv_ads_desc, 2);
        sViewsWithIds.put(R.id.image_ads_cover, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout boundRoot;

    public ItemVipAdsBannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemVipAdsBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the superclass order of cover, description, title, so the cover
        // takes bindings[3] and the title takes bindings[1]. Swapping 3 and 1 would throw
        // ClassCastException. Swapping 1 and 2 would silently put the title view into tvAdsDesc.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the word to 1 marks one pending rebind. hasPendingBindings reports true
                // until executeBindings sets it to zero.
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
