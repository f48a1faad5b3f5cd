/*
 * Supplies the concrete binding for activity_user_center by locating every view of the layout and
 * passing each one to the parent constructor by position. The layout declares no binding variables
 * or expressions, so most of the binding machinery here does nothing. The single dirty-flag word
 * only records whether a rebind is still pending. Construction proceeds in this order: map the
 * views, store them, tag the root, then mark the binding dirty.
 */
package com.pelmevo.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.widget.TopNavigationWidgets;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.widget.RecommendUserWidget;
import com.pelmevo.usercenter.widget.UserStateWidget;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityUserCenterBindingImpl extends ActivityUserCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // has no entry here. For example, R.id.tv_user_name maps to 4, so bindings[4] becomes
        // tvUserName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.ctl_root, 2);
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.image_search_user, 5);
        sViewsWithIds.put(R.id.image_share_user, 6);
        sViewsWithIds.put(R.id.image_user_head, 7);
        sViewsWithIds.put(R.id.tv_publish, 8);
        sViewsWithIds.put(R.id.tv_follow, 9);
        sViewsWithIds.put(R.id.tv_fans, 10);
        sViewsWithIds.put(R.id.tv_receive_phrase, 11);
        sViewsWithIds.put(R.id.view_publish, 12);
        sViewsWithIds.put(R.id.view_follow, 13);
        sViewsWithIds.put(R.id.view_fans, 14);
        sViewsWithIds.put(R.id.view_receive_phrase, 15);
        sViewsWithIds.put(R.id.widget_user_state, 16);
        sViewsWithIds.put(R.id.widget_user_recommend, 17);
        sViewsWithIds.put(R.id.list_view_tags, 18);
        sViewsWithIds.put(R.id.ll_user_auth, 19);
        sViewsWithIds.put(R.id.image_user_auth, 20);
        sViewsWithIds.put(R.id.image_vip_type, 21);
        sViewsWithIds.put(R.id.tv_auth_info, 22);
        sViewsWithIds.put(R.id.tv_auth_action, 23);
        sViewsWithIds.put(R.id.list_auth_tag, 24);
        sViewsWithIds.put(R.id.tv_user_des, 25);
        sViewsWithIds.put(R.id.tv_down_des, 26);
        sViewsWithIds.put(R.id.tool_bar, 27);
        sViewsWithIds.put(R.id.m_top_bar, 28);
        sViewsWithIds.put(R.id.image_back_btn, 29);
        sViewsWithIds.put(R.id.tv_user_title, 30);
        sViewsWithIds.put(R.id.tv_edit_info, 31);
        sViewsWithIds.put(R.id.image_search_user_1, 32);
        sViewsWithIds.put(R.id.image_share_user_1, 33);
        sViewsWithIds.put(R.id.indicator_user_content, 34);
        sViewsWithIds.put(R.id.view_pager_user_content, 35);
    }

    public ActivityUserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 36 is the array size: slot 0 for the root plus slots 1 through 35 from
        // sViewsWithIds. Adding a view means extending the map and raising this count together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityUserCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots by index, so each position must match both the map above and the
        // parent constructor's parameter order. bindings[0], the root, becomes contentCl.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (CollapsingToolbarLayout) bindings[2]
            , (ImageView) bindings[29]
            , (ImageView) bindings[5]
            , (ImageView) bindings[32]
            , (ImageView) bindings[6]
            , (ImageView) bindings[33]
            , (ImageView) bindings[20]
            , (UserHeadView) bindings[7]
            , (ImageView) bindings[21]
            , (MagicIndicator) bindings[34]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[18]
            , (LinearLayout) bindings[19]
            , (TopNavigationWidgets) bindings[28]
            , (Toolbar) bindings[27]
            , (TopNavigationWidgets) bindings[3]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[26]
            , (TextView) bindings[31]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[25]
            , (TextView) bindings[4]
            , (TextView) bindings[30]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (ViewPager2) bindings[35]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (RecommendUserWidget) bindings[17]
            , (UserStateWidget) bindings[16]
        );
        // The library finds the root through a tag written in the layout. The tag is cleared once
        // the view has been mapped.
        this.contentCl.setTag(null);
        // Records this binding on the root view so that the library can later return the existing
        // binding for that view.
        setRootTag(root);
        // Runs after every field is assigned. The requested rebind therefore sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. It marks the binding as needing one
                // executeBindings pass. Access is kept under the instance lock so that readers and
                // writers agree on the value.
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
        // The layout has no variables, so every variableId is accepted and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, which fits the 0 observable fields passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a rebind only clears the pending flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initializers run after the parent constructor but before
     * the rest of this class's constructor, so invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
