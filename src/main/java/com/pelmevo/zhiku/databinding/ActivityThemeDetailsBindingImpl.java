/*
 * Implements the theme details binding. A static table gives each of the fourteen identified views
 * a slot, and mapBindings fills a 15-entry array from the inflated tree. The private constructor
 * passes those slots to the superclass in its field order. No variables or observable fields are
 * bound, so setVariable and onFieldChange change nothing, and executeBindings only clears the
 * dirty flag that construction and invalidateAll set.
 */
package com.pelmevo.zhiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zhiku.R;

public class ActivityThemeDetailsBindingImpl extends ActivityThemeDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the highest slot, 14 for loading_view, sets the array size of 15
        // used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.image_top_bg, 2);
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.image_share_theme, 4);
        sViewsWithIds.put(R.id.tv_theme_title, 5);
        sViewsWithIds.put(R.id.tv_follow_theme, 6);
        sViewsWithIds.put(R.id.tv_theme_read_count, 7);
        sViewsWithIds.put(R.id.tv_theme_desc, 8);
        sViewsWithIds.put(R.id.m_tool_bar, 9);
        sViewsWithIds.put(R.id.top_bar_ex, 10);
        sViewsWithIds.put(R.id.image_share_theme_ex, 11);
        sViewsWithIds.put(R.id.indicator_container, 12);
        sViewsWithIds.put(R.id.view_pager_theme, 13);
        sViewsWithIds.put(R.id.loading_view, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityThemeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityThemeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical field order, so slot 4
        // (image_share_theme) comes second and slot 11 (image_share_theme_ex) third. Mixing up a
        // slot here puts the wrong view in a field, or throws ClassCastException when the types
        // differ.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.common.frame.widget.TopNavigationWidgets) bindings[3]
            , (com.common.frame.widget.TopNavigationWidgets) bindings[10]
            , (com.pelmevo.common.common.widget.FollowTextview) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After its tag is cleared above, the root view is tied to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists for this layout; it keeps hasPendingBindings true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored, since the layout declares no variables.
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
            // Nothing is bound to views, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
