/*
 * Binds the "more" course item: eleven views beneath a ConstraintLayout root, covering the cover
 * image, the type and tag icons, an edit icon, the course name, a FlowLayout and a live-status
 * group with a heat count and a Lottie animation. inflate builds item_course_more_layout and
 * passes its root to bind. bind checks every view in a fixed order and either constructs the
 * holder or throws a NullPointerException naming the first missing id. It mirrors the main course
 * item binding but has no clContent or lastIndexView field.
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

public final class ItemCourseMoreLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the root passed to bind and cast, not a child that was looked
   * up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imageCountyTag;

  /**
   * Typed as Fresco's SimpleDraweeView, so callers reach its image-loading methods without a cast.
   */
  @NonNull
  public final SimpleDraweeView imageCourseCover;

  @NonNull
  public final ImageView imageCourseType;

  @NonNull
  public final ImageView imageEditCourse;

  @NonNull
  public final ImageView imageLiving;

  @NonNull
  public final TextView liveHeatNum;

  @NonNull
  public final LinearLayout llLiveStatus;

  @NonNull
  public final LottieAnimationView lottieLavLiving;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLiveStatus;

  /**
   * The parameter order matches the lookup order in bind and the constructor call there, so any
   * view added or removed must be changed in all three places.
   */
  private ItemCourseMoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull ImageView imageCountyTag,
      @NonNull SimpleDraweeView imageCourseCover, @NonNull ImageView imageCourseType,
      @NonNull ImageView imageEditCourse, @NonNull ImageView imageLiving,
      @NonNull TextView liveHeatNum, @NonNull LinearLayout llLiveStatus,
      @NonNull LottieAnimationView lottieLavLiving, @NonNull TextView tvCourseName,
      @NonNull TextView tvLiveStatus) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.imageCountyTag = imageCountyTag;
    this.imageCourseCover = imageCourseCover;
    this.imageCourseType = imageCourseType;
    this.imageEditCourse = imageEditCourse;
    this.imageLiving = imageLiving;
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
  public static ItemCourseMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_course_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, and id then still names that view. For example, if
    // image_living is missing, the five lookups before it succeed, the later ones never run, and
    // the message names image_living.
    missingId: {
      id = R.id.flow_layout;
      // The generic lookup result is cast on assignment, so a view of the wrong class under
      // flow_layout throws ClassCastException instead of reaching the null check.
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

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCourseMoreLayoutBinding((ConstraintLayout) rootView, flowLayout,
          imageCountyTag, imageCourseCover, imageCourseType, imageEditCourse, imageLiving,
          liveHeatNum, llLiveStatus, lottieLavLiving, tvCourseName, tvLiveStatus);
    }
    // Turns the failing id into its resource name, in the form "<package>:id/entry", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
