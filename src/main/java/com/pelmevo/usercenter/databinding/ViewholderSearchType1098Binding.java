/*
 * Holds typed references to the five child views of the viewholder_search_type_1098 layout, all
 * under a ConstraintLayout root. Both inflate overloads inflate that layout and pass its root to
 * bind, which looks up each child by id and builds the instance through the private constructor.
 * bind can also be called on a view that is already inflated. The fields are final and set once,
 * so a binding keeps pointing at the same views for its whole life.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.common.common.widget.FollowTextview;
import com.pelmevo.usercenter.R;

public final class ViewholderSearchType1098Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageTopicCover;

  @NonNull
  public final ImageView imageTopicCoverBottom;

  @NonNull
  public final FollowTextview tvFollowTopicStatus;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicTitle;

  private ViewholderSearchType1098Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageTopicCover, @NonNull ImageView imageTopicCoverBottom,
      @NonNull FollowTextview tvFollowTopicStatus, @NonNull TextView tvTopicDesc,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.imageTopicCover = imageTopicCover;
    this.imageTopicCoverBottom = imageTopicCoverBottom;
    this.tvFollowTopicStatus = tvFollowTopicStatus;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1098Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1098Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_search_type_1098, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchType1098Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and the first null breaks out of this block with id still
    // holding the id that failed. For example, if tv_follow_topic_status is absent, the two
    // earlier lookups succeed and the exception names tv_follow_topic_status.
    missingId: {
      id = R.id.image_topic_cover;
      SimpleDraweeView imageTopicCover = ViewBindings.findChildViewById(rootView, id);
      if (imageTopicCover == null) {
        break missingId;
      }

      id = R.id.image_topic_cover_bottom;
      ImageView imageTopicCoverBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageTopicCoverBottom == null) {
        break missingId;
      }

      id = R.id.tv_follow_topic_status;
      FollowTextview tvFollowTopicStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTopicStatus == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires the root to be a
      // ConstraintLayout, and a ClassCastException is thrown otherwise.
      return new ViewholderSearchType1098Binding((ConstraintLayout) rootView, imageTopicCover,
          imageTopicCoverBottom, tvFollowTopicStatus, tvTopicDesc, tvTopicTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
