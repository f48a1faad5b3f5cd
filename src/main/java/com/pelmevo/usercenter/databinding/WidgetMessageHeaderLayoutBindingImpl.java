/*
 * Binds a layout with ten views that have ids, four of them image views, four text views and two
 * plain views, and no binding variables. mapBindings collects them with the root into an 11-slot
 * array. The constructor copies them into the superclass fields and calls invalidateAll, which
 * marks the binding dirty and requests a rebind. executeBindings then only clears the flag.
 */
package com.pelmevo.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.R;

public class WidgetMessageHeaderLayoutBindingImpl extends WidgetMessageHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is assigned a slot from 1 to 10. Slot 0 always holds the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_news_message_icon, 1);
        sViewsWithIds.put(R.id.tv_news_message, 2);
        sViewsWithIds.put(R.id.tv_msg_point_news_message, 3);
        sViewsWithIds.put(R.id.iv_msg_back_news_message, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.image_system_message_icon, 6);
        sViewsWithIds.put(R.id.tv_system_news, 7);
        sViewsWithIds.put(R.id.tv_msg_point_system_message, 8);
        sViewsWithIds.put(R.id.iv_msg_back_system_message, 9);
        sViewsWithIds.put(R.id.view_line1, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public WidgetMessageHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 11 covers the root slot plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WidgetMessageHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments match the superclass parameter order, not the order in which slots were
        // assigned. ivMsgBackNewsMessage receives bindings[4] because iv_msg_back_news_message was
        // mapped to 4, and viewLine1 receives slot 10.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[5]
            , (View) bindings[10]
            );
        // The root is kept in this field as well as being passed to the superclass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so a binding lookup on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set to 1 inside the lock and requestRebind is called outside it, so
                // hasPendingBindings reports true until the scheduled executeBindings clears it.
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
        // Returns true for any variable id and stores nothing, as the class declares no variables.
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
            // Clearing the flag is the only effect of a rebind here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
