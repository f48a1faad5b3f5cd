/*
 * Binds header_my_project_layout to eleven typed child views, covering the invitation, schedule
 * and task tags, counters and project labels. The inflate overloads create the view tree and pass
 * its root to bind. bind looks up each id in a fixed order and builds the binding only when all of
 * them resolve. The first missing id ends the lookups and throws, so a partly bound instance is
 * never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.frame.widget.MediumBoldTextView;
import com.pelmevo.usercenter.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * therefore non-null and belongs to the same root.
 */
public final class HeaderMyProjectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageInvitationTag;

  @NonNull
  public final ImageView imageScheduleTag;

  @NonNull
  public final ImageView imageTaskTag;

  @NonNull
  public final MediumBoldTextView tvFilterProject;

  @NonNull
  public final TextView tvInvitationEntry;

  @NonNull
  public final TextView tvInvitationToDoNum;

  @NonNull
  public final MediumBoldTextView tvProject;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvTaskToDo;

  @NonNull
  public final TextView tvTaskToDoNum;

  @NonNull
  public final View viewTag;

  /**
   * The argument order must match the order of the public fields exactly. A swapped pair of
   * same-typed TextViews would compile without complaint and bind the wrong view.
   */
  private HeaderMyProjectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageInvitationTag, @NonNull ImageView imageScheduleTag,
      @NonNull ImageView imageTaskTag, @NonNull MediumBoldTextView tvFilterProject,
      @NonNull TextView tvInvitationEntry, @NonNull TextView tvInvitationToDoNum,
      @NonNull MediumBoldTextView tvProject, @NonNull TextView tvSchedule,
      @NonNull TextView tvTaskToDo, @NonNull TextView tvTaskToDoNum, @NonNull View viewTag) {
    this.rootView = rootView;
    this.imageInvitationTag = imageInvitationTag;
    this.imageScheduleTag = imageScheduleTag;
    this.imageTaskTag = imageTaskTag;
    this.tvFilterProject = tvFilterProject;
    this.tvInvitationEntry = tvInvitationEntry;
    this.tvInvitationToDoNum = tvInvitationToDoNum;
    this.tvProject = tvProject;
    this.tvSchedule = tvSchedule;
    this.tvTaskToDo = tvTaskToDo;
    this.tvTaskToDoNum = tvTaskToDoNum;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMyProjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMyProjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false and then calling addView lets the parent supply layout params
    // without attaching twice. A null parent together with attachToParent=true fails at addView.
    View root = inflater.inflate(R.layout.header_my_project_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMyProjectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if tv_project is absent, the six lookups before it
    // succeed, id is left at R.id.tv_project, and the four after it never run.
    missingId: {
      id = R.id.image_invitation_tag;
      ImageView imageInvitationTag = ViewBindings.findChildViewById(rootView, id);
      if (imageInvitationTag == null) {
        break missingId;
      }

      id = R.id.image_schedule_tag;
      ImageView imageScheduleTag = ViewBindings.findChildViewById(rootView, id);
      if (imageScheduleTag == null) {
        break missingId;
      }

      id = R.id.image_task_tag;
      ImageView imageTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTaskTag == null) {
        break missingId;
      }

      id = R.id.tv_filter_project;
      // The found view's type comes from the assignment target, so a view under this id that is
      // not a MediumBoldTextView fails with a ClassCastException rather than returning null.
      MediumBoldTextView tvFilterProject = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterProject == null) {
        break missingId;
      }

      id = R.id.tv_invitation_entry;
      TextView tvInvitationEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationEntry == null) {
        break missingId;
      }

      id = R.id.tv_invitation_to_do_num;
      TextView tvInvitationToDoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationToDoNum == null) {
        break missingId;
      }

      id = R.id.tv_project;
      MediumBoldTextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_task_to_do;
      TextView tvTaskToDo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskToDo == null) {
        break missingId;
      }

      id = R.id.tv_task_to_do_num;
      TextView tvTaskToDoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskToDoNum == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the cast fails if the layout's top element has
      // another type.
      return new HeaderMyProjectLayoutBinding((ConstraintLayout) rootView, imageInvitationTag,
          imageScheduleTag, imageTaskTag, tvFilterProject, tvInvitationEntry, tvInvitationToDoNum,
          tvProject, tvSchedule, tvTaskToDo, tvTaskToDoNum, viewTag);
    }
    // getResourceName gives the full "package:type/entry" form, so the message identifies the
    // exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
