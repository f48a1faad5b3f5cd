/*
 * Supplies the views for the viewholder_news_type_x4 binding. A static table gives each of nine
 * view ids a slot from 1 to 9, mapBindings fills a ten-slot array from the root, and the private
 * constructor casts each slot and passes it to the parent in parameter order. The layout has no
 * variables, so the rebind cycle is a single dirty bit set by invalidateAll and cleared by
 * executeBindings.
 */
package com.pelmevo.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.common.common.widget.textview.emoji.EmojiTextView;
import com.pelmevo.news.R;

public class ViewholderNewsTypeX4BindingImpl extends ViewholderNewsTypeX4Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers differ from the Type4 table for the same ids; for example, image_user_head
        // is slot 1 here. Each table therefore fits only its own constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_user_head, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_reply_view, 3);
        sViewsWithIds.put(R.id.tv_reply_to_user, 4);
        sViewsWithIds.put(R.id.tv_phrase, 5);
        sViewsWithIds.put(R.id.tv_news_comment_content, 6);
        sViewsWithIds.put(R.id.tv_news_comment_time, 7);
        sViewsWithIds.put(R.id.tv_reply_action, 8);
        sViewsWithIds.put(R.id.tv_delete_comment, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewholderNewsTypeX4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderNewsTypeX4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] goes first because the parent's first parameter is imageUserHead; the rest
        // follow its field order, so tvReplyToUser takes slot 4 and tvReplyView slot 3.
        super(bindingComponent, root, 0
            , (UserHeadView) bindings[1]
            , (TextView) bindings[9]
            , (EmojiTextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the view starts with a pending rebind.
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
            // Any id is accepted and nothing is stored, since the layout declares no variables.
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
