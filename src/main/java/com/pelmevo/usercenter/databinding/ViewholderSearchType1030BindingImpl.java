/*
 * Concrete binding for the 1030 layout, with no variables and no observed fields. The constructor
 * has mapBindings walk the inflated tree once, placing the root at index 0 and each view with an
 * id at the index set in sViewsWithIds. It then passes those array entries to the parent
 * constructor. The only state for pending work is mDirtyFlags, guarded by synchronized(this):
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.pelmevo.usercenter.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public class ViewholderSearchType1030BindingImpl extends ViewholderSearchType1030Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids use slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_course_cover, 1);
        sViewsWithIds.put(R.id.ll_live_status, 2);
        sViewsWithIds.put(R.id.lav_living, 3);
        sViewsWithIds.put(R.id.image_living, 4);
        sViewsWithIds.put(R.id.tv_live_status, 5);
        sViewsWithIds.put(R.id.tv_course_title, 6);
        sViewsWithIds.put(R.id.tv_participate_number, 7);
        sViewsWithIds.put(R.id.tv_reserve_status, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewholderSearchType1030BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderSearchType1030BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow sViewsWithIds. For example, lav_living was put at 3, so
        // bindings[3] becomes lavLiving. The 0 tells the parent there are no observable fields.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[4]
            , (LottieAnimationView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and lowers it to 1, so
        // the first pass still counts as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes from different threads consistent; requestRebind is called
        // outside it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after super returns and before the rest of the constructor body, so
     * this all-ones value lasts only until invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
