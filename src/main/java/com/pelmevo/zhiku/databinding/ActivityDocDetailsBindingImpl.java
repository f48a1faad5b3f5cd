/*
 * Concrete binding for activity_doc_details. mapBindings collects the ConstraintLayout root in
 * slot 0 and ten id-mapped views in slots 1 to 10, and the private constructor casts each slot
 * into the parent's fields. One dirty flag tracks pending work. The constructor sets it through
 * invalidateAll, which also requests a rebind, and executeBindings only clears it, as it has no
 * views to update.
 */
package com.pelmevo.zhiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zhiku.R;

public class ActivityDocDetailsBindingImpl extends ActivityDocDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot here must match an index cast in the private constructor. For example,
    // image_collect_doc is slot 3 and becomes the third view argument, imageCollectDoc, while
    // image_doc_copyright is slot 2 and becomes the fourth.
    sViewsWithIds.put(R.id.top_bar, 1);
    sViewsWithIds.put(R.id.image_doc_copyright, 2);
    sViewsWithIds.put(R.id.image_collect_doc, 3);
    sViewsWithIds.put(R.id.image_share_doc, 4);
    sViewsWithIds.put(R.id.doc_viewpager, 5);
    sViewsWithIds.put(R.id.rl_doc_indicator, 6);
    sViewsWithIds.put(R.id.tv_indicator, 7);
    sViewsWithIds.put(R.id.doc_bottom_state_view, 8);
    sViewsWithIds.put(R.id.widget_try_read, 9);
    sViewsWithIds.put(R.id.loading_view, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundRootView;

  public ActivityDocDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root plus the ten ids registered in the static table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityDocDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of order to follow the parent's alphabetical parameters. Slot 8, the
    // bottom state view, comes first and slot 9, the try-read widget, comes last.
    super(bindingComponent, root, 0
        , (com.pelmevo.zhiku.widget.BottomStateView) bindings[8]
        , (com.pelmevo.common.common.widget.NoScrollViewPager) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[6]
        , (com.common.frame.widget.TopNavigationWidgets) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (com.pelmevo.zhiku.widget.DocEbookTryReadWidget) bindings[9]
        );
    this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on root for later lookups
    // from the view.
    this.boundRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag used. Any nonzero value reports pending bindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock is shared with invalidateAll and executeBindings, so the check sees their latest
    // write.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as set, yet the value is neither stored nor applied.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count is 0), so a field change never triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing to 0 ends the pending state. There are no bound views to refresh.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
