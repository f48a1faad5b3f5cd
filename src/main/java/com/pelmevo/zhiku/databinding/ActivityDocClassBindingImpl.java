/*
 * Concrete binding for activity_doc_class. mapBindings fills an eight-slot array, with the
 * ConstraintLayout root in slot 0 and seven id-mapped views after it, and the private constructor
 * casts each slot into the parent's fields. A single dirty flag drives rebinds. The constructor
 * calls invalidateAll to set the flag and request a rebind, and executeBindings only clears it
 * again, since it has no views to update.
 */
package com.pelmevo.zhiku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zhiku.R;

public class ActivityDocClassBindingImpl extends ActivityDocClassBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indices cast in the private constructor. For example,
    // tv_total_content is slot 5, and bindings[5] is the last argument, tvTotalContent.
    sViewsWithIds.put(R.id.m_top_bar, 1);
    sViewsWithIds.put(R.id.list_view_left, 2);
    sViewsWithIds.put(R.id.list_view_doc_indicator, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.tv_total_content, 5);
    sViewsWithIds.put(R.id.list_view_doc, 6);
    sViewsWithIds.put(R.id.loading_view, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundRootView;

  public ActivityDocClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root plus the seven ids in the static table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityDocClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are taken out of slot order to fit the parent's parameter order: slots 6, 3 and 2
    // fill the three RecyclerView parameters first.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
        , (com.common.frame.widget.TopNavigationWidgets) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's existing tag is cleared before setRootTag records this binding on the root view.
    this.boundRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is used. Setting it marks a rebind as pending until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock matches invalidateAll and executeBindings, so the flag is read consistently across
    // threads.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set, and nothing is kept or applied.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so this never asks for a rebind.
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
