/*
 * Gives typed access to the five child views of the item_system_msg_layout layout, whose root is a
 * LinearLayout. inflate turns the layout resource into a view tree and hands its root to bind.
 * bind looks the children up in a fixed order (image_message, tv_message_content,
 * tv_message_detail, tv_message_time, tv_message_title) and constructs the binding only once all
 * five are found. The first absent id aborts binding with a NullPointerException carrying that
 * id's resource name. Some fields use the module's own widget classes, so the layout must declare
 * those exact classes under these ids.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.widget.LineSpaceExtraTextView;
import com.pelmevo.usercenter.widget.SelectableTextView;

public final class ItemSystemMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imageMessage;

  @NonNull
  public final LineSpaceExtraTextView tvMessageContent;

  @NonNull
  public final TextView tvMessageDetail;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final SelectableTextView tvMessageTitle;

  /**
   * Private so that instances come only from bind, which passes views already checked for null.
   */
  private ItemSystemMsgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imageMessage,
      @NonNull LineSpaceExtraTextView tvMessageContent, @NonNull TextView tvMessageDetail,
      @NonNull TextView tvMessageTime, @NonNull SelectableTextView tvMessageTitle) {
    this.rootView = rootView;
    this.imageMessage = imageMessage;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDetail = tvMessageDetail;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_system_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMsgLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The successful path returns from inside the labelled block, so the code after it runs only
    // when a lookup broke out.
    missingId: {
      id = R.id.image_message;
      SimpleDraweeView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      // The lookup is generic, so the class is checked only by the cast at assignment; a plain
      // TextView under this id would throw ClassCastException rather than breaking out.
      LineSpaceExtraTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_detail;
      TextView tvMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDetail == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      SelectableTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; a different root class throws
      // ClassCastException here.
      return new ItemSystemMsgLayoutBinding((LinearLayout) rootView, imageMessage,
          tvMessageContent, tvMessageDetail, tvMessageTime, tvMessageTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so a missing title view,
    // say, is reported by its name ending in id/tv_message_title rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
