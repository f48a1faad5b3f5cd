/*
 * Binds the news comment item layout. It looks up nine child views and the root ConstraintLayout
 * once, through a static table from view id to slot, and passes the typed views to the parent
 * class. With no layout variables, the rebind cycle tracks one dirty bit: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.pelmevo.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.common.common.widget.textview.emoji.EmojiTextView;
import com.pelmevo.news.R;

public class ViewholderNewsType4BindingImpl extends ViewholderNewsType4Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root view, so child slots start at 1 and index the array that
        // mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_info, 1);
        sViewsWithIds.put(R.id.image_user_head, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.image_user_type_flag, 4);
        sViewsWithIds.put(R.id.tv_phrase, 5);
        sViewsWithIds.put(R.id.tv_news_comment_content, 6);
        sViewsWithIds.put(R.id.tv_news_comment_time, 7);
        sViewsWithIds.put(R.id.tv_reply_action, 8);
        sViewsWithIds.put(R.id.tv_delete_comment, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewholderNewsType4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers slot 0 plus slots 1 to 9; a higher slot would need a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderNewsType4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so bindings[2], the
        // image_user_head view, comes first.
        super(bindingComponent, root, 0
            , (UserHeadView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[9]
            , (EmojiTextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's existing tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every view field is set.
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
            // No variables exist here, so nothing is stored and every id reports success.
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


// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
