/*
 * Implements the 103 binding over a CardView root. mapBindings collects the root and three
 * id-bearing views into a four-slot array, and the private constructor casts them for the parent's
 * fields. The dirty-flag overrides record only whether the initial, empty rebind has run, since
 * the layout declares no variables.
 */
package com.pelmevo.zhiku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;

/**
 * ViewholderType103BindingImpl：
 * ViewholderType103Binding 的实现，布局中没有绑定变量
 */
public class ViewholderType103BindingImpl extends ViewholderType103Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // 控件 id 到 bindings 数组下标的映射
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_dip_tag_cover, 1);
        sViewsWithIds.put(R.id.tv_dip_title, 2);
        // list_view_dip takes slot 3 and tv_dip_title slot 2, which is why the private constructor
        // passes bindings[3] before bindings[2].
        sViewsWithIds.put(R.id.list_view_dip, 3);
    }
    @NonNull
    private final CardView mboundView0;

    public ViewholderType103BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slot 0 for the root and the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderType103BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the tag and then calling setRootTag links this binding to the root view;
        // invalidateAll is last so the first rebind is requested after mboundView0 is set.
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
        // No variables exist, so every id and value is ignored and true is returned.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
