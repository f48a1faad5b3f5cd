/*
 * Gives typed access to the four child views of the viewholder_search_type_1101 layout: a cover
 * image, a follow-status view and two text views under a ConstraintLayout root. inflate creates
 * the view tree and delegates to bind. bind resolves each child by id in a fixed order and fails
 * fast on the first one it cannot find. Callers keep the returned instance and read its public
 * final fields instead of repeating the id lookups.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.common.common.widget.FollowTextview;
import com.pelmevo.usercenter.R;

public final class ViewholderSearchType1101Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageTopicCover;

  @NonNull
  public final FollowTextview tvFollowTopicStatus;

  @NonNull
  public final TextView tvTopicReadNum;

  @NonNull
  public final TextView tvTopicTitle;

  private ViewholderSearchType1101Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageTopicCover, @NonNull FollowTextview tvFollowTopicStatus,
      @NonNull TextView tvTopicReadNum, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.imageTopicCover = imageTopicCover;
    this.tvFollowTopicStatus = tvFollowTopicStatus;
    this.tvTopicReadNum = tvTopicReadNum;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchType1101Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchType1101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params on the
    // root. addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_search_type_1101, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchType1101Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks here with id set to that view's id, so later lookups are skipped.
    // If tv_topic_read_num is missing, the exception names it even when tv_topic_title is also
    // missing.
    missingId: {
      id = R.id.image_topic_cover;
      SimpleDraweeView imageTopicCover = ViewBindings.findChildViewById(rootView, id);
      if (imageTopicCover == null) {
        break missingId;
      }

      id = R.id.tv_follow_topic_status;
      FollowTextview tvFollowTopicStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTopicStatus == null) {
        break missingId;
      }

      id = R.id.tv_topic_read_num;
      TextView tvTopicReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicReadNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null. Casting the root to ConstraintLayout
      // throws ClassCastException if the layout's root is another type.
      return new ViewholderSearchType1101Binding((ConstraintLayout) rootView, imageTopicCover,
          tvFollowTopicStatus, tvTopicReadNum, tvTopicTitle);
    }
    // Maps the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
