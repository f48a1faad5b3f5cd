/*
 * Implements the 1038 binding over a LinearLayout root. The public constructor maps the inflated
 * tree into a six-slot array, and the private one casts each slot to the view type its parent
 * field expects. The remaining overrides only move mDirtyFlags, since the layout has no variables
 * or observed fields.
 */
package com.pelmevo.zhiku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.common.common.widget.FollowTextview;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.zhiku.R;

/**
 * ViewholderType1038BindingImpl：
 * ViewholderType1038Binding 的实现，布局中没有绑定变量
 */
public class ViewholderType1038BindingImpl extends ViewholderType1038Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // 控件 id 到 bindings 数组下标的映射
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.tv_follow_view maps to slot 5, which is cast to FollowTextview and stored
        // as tvFollowView; slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_user_head, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.image_user_type_flag, 3);
        sViewsWithIds.put(R.id.tv_user_institution, 4);
        sViewsWithIds.put(R.id.tv_follow_view, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ViewholderType1038BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are the root plus five ids; the size must exceed the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderType1038BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UserHeadView) bindings[1]
            , (ImageView) bindings[3]
            , (FollowTextview) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root, and
        // invalidateAll comes last so a rebind is requested only after all fields are set.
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
     * The all-ones start value is replaced by 1 in the constructor; executeBindings brings it to
     * 0, after which hasPendingBindings returns false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
