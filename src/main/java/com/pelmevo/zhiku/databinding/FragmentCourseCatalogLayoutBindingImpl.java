/*
 * Implements the catalog layout binding without any bound variables or expressions. mapBindings
 * walks the root and fills an 11-slot array, putting the root in slot 0 and each id listed in
 * sViewsWithIds in its mapped slot. The private constructor then casts those slots into the base
 * class fields. Binding state is a single dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it, all under the object's lock.
 */
package com.pelmevo.zhiku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevo.zhiku.R;
import com.youth.banner.Banner;

public class FragmentCourseCatalogLayoutBindingImpl extends FragmentCourseCatalogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array. For example, R.id.loading_view maps to 10
        // and arrives in the constructor as bindings[10], the loadingView argument.
        sViewsWithIds.put(R.id.catalog_list_view, 1);
        sViewsWithIds.put(R.id.scroll_view_note, 2);
        sViewsWithIds.put(R.id.catalog_note_divider, 3);
        sViewsWithIds.put(R.id.catalog_note_title, 4);
        sViewsWithIds.put(R.id.catalog_note_container_close, 5);
        sViewsWithIds.put(R.id.tv_catalog_name, 6);
        sViewsWithIds.put(R.id.catalog_note_viewpager, 7);
        sViewsWithIds.put(R.id.image_catalog_previous, 8);
        sViewsWithIds.put(R.id.image_catalog_next, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCourseCatalogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCourseCatalogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by index rather than in order; for example, imageCatalogNext comes from
        // bindings[9] and imageCatalogPrevious from bindings[8].
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[5]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (Banner) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[10]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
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
        // variableSet starts true and nothing changes it, so every variableId returns true without
        // anything being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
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
