/*
 * Concrete binding for view_control_layout, with no variables or observed fields. The views are
 * resolved once through ViewDataBinding.mapBindings and handed to the superclass, and the binding
 * lifecycle only toggles a dirty flag. sViewsWithIds maps each view id to a slot in a 28-slot
 * bindings array, with slot 0 holding the root. The private constructor casts each slot into the
 * superclass's argument order. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.common.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.video.R;
import com.common.video.view.IndicatorSeekBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class ViewControlLayoutBindingImpl extends ViewControlLayoutBinding {

  /**
   * Null tells mapBindings there are no included layouts to map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each number is a slot index in the bindings array. For example, R.id.audio_next maps to 27,
    // so bindings[27] is cast to ImageView and passed first, as audioNext. Changing a number
    // requires changing the matching cast below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_small_info, 1);
    sViewsWithIds.put(R.id.cl_top_bar, 2);
    sViewsWithIds.put(R.id.image_back_btn, 3);
    sViewsWithIds.put(R.id.ll_right_action, 4);
    sViewsWithIds.put(R.id.image_contact_service, 5);
    sViewsWithIds.put(R.id.image_collect, 6);
    sViewsWithIds.put(R.id.image_share, 7);
    sViewsWithIds.put(R.id.tv_replay_flag, 8);
    sViewsWithIds.put(R.id.cl_bottom_control, 9);
    sViewsWithIds.put(R.id.image_bottom_cover, 10);
    sViewsWithIds.put(R.id.image_control_play, 11);
    sViewsWithIds.put(R.id.tv_video_position, 12);
    sViewsWithIds.put(R.id.video_seek_bar, 13);
    sViewsWithIds.put(R.id.tv_video_duration, 14);
    sViewsWithIds.put(R.id.tv_definition, 15);
    sViewsWithIds.put(R.id.tv_speed, 16);
    sViewsWithIds.put(R.id.image_full_screen, 17);
    sViewsWithIds.put(R.id.cl_audio_info, 18);
    sViewsWithIds.put(R.id.image_audio_bg, 19);
    sViewsWithIds.put(R.id.audio_view1, 20);
    sViewsWithIds.put(R.id.audio_view2, 21);
    sViewsWithIds.put(R.id.image_audio_cover, 22);
    sViewsWithIds.put(R.id.seekbar_audio, 23);
    sViewsWithIds.put(R.id.image_speed, 24);
    sViewsWithIds.put(R.id.audio_previous, 25);
    sViewsWithIds.put(R.id.audio_play, 26);
    sViewsWithIds.put(R.id.audio_next, 27);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ViewControlLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 28 is the array size: slot 0 for the root plus the 27 ids registered above. Adding an id
    // requires raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private ViewControlLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count 0 means nothing is observed. The casts follow the superclass parameter
    // order; for example, the fourth view argument, bindings[20], becomes audioView1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[25]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[19]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[22]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.LinearLayout) bindings[4]
        , (com.common.video.view.IndicatorSeekBar) bindings[23]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.SeekBar) bindings[13]
        );
    // The root is slot 0. Its tag is cleared, and setRootTag then records this binding on the root
    // view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This schedules one executeBindings pass through the flag set in invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because only one state is tracked. It replaces the all-ones value
        // the field holds before the constructor runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, change callbacks never mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; no view is updated here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
