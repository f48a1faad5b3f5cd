/*
 * Gives typed access to thirteen child views of one ConstraintLayout header: mostly text views,
 * plus an icon, a Barrier and a custom ProgressView. inflate loads the layout and passes its root
 * to bind, which resolves every ID in field declaration order and only then calls the private
 * constructor, so an instance always has all thirteen fields set. Dropping or retyping any of
 * these views in the layout surfaces as an exception from bind rather than as a null field later.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.widget.ProgressView;

public final class LayoutTeamClassDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that other views are positioned against. It is still a View, so bind
   * requires it like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView classTopTag1;

  @NonNull
  public final TextView classTopTag2;

  @NonNull
  public final TextView classTopTag3;

  @NonNull
  public final TextView classTopTag4;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconTxt;

  @NonNull
  public final TextView progress;

  /**
   * Custom widget distinct from the progress text view above; bind requires both.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView title;

  private LayoutTeamClassDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView classTopTag1, @NonNull TextView classTopTag2,
      @NonNull TextView classTopTag3, @NonNull TextView classTopTag4, @NonNull TextView endTime,
      @NonNull ImageView icon, @NonNull TextView iconTxt, @NonNull TextView progress,
      @NonNull ProgressView progressView, @NonNull TextView startTime, @NonNull TextView teacher,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.classTopTag1 = classTopTag1;
    this.classTopTag2 = classTopTag2;
    this.classTopTag3 = classTopTag3;
    this.classTopTag4 = classTopTag4;
    this.endTime = endTime;
    this.icon = icon;
    this.iconTxt = iconTxt;
    this.progress = progress;
    this.progressView = progressView;
    this.startTime = startTime;
    this.teacher = teacher;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamClassDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamClassDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the header root rather than parent. That root is
    // what bind expects, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_team_class_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamClassDetailTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup jumps out of this labelled block to the error path below, skipping the
    // constructor. The thirteen checks therefore also act as the layout's contract.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.class_top_tag1;
      TextView classTopTag1 = ViewBindings.findChildViewById(rootView, id);
      if (classTopTag1 == null) {
        break missingId;
      }

      id = R.id.class_top_tag2;
      TextView classTopTag2 = ViewBindings.findChildViewById(rootView, id);
      if (classTopTag2 == null) {
        break missingId;
      }

      id = R.id.class_top_tag3;
      TextView classTopTag3 = ViewBindings.findChildViewById(rootView, id);
      if (classTopTag3 == null) {
        break missingId;
      }

      id = R.id.class_top_tag4;
      TextView classTopTag4 = ViewBindings.findChildViewById(rootView, id);
      if (classTopTag4 == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_txt;
      TextView iconTxt = ViewBindings.findChildViewById(rootView, id);
      if (iconTxt == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; getRoot later
      // returns this same object.
      return new LayoutTeamClassDetailTopBinding((ConstraintLayout) rootView, barrier, classTopTag1,
          classTopTag2, classTopTag3, classTopTag4, endTime, icon, iconTxt, progress, progressView,
          startTime, teacher, title);
    }
    // id still holds the failing ID. For example, with class_top_tag1 and class_top_tag2 found but
    // class_top_tag3 missing, the message ends with the resource name of R.id.class_top_tag3 and
    // the nine later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
