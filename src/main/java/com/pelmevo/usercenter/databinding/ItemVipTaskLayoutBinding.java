/*
 * Holds typed references to the views of the item_vip_task_layout resource, so callers reach the
 * lock image, sub-task list, text views and divider without repeated lookups. The inflate
 * overloads create the view tree and pass it to bind, while callers with an already inflated tree
 * call bind directly. bind resolves each child id and either builds an instance or throws, and
 * after that the instance only stores references.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.usercenter.R;

public final class ItemVipTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTaskLocked;

  /**
   * Only the view is bound here; no adapter or layout manager is set, so the caller must supply
   * them.
   */
  @NonNull
  public final RecyclerView listSubTask;

  @NonNull
  public final TextView tvHaveReceived;

  @NonNull
  public final TextView tvNotReceived;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final View viewLine;

  private ItemVipTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTaskLocked, @NonNull RecyclerView listSubTask,
      @NonNull TextView tvHaveReceived, @NonNull TextView tvNotReceived,
      @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageTaskLocked = imageTaskLocked;
    this.listSubTask = listSubTask;
    this.tvHaveReceived = tvHaveReceived;
    this.tvNotReceived = tvNotReceived;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskTitle = tvTaskTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the inflated layout rather than the parent, while
    // parent still supplies layout params, and attaching is then done by hand below. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first missing id; the
    // checks run in the listed order and stop at the first miss.
    missingId: {
      id = R.id.image_task_locked;
      ImageView imageTaskLocked = ViewBindings.findChildViewById(rootView, id);
      if (imageTaskLocked == null) {
        break missingId;
      }

      id = R.id.list_sub_task;
      RecyclerView listSubTask = ViewBindings.findChildViewById(rootView, id);
      if (listSubTask == null) {
        break missingId;
      }

      id = R.id.tv_have_received;
      TextView tvHaveReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveReceived == null) {
        break missingId;
      }

      id = R.id.tv_not_received;
      TextView tvNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReceived == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemVipTaskLayoutBinding((ConstraintLayout) rootView, imageTaskLocked, listSubTask,
          tvHaveReceived, tvNotReceived, tvTaskDesc, tvTaskTitle, viewLine);
    }
    // Example: if only tv_task_desc is absent, id still holds R.id.tv_task_desc and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
