/*
 * Gives typed access to the views of the interactive message item layout: a ConstraintLayout root
 * with a UserHeadView, an EmojiTextView and a nickname TextView. The one-argument inflate passes a
 * null parent and false to the three-argument form, which inflates and then calls bind. bind finds
 * each child by ID, in field order, and throws a NullPointerException naming the first missing ID,
 * so every public field is non-null once an instance exists.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.common.widget.UserHeadView;
import com.pelmevo.common.common.widget.textview.emoji.EmojiTextView;
import com.pelmevo.zhiku.R;

public final class ItemMeetingInteractiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserHeadView imageUserHead;

  @NonNull
  public final EmojiTextView tvInteractiveContent;

  @NonNull
  public final TextView tvUserNickname;

  private ItemMeetingInteractiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserHeadView imageUserHead, @NonNull EmojiTextView tvInteractiveContent,
      @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.imageUserHead = imageUserHead;
    this.tvInteractiveContent = tvInteractiveContent;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the view returned here is the layout root that bind needs;
    // attaching is handled by the check below.
    View root = inflater.inflate(R.layout.item_meeting_interactive_layout, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingInteractiveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block, and id keeps the ID that failed so the
    // error message can name it.
    missingId: {
      id = R.id.image_user_head;
      UserHeadView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.tv_interactive_content;
      EmojiTextView tvInteractiveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractiveContent == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemMeetingInteractiveLayoutBinding((ConstraintLayout) rootView, imageUserHead,
          tvInteractiveContent, tvUserNickname);
    }
    // Converts the failing numeric ID into its resource name, for example
    // R.id.tv_interactive_content if the content view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
