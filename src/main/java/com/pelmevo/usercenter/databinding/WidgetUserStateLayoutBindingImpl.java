/*
 * Implements the binding for widget_user_state_layout, with nothing to evaluate: setVariable
 * ignores its arguments, and executeBindings only clears the dirty flags. The constructor has
 * mapBindings collect the root and seven views into an eight-slot array by the indexes in
 * sViewsWithIds. It passes those slots to the base class, tags the root with this binding, and
 * schedules a first rebind through invalidateAll.
 */
package com.pelmevo.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevo.usercenter.R;

public class WidgetUserStateLayoutBindingImpl extends WidgetUserStateLayoutBinding  {

    /**
     * Is null because the layout pulls in no other binding layouts through includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in mapBindings' array. Slot 0 is the root, so the IDs use
     * slots 1 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_myself, 1);
        sViewsWithIds.put(R.id.tv_edit_info, 2);
        sViewsWithIds.put(R.id.tv_auth_state, 3);
        sViewsWithIds.put(R.id.cl_other, 4);
        sViewsWithIds.put(R.id.tv_private_letter, 5);
        sViewsWithIds.put(R.id.tv_follow_state, 6);
        sViewsWithIds.put(R.id.tv_relation_recommend, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WidgetUserStateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is the root slot plus the seven ID entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetUserStateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the index each ID was given. For example, tv_auth_state was put at 3,
        // so bindings[3] becomes tvAuthState, even though tvAuthState is third in the base
        // constructor's list.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is only needed while mapBindings runs, so it is cleared. setRootTag then
        // stores this binding on the root so the binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because there are no variables or observed fields to track
                // apart from "rebind everything".
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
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
        // There are no observable fields (the local field count passed is 0), so no change ever
        // marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Its initializer runs after the super constructor returns and before the constructor body.
     * The body's invalidateAll then overwrites it with 0x1, so hasPendingBindings reports true
     * until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
