/*
 * View binding for item_theme_list: a root ConstraintLayout holding a count TextView, a
 * SimpleDraweeView cover, a FollowTextview and a title TextView. The static inflate overloads
 * build the view tree and delegate to bind. bind resolves the four children by id one after
 * another and stops at the first missing one, reporting it through a NullPointerException. Once
 * built, the binding only hands out these references and keeps no other state.
 */
package com.pelmevo.news.databinding;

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
import com.pelmevo.news.R;

public final class ItemThemeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final SimpleDraweeView imageTopicCover;

  @NonNull
  public final FollowTextview tvFollowView;

  @NonNull
  public final TextView tvTopicTitle;

  private ItemThemeListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull SimpleDraweeView imageTopicCover, @NonNull FollowTextview tvFollowView,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.count = count;
    this.imageTopicCover = imageTopicCover;
    this.tvFollowView = tvFollowView;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params. The parent.addView call below performs
    // the attach, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order count, image_topic_cover, tv_follow_view, tv_topic_title, and id is
    // reassigned before each one. So if the first two are found and the third lookup fails, the
    // message names tv_follow_view.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.image_topic_cover;
      SimpleDraweeView imageTopicCover = ViewBindings.findChildViewById(rootView, id);
      if (imageTopicCover == null) {
        break missingId;
      }

      id = R.id.tv_follow_view;
      FollowTextview tvFollowView = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowView == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new ItemThemeListBinding((ConstraintLayout) rootView, count, imageTopicCover,
          tvFollowView, tvTopicTitle);
    }
    // getResourceName converts the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
