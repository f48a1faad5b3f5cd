/*
 * Concrete binding for the news-row layout. The constructor gathers the root and five id-bearing
 * children into an array, passes them to the abstract parent, and schedules a first binding pass.
 * The layout declares no variables, so mDirtyFlags only records whether that pass has run, and
 * executeBindings just clears it.
 */
package com.pelmevo.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevo.usercenter.R;

public class ViewholderSearchType1041LayoutBindingImpl extends ViewholderSearchType1041LayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills; slot 0 holds the root,
        // which is why the count passed below is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_news_cover, 1);
        sViewsWithIds.put(R.id.image_video_flag, 2);
        sViewsWithIds.put(R.id.tv_news_title, 3);
        sViewsWithIds.put(R.id.tv_news_from, 4);
        sViewsWithIds.put(R.id.view_line, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderSearchType1041LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderSearchType1041LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: tvNewsFrom takes
        // bindings[4] and tvNewsTitle takes bindings[3], matching the slots assigned to
        // tv_news_from and tv_news_title above.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so hasPendingBindings reports true
        // until executeBindings clears the flags.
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
     * The all-ones start value is replaced by 0x1 as soon as the constructor body calls
     * invalidateAll, because field initializers run before the rest of the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
