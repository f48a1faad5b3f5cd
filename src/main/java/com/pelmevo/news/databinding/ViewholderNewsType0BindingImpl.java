/*
 * Concrete binding for viewholder_news_type_0, with a ConstraintLayout root, twelve id'd views,
 * and no variables or bound expressions. The constructor has mapBindings fill a thirteen-slot
 * array from the view tree, hands slots 1 to 12 to the parent constructor in the parent's
 * parameter order, keeps slot 0 as the root, and schedules a first rebind. The remaining overrides
 * only maintain mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings tests it.
 */
package com.pelmevo.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.R;

public class ViewholderNewsType0BindingImpl extends ViewholderNewsType0Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow this table, not field names; changing an entry means changing the
        // matching bindings[] index in the private constructor and keeping the array size at 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_detail_web_view, 1);
        sViewsWithIds.put(R.id.cl_web_view_below, 2);
        sViewsWithIds.put(R.id.tv_news_reward, 3);
        sViewsWithIds.put(R.id.ll_news_phrase, 4);
        sViewsWithIds.put(R.id.image_phrase_news, 5);
        sViewsWithIds.put(R.id.tv_phrase_number, 6);
        sViewsWithIds.put(R.id.tv_news_share_wx, 7);
        sViewsWithIds.put(R.id.tv_news_share_pyq, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.cl_auth_guide, 10);
        sViewsWithIds.put(R.id.tv_auth_text, 11);
        sViewsWithIds.put(R.id.tv_auth_action, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderNewsType0BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewholderNewsType0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: clAuthGuide is the first view parameter but reads bindings[10], because
        // cl_auth_guide sits in slot 10; the leading 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.pelmevo.common.common.widget.webview.JKJWebView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[3]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[8]
            , (com.pelmevo.common.common.widget.textview.DrawableCenterTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root; setRootTag then stores this binding on
        // the root so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
