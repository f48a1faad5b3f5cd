/*
 * Binds the three views of the left-hand private chat row: the user head image, the selectable
 * chat text and the message time. inflate builds item_private_chat_left_layout and passes its root
 * to bind. bind looks up each view by id and creates an instance only when all three are found, so
 * a caller with an already inflated view can call bind directly. The fields are final and set
 * once, so an instance keeps pointing at the views found when it was bound.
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
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.widget.SelectableTextView;

public final class ItemPrivateChatLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageUserHead;

  @NonNull
  public final SelectableTextView tvChatContent;

  @NonNull
  public final TextView tvMessageTime;

  private ItemPrivateChatLeftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageUserHead, @NonNull SelectableTextView tvChatContent,
      @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.imageUserHead = imageUserHead;
    this.tvChatContent = tvChatContent;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateChatLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateChatLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout params. Attaching, if requested, is done by
    // addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_private_chat_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateChatLeftLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first failed lookup breaks out with id still holding the id that failed.
    // For example, a missing tv_chat_content leaves id at R.id.tv_chat_content.
    missingId: {
      id = R.id.image_user_head;
      SimpleDraweeView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      SelectableTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPrivateChatLeftLayoutBinding((ConstraintLayout) rootView, imageUserHead,
          tvChatContent, tvMessageTime);
    }
    // Turns the failing id into its resource name, of the form package:id/name, so the exception
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
