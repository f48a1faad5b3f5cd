/*
 * Binds the course-share layout, whose root is a ScrollView, to typed fields. inflate creates the
 * view tree unattached, optionally adds it to the parent, and passes the root to bind. bind looks
 * up eight children by id and fails on the first one missing. The root is stored twice, as
 * rootView and as svScreenshot.
 */
package com.common.jgpushlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.jgpushlib.R;

public final class LayoutCourseShareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clShareBg;

  @NonNull
  public final ImageView shareCover;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareInfo;

  @NonNull
  public final TextView shareName;

  @NonNull
  public final ImageView shareQr;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final ScrollView svScreenshot;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LayoutCourseShareBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clShareBg, @NonNull ImageView shareCover,
      @NonNull TextView shareDesc, @NonNull ImageView shareIcon, @NonNull TextView shareInfo,
      @NonNull TextView shareName, @NonNull ImageView shareQr, @NonNull TextView shareTitle,
      @NonNull ScrollView svScreenshot) {
    this.rootView = rootView;
    this.clShareBg = clShareBg;
    this.shareCover = shareCover;
    this.shareDesc = shareDesc;
    this.shareIcon = shareIcon;
    this.shareInfo = shareInfo;
    this.shareName = shareName;
    this.shareQr = shareQr;
    this.shareTitle = shareTitle;
    this.svScreenshot = svScreenshot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Same object as svScreenshot.
    return rootView;
  }

  @NonNull
  public static LayoutCourseShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attachment to the step below; parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_course_share, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseShareBinding bind(@NonNull View rootView) {
    // Each lookup leaves the label on a missing child so the failing id can be reported.
    int id;
    // If shareCover and shareQr were both missing, the break at shareCover would leave id at
    // R.id.share_cover, so only that name is reported.
    missingId: {
      id = R.id.cl_share_bg;
      ConstraintLayout clShareBg = ViewBindings.findChildViewById(rootView, id);
      if (clShareBg == null) {
        break missingId;
      }

      id = R.id.share_cover;
      ImageView shareCover = ViewBindings.findChildViewById(rootView, id);
      if (shareCover == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_info;
      TextView shareInfo = ViewBindings.findChildViewById(rootView, id);
      if (shareInfo == null) {
        break missingId;
      }

      id = R.id.share_name;
      TextView shareName = ViewBindings.findChildViewById(rootView, id);
      if (shareName == null) {
        break missingId;
      }

      id = R.id.share_qr;
      ImageView shareQr = ViewBindings.findChildViewById(rootView, id);
      if (shareQr == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // svScreenshot is the root itself, not a child, so it needs no lookup and cannot be missing;
      // a root that is not a ScrollView throws ClassCastException here.
      ScrollView svScreenshot = (ScrollView) rootView;

      return new LayoutCourseShareBinding((ScrollView) rootView, clShareBg, shareCover, shareDesc,
          shareIcon, shareInfo, shareName, shareQr, shareTitle, svScreenshot);
    }
    // Resolves the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
