/*
 * Gives typed access to the views of the announcement item layout: a ConstraintLayout root holding
 * one ImageView and two TextViews. Both inflate overloads end in bind, and bind can also be called
 * on a root that was inflated elsewhere. bind looks up each child by its ID and throws a
 * NullPointerException naming the first ID it cannot find, so an instance never holds a null view.
 */
package com.pelmevo.zhiku.databinding;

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

import com.pelmevo.zhiku.R;

public final class ItemMeetingInteractiveAnnouncementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAnnouncementTag;

  @NonNull
  public final TextView tvAnnouncementContent;

  @NonNull
  public final TextView tvUserNickname;

  private ItemMeetingInteractiveAnnouncementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAnnouncementTag, @NonNull TextView tvAnnouncementContent,
      @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.imageAnnouncementTag = imageAnnouncementTag;
    this.tvAnnouncementContent = tvAnnouncementContent;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingInteractiveAnnouncementLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingInteractiveAnnouncementLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, not parent,
    // which is what bind expects; attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_meeting_interactive_announcement_layout, parent, false);
    // When attachToParent is true, parent must not be null despite its Nullable annotation, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingInteractiveAnnouncementLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the one error path below, and id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.image_announcement_tag;
      ImageView imageAnnouncementTag = ViewBindings.findChildViewById(rootView, id);
      if (imageAnnouncementTag == null) {
        break missingId;
      }

      id = R.id.tv_announcement_content;
      TextView tvAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMeetingInteractiveAnnouncementLayoutBinding((ConstraintLayout) rootView,
          imageAnnouncementTag, tvAnnouncementContent, tvUserNickname);
    }
    // Turns the numeric ID into its resource name for the message; if the tag image is absent, the
    // message names R.id.image_announcement_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
