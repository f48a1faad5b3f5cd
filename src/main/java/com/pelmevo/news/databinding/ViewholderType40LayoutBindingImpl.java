/*
 * Concrete binding for the viewholder_type_40 layout that resolves sixteen views, the root
 * ConstraintLayout plus fifteen id-tagged children, into an array via mapBindings. It then hands
 * the children to the superclass constructor in its own parameter order. The only state is one
 * dirty bit: invalidateAll sets it at construction and requests a rebind, and executeBindings
 * clears it without touching any view, since no variables or observable fields are bound.
 */
package com.pelmevo.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

public class ViewholderType40LayoutBindingImpl extends ViewholderType40LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so the fifteen
        // children take slots 1 to 15, and that is why mapBindings below is sized 16.
        sViewsWithIds.put(R.id.image_user_head, 1);
        sViewsWithIds.put(R.id.rl_user_info, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.image_user_type_flag, 4);
        sViewsWithIds.put(R.id.tv_read_number, 5);
        sViewsWithIds.put(R.id.text_news_solution, 6);
        sViewsWithIds.put(R.id.tv_news_title, 7);
        sViewsWithIds.put(R.id.image_news_cover, 8);
        sViewsWithIds.put(R.id.image_play_flag, 9);
        sViewsWithIds.put(R.id.tv_news_comment, 10);
        sViewsWithIds.put(R.id.ll_news_phrase, 11);
        sViewsWithIds.put(R.id.image_phrase_news, 12);
        sViewsWithIds.put(R.id.tv_phrase_news, 13);
        sViewsWithIds.put(R.id.tv_news_share_wx, 14);
        sViewsWithIds.put(R.id.tv_news_share_pyq, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderType40LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderType40LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // imageNewsCover comes from slot 8 and tvUserName from slot 3, so adding a view means
        // updating both its slot and its constructor position.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.pelmevo.common.common.widget.UserHeadView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[10]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[15]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root so
        // it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit 0x1 replaces the all-ones initial value, and
                // hasPendingBindings stays true until executeBindings zeroes it.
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
        // Accepts any variable id and value without storing them, and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to super, no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
