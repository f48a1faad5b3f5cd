/*
 * Implements the integral-task binding. The public constructor walks the view tree once with
 * mapBindings, collecting the root and five views with ids into a six-slot array, and the private
 * constructor casts each slot to its field type. The layout declares no variables and no observed
 * fields, so the dirty-flag bookkeeping only records that a bind pass is pending, and
 * executeBindings just clears it.
 */
package com.pelmevo.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public class ActivityIntegralTaskBindingImpl extends ActivityIntegralTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
        // ConstraintLayout, so numbering starts at 1, and mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.tv_integral_rule, 2);
        sViewsWithIds.put(R.id.indicator_integral_task, 3);
        sViewsWithIds.put(R.id.integral_task_viewpager, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }
    /**
     * Starts at -1, with all bits set, so the binding counts as pending before invalidateAll runs.
     * After that it holds 1 until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIntegralTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityIntegralTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because nothing here is observed. The slot indices must
        // agree with the static table: slot 3 holds R.id.indicator_integral_task and feeds the
        // MagicIndicator parameter.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.common.frame.widget.TopNavigationWidgets) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapBindings. setRootTag then attaches this binding
        // to the root view, so a later lookup on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass through requestRebind; that pass has nothing to write
        // into the views.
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

    /**
     * Accepts any variable id and value without storing anything, and always reports the variable
     * as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate. Zeroing the flags makes hasPendingBindings return
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
