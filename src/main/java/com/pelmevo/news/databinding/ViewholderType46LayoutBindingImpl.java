/*
 * Concrete binding for the same layout. A static table maps each view id to a slot, the public
 * constructor walks the tree once through mapBindings to fill an 18-slot array, and the private
 * constructor hands those slots to the base class. The layout binds no variables or observable
 * fields, so the binding cycle only sets and clears a dirty flag without touching any view.
 */
package com.pelmevo.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

public class ViewholderType46LayoutBindingImpl extends ViewholderType46LayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 17; slot 0 is left for the root, so mapBindings needs an array of
        // 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_user_head, 1);
        sViewsWithIds.put(R.id.rl_user_info, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.image_user_type_flag, 4);
        sViewsWithIds.put(R.id.tv_user_institution, 5);
        sViewsWithIds.put(R.id.tv_news_title, 6);
        sViewsWithIds.put(R.id.card_view_video, 7);
        sViewsWithIds.put(R.id.video_player_view, 8);
        sViewsWithIds.put(R.id.rl_video_play, 9);
        sViewsWithIds.put(R.id.imageVideoPlay, 10);
        sViewsWithIds.put(R.id.cl_interactive, 11);
        sViewsWithIds.put(R.id.tv_news_comment, 12);
        sViewsWithIds.put(R.id.ll_news_phrase, 13);
        sViewsWithIds.put(R.id.image_phrase_news, 14);
        sViewsWithIds.put(R.id.tv_phrase_news, 15);
        sViewsWithIds.put(R.id.tv_news_share_wx, 16);
        sViewsWithIds.put(R.id.tv_news_share_pyq, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderType46LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the 17 ids above; sIncludes is null because no included layouts
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewholderType46LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing observable is bound; slots are reordered to fit the base
        // constructor, e.g. bindings[7], card_view_video, goes first as cardViewVideo.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (com.pelmevo.common.common.widget.UserHeadView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[12]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[17]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.common.video.widget.VideoPlayerView) bindings[8]
            );
        // Slot 0 is the root, kept here because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping has found the views.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has only one reason to rebind; the field
                // starts with all bits set.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only clears the flag again.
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
            // Returns true for any variable id without storing anything, as there are no variables
            // to hold.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so no field notification ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
