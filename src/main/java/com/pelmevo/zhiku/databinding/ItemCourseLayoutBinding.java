/*
 * Binds the main course item: thirteen views beneath a ConstraintLayout root, among them a nested
 * content container, a FlowLayout, a SimpleDraweeView cover, a LottieAnimationView and a
 * live-status row. inflate creates item_course_layout and passes the root to bind. bind finds each
 * view in a fixed order and builds the holder only when every one is present; otherwise it throws
 * a NullPointerException naming the first missing id. The more-item binding below has the same
 * field names minus clContent and lastIndexView, but it is a separate type, so one cannot stand in
 * for the other.
 */
package com.pelmevo.zhiku.databinding;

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
import com.pelmevo.common.common.widget.FlowLayout;
import com.pelmevo.zhiku.R;

public final class ItemCourseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested container, distinct from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imageCountyTag;

  /**
   * Typed as Fresco's SimpleDraweeView rather than a plain ImageView, so callers reach its
   * image-loading methods without a cast.
   */
  @NonNull
  public final SimpleDraweeView imageCourseCover;

  @NonNull
  public final ImageView imageCourseType;

  @NonNull
  public final ImageView imageEditCourse;

  @NonNull
  public final ImageView imageLiving;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lastIndexView;

  @NonNull
  public final TextView liveHeatNum;

  @NonNull
  public final LinearLayout llLiveStatus;

  /**
   * Typed as LottieAnimationView so that callers can drive its animation without a cast.
   */
  @NonNull
  public final LottieAnimationView lottieLavLiving;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLiveStatus;

  /**
   * Parameters, assignments and the constructor call in bind all list the views in one order, so
   * adding or removing a view means changing all three together.
   */
  private ItemCourseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FlowLayout flowLayout,
      @NonNull ImageView imageCountyTag, @NonNull SimpleDraweeView imageCourseCover,
      @NonNull ImageView imageCourseType, @NonNull ImageView imageEditCourse,
      @NonNull ImageView imageLiving, @NonNull View lastIndexView, @NonNull TextView liveHeatNum,
      @NonNull LinearLayout llLiveStatus, @NonNull LottieAnimationView lottieLavLiving,
      @NonNull TextView tvCourseName, @NonNull TextView tvLiveStatus) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flowLayout = flowLayout;
    this.imageCountyTag = imageCountyTag;
    this.imageCourseCover = imageCourseCover;
    this.imageCourseType = imageCourseType;
    this.imageEditCourse = imageEditCourse;
    this.imageLiving = imageLiving;
    this.lastIndexView = lastIndexView;
    this.liveHeatNum = liveHeatNum;
    this.llLiveStatus = llLiveStatus;
    this.lottieLavLiving = lottieLavLiving;
    this.tvCourseName = tvCourseName;
    this.tvLiveStatus = tvLiveStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names exactly the view that
    // failed, and the views after it are never searched. For example, with last_index_view
    // missing, the seven lookups before it succeed and the message names last_index_view.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      // findChildViewById is generic and the result is cast on assignment, so a view of another
      // class under flow_layout fails here with ClassCastException rather than returning null.
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.image_county_tag;
      ImageView imageCountyTag = ViewBindings.findChildViewById(rootView, id);
      if (imageCountyTag == null) {
        break missingId;
      }

      id = R.id.image_course_cover;
      SimpleDraweeView imageCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCourseCover == null) {
        break missingId;
      }

      id = R.id.image_course_type;
      ImageView imageCourseType = ViewBindings.findChildViewById(rootView, id);
      if (imageCourseType == null) {
        break missingId;
      }

      id = R.id.image_edit_course;
      ImageView imageEditCourse = ViewBindings.findChildViewById(rootView, id);
      if (imageEditCourse == null) {
        break missingId;
      }

      id = R.id.image_living;
      ImageView imageLiving = ViewBindings.findChildViewById(rootView, id);
      if (imageLiving == null) {
        break missingId;
      }

      id = R.id.last_index_view;
      View lastIndexView = ViewBindings.findChildViewById(rootView, id);
      if (lastIndexView == null) {
        break missingId;
      }

      id = R.id.live_heat_num;
      TextView liveHeatNum = ViewBindings.findChildViewById(rootView, id);
      if (liveHeatNum == null) {
        break missingId;
      }

      id = R.id.ll_live_status;
      LinearLayout llLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStatus == null) {
        break missingId;
      }

      id = R.id.lottie_lav_living;
      LottieAnimationView lottieLavLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieLavLiving == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new ItemCourseLayoutBinding((ConstraintLayout) rootView, clContent, flowLayout,
          imageCountyTag, imageCourseCover, imageCourseType, imageEditCourse, imageLiving,
          lastIndexView, liveHeatNum, llLiveStatus, lottieLavLiving, tvCourseName, tvLiveStatus);
    }
    // Builds the message from the name of the id that was not found, in the form
    // "<package>:id/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
