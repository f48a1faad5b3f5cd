/*
 * Concrete binding for viewholder_type_1030: the public constructor maps the inflated tree into an
 * eight-slot array, and the private one casts those slots for the parent's fields. The layout has
 * no variables or observed fields, so the only state is mDirtyFlags, guarded by this object's
 * lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.pelmevo.zhiku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.zhiku.R;

/**
 * ViewholderType1030BindingImpl：
 * ViewholderType1030Binding 的实现，布局中没有绑定变量
 */
public class ViewholderType1030BindingImpl extends ViewholderType1030Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // 控件 id 到 bindings 数组下标的映射
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root and slots 1 to 7 hold the named views; R.id.lottie_alive, for
        // example, lands in slot 7, which the private constructor casts to LottieAnimationView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_course_cover, 1);
        sViewsWithIds.put(R.id.tv_time_text, 2);
        sViewsWithIds.put(R.id.tv_course_title, 3);
        sViewsWithIds.put(R.id.tv_participate_number, 4);
        sViewsWithIds.put(R.id.ll_alive_action, 5);
        sViewsWithIds.put(R.id.tv_alive_action, 6);
        sViewsWithIds.put(R.id.lottie_alive, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewholderType1030BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the root plus the seven ids, and it must stay one above the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderType1030BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (LinearLayout) bindings[5]
            , (LottieAnimationView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root; invalidateAll
        // runs last, so a rebind is requested only after every field is set.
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
     * The all-ones start value is overwritten with 1 by the constructor's invalidateAll, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
