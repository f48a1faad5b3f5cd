/*
 * Concrete binding for item_hot_recommend_layout. The public constructor runs mapBindings over the
 * root with an 11-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 10 hold the
 * views listed in sViewsWithIds. It then passes those slots to the superclass in the superclass's
 * parameter order. There are no variables or observable fields, so the dirty flag only tracks the
 * rebind requested at construction, and executeBindings clears it without touching any view.
 */
package com.pelmevo.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

public class ItemHotRecommendLayoutBindingImpl extends ItemHotRecommendLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indices read in the private constructor. For example,
        // tv_recommend_type is slot 4 and arrives as the last superclass argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_cover, 1);
        sViewsWithIds.put(R.id.image_video_flag, 2);
        sViewsWithIds.put(R.id.image_recommend_type, 3);
        sViewsWithIds.put(R.id.tv_recommend_type, 4);
        sViewsWithIds.put(R.id.tv_check_more_detail, 5);
        sViewsWithIds.put(R.id.iv_bottom_yc, 6);
        sViewsWithIds.put(R.id.iv_bottom_vip, 7);
        sViewsWithIds.put(R.id.tv_recommend_news_des, 8);
        sViewsWithIds.put(R.id.tv_bottom_read_follow, 9);
        sViewsWithIds.put(R.id.text_news_solution, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemHotRecommendLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in slot 0 plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHotRecommendLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // bindings[3] (image_recommend_type) comes before bindings[2] (image_video_flag).
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag bit used, and any nonzero value means a rebind is pending.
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
        // Nothing is written to the views, so clearing the flag is the whole of the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
