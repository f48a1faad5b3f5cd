/*
 * Concrete binding for widget_view_bottom_state. The public constructor has mapBindings collect
 * the layout's views into an array, with the root in slot 0 and the seven ids placed in slots 1 to
 * 7 through sViewsWithIds, then hands the slots to the superclass fields. The layout binds no
 * variables or observables, so setVariable returns true for any id, field changes never request a
 * rebind, and executeBindings only clears the dirty flag.
 */
package com.pelmevo.zhiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zhiku.R;

public class WidgetViewBottomStateBindingImpl extends WidgetViewBottomStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view, which is why the ids start at 1 and the array asked
        // for below has 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_guide_to_vip, 1);
        sViewsWithIds.put(R.id.bottom_hint, 2);
        sViewsWithIds.put(R.id.bottom_icon, 3);
        sViewsWithIds.put(R.id.bottom_user_center, 4);
        sViewsWithIds.put(R.id.bottom_user_header, 5);
        sViewsWithIds.put(R.id.bottom_customer_service, 6);
        sViewsWithIds.put(R.id.bottom_stateButton, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WidgetViewBottomStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is one root plus seven id-mapped children, and sIncludes is null because the
        // layout includes no other bound layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetViewBottomStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is bound. Each cast takes the
        // slot assigned in sViewsWithIds, for example bindings[6] for bottom_customer_service.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.pelmevo.zhiku.widget.BottomStateButton) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables that need separate dirty bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means work is pending. After executeBindings resets the flags to 0,
            // this returns false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, so setVariable never reports an unknown variable to callers
        // such as ViewDataBinding.setVariable users.
        return true;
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
     * The field starts with all bits set, and the constructor's invalidateAll then narrows it to
     * 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
