/*
 * Holds typed references to the six child views of item_vip_sub_task_layout under a
 * ConstraintLayout root. Among them are a SeekBar for the task progress and a SimpleDraweeView for
 * the task icon. Both inflate overloads create the tree and forward its root to bind. bind looks
 * the children up in a fixed order and builds one immutable instance only when all six are
 * present.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public final class ItemVipSubTaskLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, which throws if the
   * layout's root is another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTaskDone;

  @NonNull
  public final SimpleDraweeView imageTaskIcon;

  @NonNull
  public final SeekBar seekbarTaskProgress;

  @NonNull
  public final TextView tvTaskProgress;

  @NonNull
  public final TextView tvTaskSubName;

  @NonNull
  public final TextView tvToAction;

  private ItemVipSubTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTaskDone, @NonNull SimpleDraweeView imageTaskIcon,
      @NonNull SeekBar seekbarTaskProgress, @NonNull TextView tvTaskProgress,
      @NonNull TextView tvTaskSubName, @NonNull TextView tvToAction) {
    this.rootView = rootView;
    this.imageTaskDone = imageTaskDone;
    this.imageTaskIcon = imageTaskIcon;
    this.seekbarTaskProgress = seekbarTaskProgress;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskSubName = tvTaskSubName;
    this.tvToAction = tvToAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSubTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipSubTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters but not attached; attachToParent
    // decides whether addView runs.
    View root = inflater.inflate(R.layout.item_vip_sub_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipSubTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: each failed lookup breaks out with id set to the
    // view it was seeking. For instance, with the first three views present and tv_task_progress
    // absent, the block breaks at the fourth check and the exception names tv_task_progress.
    // tv_task_sub_name and tv_to_action are then never searched.
    missingId: {
      id = R.id.image_task_done;
      ImageView imageTaskDone = ViewBindings.findChildViewById(rootView, id);
      if (imageTaskDone == null) {
        break missingId;
      }

      id = R.id.image_task_icon;
      SimpleDraweeView imageTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTaskIcon == null) {
        break missingId;
      }

      id = R.id.seekbar_task_progress;
      SeekBar seekbarTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_sub_name;
      TextView tvTaskSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSubName == null) {
        break missingId;
      }

      id = R.id.tv_to_action;
      TextView tvToAction = ViewBindings.findChildViewById(rootView, id);
      if (tvToAction == null) {
        break missingId;
      }

      return new ItemVipSubTaskLayoutBinding((ConstraintLayout) rootView, imageTaskDone, imageTaskIcon,
          seekbarTaskProgress, tvTaskProgress, tvTaskSubName, tvToAction);
    }
    // getResourceName turns the integer id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
