/*
 * Concrete binding for the video news layout, built the same way as the live course one.
 * mapBindings fills a nine-slot array in one walk of the root, using sViewsWithIds for slots 1 to
 * 8, and the constructor casts each slot into the parent's fields. No variables are declared, so
 * the flag methods just record whether a binding pass is pending.
 */
package com.pelmevo.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.video.widget.VideoPlayerView;
import com.pelmevo.news.R;

public class ViewholderType7LayoutBindingImpl extends ViewholderType7LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_news_title, 1);
        sViewsWithIds.put(R.id.card_view_video, 2);
        sViewsWithIds.put(R.id.video_player_view, 3);
        sViewsWithIds.put(R.id.rl_video_play, 4);
        sViewsWithIds.put(R.id.imageVideoPlay, 5);
        sViewsWithIds.put(R.id.tv_play_times, 6);
        sViewsWithIds.put(R.id.tv_set_top, 7);
        sViewsWithIds.put(R.id.tv_news_from, 8);
    }

    public ViewholderType7LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderType7LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root comes from slot 0 into the parent's public rootView, so this class keeps no
        // root field of its own.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (VideoPlayerView) bindings[3]
            );
        // Must follow the super call, since rootView is only set there.
        this.rootView.setTag(null);
        setRootTag(root);
        // The flag becomes 1 and a rebind is requested, so hasPendingBindings is true until the
        // next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
            // With nothing to bind, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
