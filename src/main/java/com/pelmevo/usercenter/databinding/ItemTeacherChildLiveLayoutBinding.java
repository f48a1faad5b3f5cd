/*
 * Gives typed access to the eight child views of the item_teacher_child_live_layout layout. These
 * are a cover image, an ImageView, a Lottie animation view, a LinearLayout container and four text
 * views. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * resolves each child in a fixed order and constructs the binding only if all eight exist with the
 * expected classes. The first absent id stops binding with a NullPointerException that names it.
 * The root view itself must be a ConstraintLayout.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;

public final class ItemTeacherChildLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageCourseCover;

  @NonNull
  public final ImageView imageLiving;

  @NonNull
  public final LottieAnimationView lavLiving;

  @NonNull
  public final LinearLayout llLiveStatus;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvParticipateNumber;

  @NonNull
  public final TextView tvReserveStatus;

  /**
   * Private so that instances come only from bind, after each of the eight lookups has returned a
   * view.
   */
  private ItemTeacherChildLiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageCourseCover, @NonNull ImageView imageLiving,
      @NonNull LottieAnimationView lavLiving, @NonNull LinearLayout llLiveStatus,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvLiveStatus,
      @NonNull TextView tvParticipateNumber, @NonNull TextView tvReserveStatus) {
    this.rootView = rootView;
    this.imageCourseCover = imageCourseCover;
    this.imageLiving = imageLiving;
    this.lavLiving = lavLiving;
    this.llLiveStatus = llLiveStatus;
    this.tvCourseTitle = tvCourseTitle;
    this.tvLiveStatus = tvLiveStatus;
    this.tvParticipateNumber = tvParticipateNumber;
    this.tvReserveStatus = tvReserveStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherChildLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherChildLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only informs layout params; when attachToParent is true
    // the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_child_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherChildLiveLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup runs in turn and the return is inside the labelled block, so the throw below is
    // reached only by a break. For example, if lav_living and tv_reserve_status are both missing,
    // the break occurs at lav_living, third in order, and only that id is reported.
    missingId: {
      id = R.id.image_course_cover;
      SimpleDraweeView imageCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCourseCover == null) {
        break missingId;
      }

      id = R.id.image_living;
      ImageView imageLiving = ViewBindings.findChildViewById(rootView, id);
      if (imageLiving == null) {
        break missingId;
      }

      id = R.id.lav_living;
      // findChildViewById is generic, so the LottieAnimationView class is checked only by the cast
      // at this assignment; a different view class under this id throws ClassCastException rather
      // than breaking out.
      LottieAnimationView lavLiving = ViewBindings.findChildViewById(rootView, id);
      if (lavLiving == null) {
        break missingId;
      }

      id = R.id.ll_live_status;
      LinearLayout llLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_participate_number;
      TextView tvParticipateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipateNumber == null) {
        break missingId;
      }

      id = R.id.tv_reserve_status;
      TextView tvReserveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and fails with
      // ClassCastException for any other root class.
      return new ItemTeacherChildLiveLayoutBinding((ConstraintLayout) rootView, imageCourseCover,
          imageLiving, lavLiving, llLiveStatus, tvCourseTitle, tvLiveStatus, tvParticipateNumber,
          tvReserveStatus);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into package:type/name
    // form, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
