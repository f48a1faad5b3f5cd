/*
 * Wraps an item_share_ebook_layout tree whose root is a CardView rather than a ConstraintLayout.
 * It holds an inner ConstraintLayout background, a start image and three text views. inflate
 * builds the card and passes it to bind, which looks up the five children in order and constructs
 * the binding only when all are found. The first absent child ends the lookups with an exception
 * naming its id, so each field of a returned binding is set.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.usercenter.R;

public final class ItemShareEbookLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested ConstraintLayout found by id like the other children; it is not the root.
   */
  @NonNull
  public final ConstraintLayout clSentenceBg;

  @NonNull
  public final ImageView imageSentenceStart;

  @NonNull
  public final TextView tvSentenceDesc;

  @NonNull
  public final TextView tvSentenceTitle;

  @NonNull
  public final TextView tvShareSentence;

  private ItemShareEbookLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clSentenceBg, @NonNull ImageView imageSentenceStart,
      @NonNull TextView tvSentenceDesc, @NonNull TextView tvSentenceTitle,
      @NonNull TextView tvShareSentence) {
    this.rootView = rootView;
    this.clSentenceBg = clSentenceBg;
    this.imageSentenceStart = imageSentenceStart;
    this.tvSentenceDesc = tvSentenceDesc;
    this.tvSentenceTitle = tvSentenceTitle;
    this.tvShareSentence = tvShareSentence;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView, so callers get card-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemShareEbookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareEbookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_share_ebook_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareEbookLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookups search all descendants of rootView, not only its direct children, so views inside
      // the nested background layout are still found.
      id = R.id.cl_sentence_bg;
      ConstraintLayout clSentenceBg = ViewBindings.findChildViewById(rootView, id);
      if (clSentenceBg == null) {
        break missingId;
      }

      id = R.id.image_sentence_start;
      ImageView imageSentenceStart = ViewBindings.findChildViewById(rootView, id);
      if (imageSentenceStart == null) {
        break missingId;
      }

      id = R.id.tv_sentence_desc;
      TextView tvSentenceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceDesc == null) {
        break missingId;
      }

      id = R.id.tv_sentence_title;
      TextView tvSentenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_sentence;
      TextView tvShareSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSentence == null) {
        break missingId;
      }

      // The cast requires a CardView root; a root of any other type throws ClassCastException.
      return new ItemShareEbookLayoutBinding((CardView) rootView, clSentenceBg, imageSentenceStart,
          tvSentenceDesc, tvSentenceTitle, tvShareSentence);
    }
    // For example, if tv_sentence_title is the first child not found, id holds
    // R.id.tv_sentence_title and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
