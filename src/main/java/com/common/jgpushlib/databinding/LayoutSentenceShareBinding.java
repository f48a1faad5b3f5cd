/*
 * Binds the views of the sentence share card layout to typed fields. Either inflate method builds
 * the tree from that layout and passes the root to bind. bind fetches nine required children by id
 * and reuses the root as svScreenshot, then returns the binding. If any child is absent, it throws
 * an exception naming the first missing id. The root view has to be a CardView, since both
 * rootView and svScreenshot are cast from it.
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
 * 句子分享
 */
public final class LayoutSentenceShareBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageSentenceStart;

  @NonNull
  public final ImageView imageUserHead;

  @NonNull
  public final ImageView shareQr;

  @NonNull
  public final CardView svScreenshot;

  @NonNull
  public final TextView tvSentenceAuthor;

  @NonNull
  public final TextView tvSentenceContent;

  @NonNull
  public final TextView tvSentenceTitle;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as TextView; bind looks it up as a TextView from the view_line id.
   */
  @NonNull
  public final TextView viewLine;

  /**
   * Private: bind is the sole caller, so each field here holds a view that was found.
   */
  private LayoutSentenceShareBinding(@NonNull CardView rootView,
      @NonNull ImageView imageSentenceStart, @NonNull ImageView imageUserHead,
      @NonNull ImageView shareQr, @NonNull CardView svScreenshot,
      @NonNull TextView tvSentenceAuthor, @NonNull TextView tvSentenceContent,
      @NonNull TextView tvSentenceTitle, @NonNull TextView tvShareTime,
      @NonNull TextView tvUserName, @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.imageSentenceStart = imageSentenceStart;
    this.imageUserHead = imageUserHead;
    this.shareQr = shareQr;
    this.svScreenshot = svScreenshot;
    this.tvSentenceAuthor = tvSentenceAuthor;
    this.tvSentenceContent = tvSentenceContent;
    this.tvSentenceTitle = tvSentenceTitle;
    this.tvShareTime = tvShareTime;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSentenceShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the result is a detached root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSentenceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return the parent instead of the
    // layout's own root. When attachToParent is true, parent must be non-null, because the root is
    // added to it directly.
    View root = inflater.inflate(R.layout.layout_sentence_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSentenceShareBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the labelled block with id still set to the id it just tried. Checks
    // run from image_sentence_start through view_line, so with several views missing, the error
    // names the earliest one in that order.
    missingId: {
      id = R.id.image_sentence_start;
      ImageView imageSentenceStart = ViewBindings.findChildViewById(rootView, id);
      if (imageSentenceStart == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      ImageView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.share_qr;
      ImageView shareQr = ViewBindings.findChildViewById(rootView, id);
      if (shareQr == null) {
        break missingId;
      }

      // Set from the root between two lookups, with no check; the order has no effect on which id
      // gets reported.
      CardView svScreenshot = (CardView) rootView;

      id = R.id.tv_sentence_author;
      TextView tvSentenceAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceAuthor == null) {
        break missingId;
      }

      id = R.id.tv_sentence_content;
      TextView tvSentenceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceContent == null) {
        break missingId;
      }

      id = R.id.tv_sentence_title;
      TextView tvSentenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      TextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The second cast of the same root; a non-CardView root would already have failed at the
      // cast for svScreenshot.
      return new LayoutSentenceShareBinding((CardView) rootView, imageSentenceStart, imageUserHead,
          shareQr, svScreenshot, tvSentenceAuthor, tvSentenceContent, tvSentenceTitle, tvShareTime,
          tvUserName, viewLine);
    }
    // Turns the failing int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
