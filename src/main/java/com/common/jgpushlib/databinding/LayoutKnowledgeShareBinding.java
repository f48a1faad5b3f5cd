/*
 * Binds the views of the knowledge share card layout to typed fields. The inflate methods build
 * the view tree and hand its root to bind, which looks up each required child by id. It either
 * returns a binding holding all of them or throws, naming the first id it could not find. The root
 * must itself be a CardView; getRoot returns it, and svScreenshot is the same object.
 */
package com.common.jgpushlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.jgpushlib.R;

/**
 * 知识分享卡片
 */
public final class LayoutKnowledgeShareBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageUserHead;

  @NonNull
  public final ImageView shareCover;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final ImageView shareQr;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final CardView svScreenshot;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutKnowledgeShareBinding(@NonNull CardView rootView,
      @NonNull ImageView imageUserHead, @NonNull ImageView shareCover,
      @NonNull TextView shareDesc, @NonNull ImageView shareQr, @NonNull TextView shareTitle,
      @NonNull CardView svScreenshot) {
    this.rootView = rootView;
    this.imageUserHead = imageUserHead;
    this.shareCover = shareCover;
    this.shareDesc = shareDesc;
    this.shareQr = shareQr;
    this.shareTitle = shareTitle;
    this.svScreenshot = svScreenshot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKnowledgeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout's root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKnowledgeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: in that mode inflate would return the parent rather
    // than the layout root that bind needs. A true attachToParent therefore requires a non-null
    // parent, which is added to by hand.
    View root = inflater.inflate(R.layout.layout_knowledge_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKnowledgeShareBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path, with id still
    // holding the id that failed. The lookups run in a fixed order, so if several views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.image_user_head;
      ImageView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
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

      // The root is cast, not looked up, so a root that is not a CardView fails here with a
      // ClassCastException.
      CardView svScreenshot = (CardView) rootView;

      return new LayoutKnowledgeShareBinding((CardView) rootView, imageUserHead, shareCover,
          shareDesc, shareQr, shareTitle, svScreenshot);
    }
    // Turns the int id into its resource name, of the form package:id/share_qr, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
